/*
 * Walks day by day across two year ends and checks, for each date, its int day id, the reverse
 * lookup and the id of the day before, plus the id read from a late-evening Calendar.
 */
package com.google.android.gms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DayIdTest {

    @Test
    public void dayIdsRoundTripAndStepBackAcrossYearEnds() {
        // Through the end of a leap year (2024, day 366) and of a common one (2023, day 365).
        for (LocalDate date = LocalDate.of(2023, 12, 25); date.isBefore(LocalDate.of(2025, 1, 8)); date = date.plusDays(1)) {
            int dayId = kx.nUl(date);
            assertEquals(date.getYear() * 1000 + date.getDayOfYear(), dayId);
            assertEquals(date, kx.NuL(dayId));
            // The date string is the failure message, naming the day whose step back went wrong.
            assertEquals(date.toString(), kx.nUl(date.minusDays(1)), kx.NUL(dayId));
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.DECEMBER, 31, 23, 30);
        // 31 December is day 366 of leap year 2024, so 2024 * 1000 + 366; the time of 23:30 must
        // not carry into the next day.
        assertEquals(2024366, kx.NUl(calendar));
    }
}
