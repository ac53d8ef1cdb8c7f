/*
 * Checks how each cycle cuts a range of int day ids, from store through now, into spans. Monthly
 * spans must follow each other without gaps for every start day. Weekly, daily and yearly spans
 * must hold whole weeks, single days and whole years. The span before the current one must be
 * found by a single-day query, and spans around today must get their Today, This week and This
 * month labels.
 */
package at.markushi.expensemanager.util.cycle;

import android.content.Context;

import com.google.android.gms.kx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CycleRulesTest {

    @Test
    public void monthlySpansTileTheDaysForEveryStartDay() {
        int store = day(2023, 6, 10);
        int now = day(2025, 3, 5);
        // Days 29 to 31 are missing in some months. Over these 21 months, including leap February
        // 2024, the loop exercises the move-to-the-next-month rule.
        for (int start : new int[]{1, 15, 29, 30, 31}) {
            List<TimeSpan> spans = new MonthlyCycle(start).getTimeSpans(store, now);
            assertTrue(contains(spans.get(0), store));
            assertTrue(contains(spans.get(spans.size() - 1), now));
            for (int i = 1; i < spans.size(); i++) {
                // Each span begins the day after the one before it ends, also across a year.
                assertEquals("start " + start, kx.NuL(spans.get(i - 1).to).plusDays(1), kx.NuL(spans.get(i).from));
            }
        }
        // A start day the month lacks moves that month's start to the 1st of the next month.
        assertEquals(new TimeSpan(day(2025, 3, 1), day(2025, 3, 30)), new MonthlyCycle(31).getTimeSpans(day(2025, 3, 5), day(2025, 3, 5)).get(0));
        // February 2024 has no 30th, so its start moves to March 1. The span that began on January
        // 30 therefore ends on the leap day, February 29.
        assertEquals(new TimeSpan(day(2024, 1, 30), day(2024, 2, 29)), new MonthlyCycle(30).getTimeSpans(day(2024, 2, 29), day(2024, 2, 29)).get(0));
    }

    @Test
    public void previousSpanIsTheOneEndingTheDayBeforeTheCurrent() {
        // As the home header finds it: the span holding the day before the current span's start.
        assertPrevious(new MonthlyCycle(31), 2025, 6, 10, new TimeSpan(day(2025, 5, 31), day(2025, 6, 30)), new TimeSpan(day(2025, 5, 1), day(2025, 5, 30)));
        // Start day 1 gives calendar months, so the month before January 2025 is December 2024.
        assertPrevious(new MonthlyCycle(1), 2025, 1, 20, new TimeSpan(day(2025, 1, 1), day(2025, 1, 31)), new TimeSpan(day(2024, 12, 1), day(2024, 12, 31)));
        // A daily span is one day, so the span before January 1 is December 31 of the year before.
        assertPrevious(new DailyCycle(), 2025, 1, 1, new TimeSpan(day(2025, 1, 1), day(2025, 1, 1)), new TimeSpan(day(2024, 12, 31), day(2024, 12, 31)));
    }

    @Test
    public void weeklySpansRunFromTheWeekOfStoreThroughTheWeekOfNow() {
        WeeklyCycle mondays = new WeeklyCycle(Calendar.MONDAY);
        // From a Sunday to a Monday, across the new year: the week that starts on now is included.
        List<TimeSpan> spans = mondays.getTimeSpans(day(2024, 12, 29), day(2025, 1, 6));
        // Store is Sunday, 29 December 2024, inside the week from Monday the 23rd. Now is Monday,
        // 6 January 2025, which opens its own week, so three weeks result.
        assertEquals(3, spans.size());
        assertEquals(new TimeSpan(day(2024, 12, 23), day(2024, 12, 29)), spans.get(0));
        assertEquals(new TimeSpan(day(2024, 12, 30), day(2025, 1, 5)), spans.get(1));
        assertEquals(new TimeSpan(day(2025, 1, 6), day(2025, 1, 12)), spans.get(2));
        assertEquals(spans.size(), mondays.calculateTimeSpanCount(day(2024, 12, 29), day(2025, 1, 6)));
        // A single day that is the first day of the week opens its own span.
        assertEquals(new TimeSpan(day(2025, 1, 5), day(2025, 1, 11)), new WeeklyCycle(Calendar.SUNDAY).getTimeSpans(day(2025, 1, 5), day(2025, 1, 5)).get(0));
    }

    @Test
    public void dailySpansFollowStoreUpToNowAndStopAtTheLimit() {
        List<TimeSpan> spans = new DailyCycle().getTimeSpans(day(2024, 12, 30), day(2025, 1, 2));
        // From 30 December through 2 January is four days inclusive, one span each.
        assertEquals(4, spans.size());
        assertEquals(new DailyCycle().calculateTimeSpanCount(day(2024, 12, 30), day(2025, 1, 2)), spans.size());
        assertEquals(new TimeSpan(day(2024, 12, 30), day(2024, 12, 30)), spans.get(0));
        assertEquals(new TimeSpan(day(2025, 1, 2), day(2025, 1, 2)), spans.get(3));
        spans = new DailyCycle(2).getTimeSpans(day(2024, 12, 1), day(2025, 1, 2));
        // With a limit of 2, only the last two days up to now remain, so the range from December 1
        // yields January 1 and 2.
        assertEquals(2, spans.size());
        assertEquals(day(2025, 1, 1), spans.get(0).from);
    }

    @Test
    public void yearlySpansHoldWholeYears() {
        List<TimeSpan> spans = new YearlyCycle().getTimeSpans(day(2023, 7, 1), day(2025, 2, 1));
        // Partial years at both ends still give whole calendar years, including the rest of 2025
        // after now.
        assertEquals(new TimeSpan(day(2023, 1, 1), day(2023, 12, 31)), spans.get(0));
        assertEquals(new TimeSpan(day(2024, 1, 1), day(2024, 12, 31)), spans.get(1));
        assertEquals(new TimeSpan(day(2025, 1, 1), day(2025, 12, 31)), spans.get(2));
        assertEquals(3, spans.size());
    }

    @Test
    public void theSpanHoldingTodayIsNamedSo() {
        Context context = RuntimeEnvironment.getApplication();
        LocalDate today = LocalDate.now();
        // The spans are built from LocalDate.now(), so these labels hold on whatever day the test
        // runs.
        assertEquals("Today", new DailyCycle().getFormatter(0).format(context, new TimeSpan(kx.nUl(today), kx.nUl(today))));
        assertEquals("This week", new WeeklyCycle(Calendar.MONDAY).getFormatter(0).format(context, new TimeSpan(kx.nUl(today), kx.nUl(today.plusDays(6)))));
        assertEquals("This month", new MonthlyCycle(1).getFormatter(0).format(context, new TimeSpan(kx.nUl(today.minusDays(30)), kx.nUl(today))));
    }

    /**
     * Takes noon of the date (1-based month, made 0-based for Calendar) and checks the cycle's
     * span at that instant. It then expects the first span of a single-day query built from that
     * span's start to be the previous span.
     */
    private static void assertPrevious(Cycle cycle, int year, int month, int dayOfMonth, TimeSpan current, TimeSpan previous) {
        Calendar at = Calendar.getInstance();
        at.set(year, month - 1, dayOfMonth, 12, 0, 0);
        TimeSpan span = cycle.getTimeSpan(at.getTimeInMillis());
        assertEquals(current, span);
        assertEquals(previous, cycle.getTimeSpans(kx.NUL(span.from), kx.NUL(span.from)).get(0));
    }

    private static boolean contains(TimeSpan span, int dayId) {
        return span.from <= dayId && dayId <= span.to;
    }

    /**
     * The month is 1-based, as LocalDate.of takes it; the result is the int day id that TimeSpan
     * bounds hold.
     */
    private static int day(int year, int month, int dayOfMonth) {
        return kx.nUl(LocalDate.of(year, month, dayOfMonth));
    }
}
