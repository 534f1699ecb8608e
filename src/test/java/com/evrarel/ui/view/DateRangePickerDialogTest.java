/*
 * Checks DateRangePickerDialog through its calendar view on one dialog, step by step, so each step
 * starts from the state the previous one left. A range that is selected and confirmed reaches the
 * click listener and is kept as start and end texts. A range that is cancelled leaves both the
 * texts and the listener count alone. After resetDate, a confirm gives no start date. The helpers
 * turn a day offset from today into a Calendar, a CalendarDay for selecting, or the formatted text
 * the getters are compared with.
 */
package com.evrarel.ui.view;

import android.app.Activity;

import com.evrarel.AppTest;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.ruili.integration.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DateRangePickerDialogTest extends AppTest {

    @Test
    public void aConfirmedRangeUpToTodayIsKeptAndACancelledOneIsNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DateRangePickerDialog dialog = new DateRangePickerDialog(activity);
        int[] confirmed = new int[1];
        // The one-element array lets the lambda count confirm clicks, since a captured local int
        // could not be changed.
        dialog.setOnClickListener(v -> confirmed[0]++);
        dialog.show();
        MaterialCalendarView calendar = dialog.findViewById(R.id.mcv_date_picker);
        // The maximum is today, so every range below uses past days, which are negative offsets.
        assertEquals(CalendarDay.today(), calendar.getMaximumDate());

        calendar.selectRange(day(-10), day(-3));
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, confirmed[0]);
        assertEquals(text(-10), dialog.getStartDate());
        assertEquals(text(-3), dialog.getEndDate());

        // Shown again, the calendar holds the range; a cancelled pick changes nothing.
        dialog.show();
        // Offsets -10 to -3 inclusive are eight days (-10, -9, …, -3), so showing the dialog again
        // keeps the whole confirmed range selected.
        assertEquals(8, calendar.getSelectedDates().size());
        calendar.selectRange(day(-2), day(-1));
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals(text(-10), dialog.getStartDate());
        // The count is still 1, so a cancel does not call the listener.
        assertEquals(1, confirmed[0]);

        dialog.resetDate();
        dialog.show();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming right after resetDate and show leaves the start date null.
        assertNull(dialog.getStartDate());
    }

    /**
     * Today moved by the given number of days, e.g. -3 is three days before today.
     */
    private static Calendar calendar(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    private static CalendarDay day(int days) {
        return CalendarDay.from(calendar(days));
    }

    private static String text(int days) {
        // Formats in the same yyyy-MM-dd pattern the dialog's date getters are compared in.
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar(days).getTime());
    }
}
