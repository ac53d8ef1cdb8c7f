/*
 * Checks that opening HomeActivity turns due schedules into visible copies of their hidden
 * template transactions, one copy per cycle span since the schedule's last check, and that a
 * second opening adds none. Schedules are written straight to the store; count then reads the
 * visible copies by scheduleId. The expected numbers depend on today's date, so the weekly case
 * accepts two results.
 */
package com.google.android.gms;

import android.database.Cursor;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.model.data.Account;
import at.markushi.expensemanager.model.data.Schedule;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.view.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import java.util.Calendar;

import nl.qbusict.cupboard.DatabaseCompartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecurringEntriesTest {

    @Test
    public void homeStartCopiesEachTemplateOncePerCycleSpan() {
        App app = (App) RuntimeEnvironment.getApplication();
        Account account = app.getAccount();
        DatabaseCompartment store = AppDatabase.getInstance(app).getDataStore();

        // A monthly schedule (day 1) last checked two months ago, and a weekly one (Monday)
        // last checked 15 days ago.
        Calendar twoMonthsAgo = Calendar.getInstance();
        twoMonthsAgo.add(Calendar.MONTH, -2);
        Schedule monthly = schedule(store, account, 1, "1", twoMonthsAgo.getTimeInMillis(), 1500);
        Calendar fifteenDaysAgo = Calendar.getInstance();
        fifteenDaysAgo.add(Calendar.DAY_OF_YEAR, -15);
        // Calendar.MONDAY is 2, so the weekly params are the string "2".
        Schedule weekly = schedule(store, account, 0, String.valueOf(Calendar.MONDAY), fifteenDaysAgo.getTimeInMillis(), 700);

        // Taken before the activity starts, so any lastCheck written during startup is at least
        // this value.
        long before = System.currentTimeMillis();
        // setup takes the activity through create, start and resume; the copies are expected to
        // exist once it returns.
        Robolectric.buildActivity(HomeActivity.class).setup();

        // Two months back gives that month, the next one and this one.
        assertEquals(3, count(app, monthly));
        // Fifteen days back touch three or four Monday-based weeks.
        int weeks = count(app, weekly);
        // With Monday-based weeks, day -15 lands in the fourth week back only when today is a
        // Monday (it is then a Sunday), giving 4; on any other weekday it gives 3.
        assertTrue(weeks == 3 || weeks == 4);
        // Newest first, so the first row is this month's copy.
        Cursor copy = AppDatabase.getInstance(app).database.rawQuery("SELECT debit, dayId FROM transactionItem WHERE scheduleId = ? ORDER BY dayId DESC", new String[]{monthly.getId()});
        copy.moveToFirst();
        assertEquals(1500, copy.getLong(0));
        // The copy is dated day 1 of the current month, the day given in the monthly params.
        assertEquals(kx.nUl(LocalDate.now().withDayOfMonth(1)), copy.getInt(1));
        copy.close();
        Schedule checked = store.query(Schedule.class).withSelection("id = ?", monthly.getId()).get();
        // The schedule's lastCheck has moved forward to startup time; the second start below then
        // expects no new copies.
        assertTrue(checked.getLastCheck() >= before);

        // A second start finds every span filled.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(3, count(app, monthly));
        assertEquals(weeks, count(app, weekly));
    }

    /**
     * The template is saved first so that its id exists when the schedule pointing at it is saved.
     */
    private static Schedule schedule(DatabaseCompartment store, Account account, int type, String params, long lastCheck, long debit) {
        TransactionItem template = TransactionItem.createNew(account);
        template.setType(TransactionItem.TYPE_SCHEDULE);
        template.setVisible(false);
        template.setDebit(debit);
        template.save(store);
        Schedule schedule = Schedule.createNew(account);
        schedule.setType(type);
        schedule.setParams(params);
        schedule.setLastCheck(lastCheck);
        schedule.setTemplateId(template.getId());
        schedule.save(store);
        return schedule;
    }

    private static int count(App app, Schedule schedule) {
        // visible = 1 leaves out the hidden templates, so only the copies are counted.
        Cursor cursor = AppDatabase.getInstance(app).database.rawQuery("SELECT COUNT(*) FROM transactionItem WHERE visible = 1 AND scheduleId = ?", new String[]{schedule.getId()});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }
}
