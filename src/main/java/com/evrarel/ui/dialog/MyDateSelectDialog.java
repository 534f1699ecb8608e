/*
 * Date picker dialog that starts on the current date and reports a chosen date as a formatted
 * string, with a third button that reports a clear request. The picker is created once in the
 * constructor, so its starting date is the day the object was made, and showDatePickerDialog shows
 * that same instance.
 */
package com.evrarel.ui.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.evrarel.contract.MyDateSelectDialogInterface;
import com.evrarel.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class MyDateSelectDialog {
    private Context context;
    DatePickerDialog datePickerDialog;
    private Calendar calendar;
    MyDateSelectDialogInterface myDateSelectDialogInterface;

    public MyDateSelectDialog(Context context, MyDateSelectDialogInterface myDateSelectDialogInterface) {
        this.context = context;
        // Captured once here; only the picker's initial year, month and day are taken from it.
        calendar = Calendar.getInstance();
        this.myDateSelectDialogInterface = myDateSelectDialogInterface;
        initDateSelector();
    }

    private void initDateSelector() {
        datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The deprecated Date constructor counts years from 1900 and months from 0.
                // DatePicker's month is also 0-based, so only the year needs adjusting.
                String dateStr = DateUtil.getStringTime(new Date(year - 1900, month, dayOfMonth));
                myDateSelectDialogInterface.onDateSet(dateStr);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The neutral button, labelled 清除, passes the dialog to onClear instead of setting a date.
        datePickerDialog.setButton3("清除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                myDateSelectDialogInterface.onClear(dialog);
            }
        });


    }

    public void showDatePickerDialog() {
        if (datePickerDialog != null) {
            datePickerDialog.show();
        }
    }


}
