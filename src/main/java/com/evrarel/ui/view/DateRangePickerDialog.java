/*
 * Shows a modal calendar dialog for picking a date range that ends no later than today, and keeps
 * the confirmed range across showings. Calendar select and range events write only the temporary
 * start and end. Confirm copies those into the committed fields, calls the external listener, then
 * dismisses; cancel only dismisses. show() pushes the committed range back into the calendar, or
 * clears the calendar, and resets the temporaries so an abandoned selection never reaches the next
 * confirm. The getters format the committed days as text through the current DateFormat.
 */
package com.evrarel.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.ruili.integration.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class DateRangePickerDialog extends AlertDialog {
    private final static String TAG = "DateRangePickerDialog";

    private MaterialCalendarView mcvDatePicker;
    private TextView tvCancel, tvConfirm;
    private CalendarDay startDate, //存储起始日期
            endDate, //存储结束日期
            startTempDate, //存储临时起始日期，在MaterialCalendarView中的select事件发生后将持续保存数据
            endTempDate; //存储临时最终日期，在MaterialCalendarView中的select事件发生后将持续保存数据
    /**
     * The caller's listener is called only on confirm, after the committed range is updated, so
     * getStartDate and getEndDate return the new values inside the callback; if it is null,
     * confirm only commits and dismisses.
     */
    private View.OnClickListener onClickListener;
    /**
     * Only the getters use this format, so replacing it changes their output on the next call and
     * leaves the stored range as it is.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public DateRangePickerDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public DateRangePickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public DateRangePickerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        setCanceledOnTouchOutside(false);
        View view = View.inflate(getContext(), R.layout.dialog_date_picker, null);
        setView(view);
        mcvDatePicker = view.findViewById(R.id.mcv_date_picker);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        // Days after today cannot be selected; the state edit takes effect only at commit().
        mcvDatePicker.state().edit().setMaximumDate(CalendarDay.today()).commit();
        mcvDatePicker.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
        // A single tap selects one day, so start and end both become that day; deselecting sets
        // both to null, and confirming then clears the committed range.
        mcvDatePicker.setOnDateChangedListener((MaterialCalendarView widget, CalendarDay date, boolean selected) -> {
            if (selected) {
                startTempDate = endTempDate = date;
            } else {
                startTempDate = endTempDate = null;
            }
        });
        // The first and last entries of the reported list become the start and end of the range.
        mcvDatePicker.setOnRangeSelectedListener((MaterialCalendarView widget, List<CalendarDay> dates) -> {
            startTempDate = dates.get(0);
            endTempDate = dates.get(dates.size() - 1);
        });
        tvCancel.setOnClickListener(innerOnClickListener);
        tvConfirm.setOnClickListener(innerOnClickListener);
    }

    @Override
    public void show() {
        /*if date has be set last time,set date to the picker */
        if (null != this.startDate && null != this.endDate) {
            mcvDatePicker.selectRange(startDate, endDate);
        } else {
            mcvDatePicker.clearSelection();
        }
        // The temporaries start from the committed range, so confirming without touching the
        // calendar keeps that range unchanged.
        startTempDate = this.startDate;
        endTempDate = this.endDate;
        super.show();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Internal onclick listener
     */
    private final View.OnClickListener innerOnClickListener = (View view) -> {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The range is committed before the listener runs, so the callback reads the new
                // values.
                this.startDate = this.startTempDate;
                this.endDate = this.endTempDate;
                if (null != onClickListener) {
                    onClickListener.onClick(view);
                }
                dismiss();
                break;
            default:
                break;
        }
    };

    public DateRangePickerDialog setDateFormat(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
        return this;
    }

    /**
     * Set color to cancel text view
     */
    public DateRangePickerDialog setCancelColor(@ColorRes int colorRes) {
        tvCancel.setTextColor(getContext().getResources().getColor(colorRes));
        return this;
    }

    /**
     * Set color to confirm text view
     */
    public DateRangePickerDialog setConfirmColor(@ColorRes int colorRes) {
        tvConfirm.setTextColor(getContext().getResources().getColor(colorRes));
        return this;
    }

    /**
     * Set the selection color in {@link MaterialCalendarView}
     */
    public DateRangePickerDialog setSelectionColor(@ColorRes int colorRes) {
        mcvDatePicker.setSelectionColor(getContext().getResources().getColor(colorRes));
        return this;
    }

    /**
     * @param resId resource id of {@link TextAppearanceSpan}
     * @return {@link DateRangePickerDialog} object
     */
    public DateRangePickerDialog setDateTextAppearance(int resId) {
        mcvDatePicker.setDateTextAppearance(resId);
        return this;
    }

    /**
     * Returns null until a range is confirmed. The Calendar keeps the current time of day, but the
     * default pattern prints only the year, month and day.
     */
    public String getStartDate() {
        if (startDate == null) return null;

        Calendar calendar = Calendar.getInstance();
        calendar.set(startDate.getYear(), startDate.getMonth(), startDate.getDay());
        return dateFormat.format(calendar.getTime());
    }

    public String getEndDate() {
        if (endDate == null) return null;

        Calendar calendar = Calendar.getInstance();
        calendar.set(endDate.getYear(), endDate.getMonth(), endDate.getDay());
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Clear the start date and end date stored in this
     */
    public void resetDate() {
        // Only the committed range is cleared; the next show() then also clears the calendar's
        // selection.
        startDate = endDate = null;
    }
}
