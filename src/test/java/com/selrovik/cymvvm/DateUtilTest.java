/*
 * Checks two date helpers under Robolectric. The first is that today's week-day number runs from
 * Monday 1 to Sunday 7. The second is that compareDate returns 1, -1 or 0 for later, earlier and
 * equal, and 0 for text it cannot parse.
 */
package com.selrovik.cymvvm;

import static org.junit.Assert.assertEquals;

import com.selrovik.cymvvm.utils.DateUtil;
import com.selrovik.cymvvm.utils.DateUtil.TodayDateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;

/** Week day numbers (Monday 1 .. Sunday 7) pick today's reminders; the compare orders dates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class DateUtilTest {

    @Test
    public void curWeekNumbersMondayOneToSundaySeven() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar counts Sunday 1 to Saturday 7; this maps Monday (2) to (2+5)%7+1 = 1 and Sunday
        // (1) to (1+5)%7+1 = 7. The day is taken in GMT+8.
        int expected = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        assertEquals(String.valueOf(expected), TodayDateUtil.getCurWeek());
    }

    @Test
    public void compareDateOrdersDatesAndTreatsBadInputAsEqual() {
        assertEquals(1, DateUtil.compareDate("2024-03-02 08:00", "2024-03-01 09:00", "yyyy-MM-dd HH:mm"));
        assertEquals(-1, DateUtil.compareDate("2024-03-01 08:00", "2024-03-01 09:00", "yyyy-MM-dd HH:mm"));
        assertEquals(0, DateUtil.compareDate("2024-03-01 08:00", "2024-03-01 08:00", "yyyy-MM-dd HH:mm"));
        // "x" does not parse with the pattern, and the expected result is 0, the same as equal
        // dates.
        assertEquals(0, DateUtil.compareDate("x", "2024-03-01 08:00", "yyyy-MM-dd HH:mm"));
    }
}
