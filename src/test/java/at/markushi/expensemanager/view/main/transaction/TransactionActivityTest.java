/*
 * Robolectric tests of the add and edit entry screen. start builds a TransactionActivity for an
 * intent, first tearing down any screen still open, and keeps its controller, activity and
 * TransactionFragment in fields; leave destroys it after each test. press, click and touch drive
 * the numpad, buttons and month view, each idling the main looper for 50 ms so posted work runs.
 * Results are checked against the stored row read back by saved and against the account totals
 * from totals.
 */
package at.markushi.expensemanager.view.main.transaction;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.TestSupport;
import at.markushi.expensemanager.model.data.Schedule;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.view.widget.MonthView;

import com.google.android.gms.AppDatabase;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.TransactionQueries;
import com.google.android.gms.dm;
import com.google.android.gms.kx;

import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {

    /**
     * The open screen's controller, or null when none is open; start sets it and leave clears it.
     */
    private ActivityController<TransactionActivity> controller;
    private TransactionActivity activity;
    private TransactionFragment fragment;

    @Test
    public void addExpenseStoresTheEntryAndChangesTheTotals() throws InterruptedException {
        start(new Intent());
        long debitBefore = totals().debit;

        // 1, 2, plus, 3, sum: 12 + 3 makes 15, held as 1500 cents.
        press(R.id.digit_1, R.id.digit_2, R.id.operator_plus, R.id.digit_3, R.id.operator_sum);
        assertEquals(1500L, fragment.amount.cents);

        // Category rows load asynchronously, so the first row is read by layout position only
        // after the wait and a layout.
        waitForCategories();
        View firstCategory = fragment.categoryListView.getLayoutManager().findViewByPosition(0);
        click(firstCategory);

        Calendar first = pickFirstOfShownMonth();
        // Confirming the calendar dialog applies the touched day to the entry.
        click(((AlertDialog) dialog("dialog-calendar")).getButton(DialogInterface.BUTTON_POSITIVE));

        ((EditText) activity.findViewById(R.id.add_note)).setText("lunch");
        // Taken just before the save, so the last-modified stamp can be checked to be no earlier.
        long beforeSave = System.currentTimeMillis();
        click(fragment.fab);

        TransactionItem stored = saved();
        assertEquals(1500L, stored.getDebit());
        assertEquals(0L, stored.getCredit());
        assertEquals(fragment.categoryAdapter.categories.get(0), fragment.selectedCategory);
        assertEquals(fragment.selectedCategory.getId(), stored.getCategoryId());
        assertEquals(kx.NUl(first), stored.getDayId());
        assertEquals("lunch", stored.getNote());
        // the time of the save, not the picked day
        assertTrue(stored.getLastModified() >= beforeSave);
        // The account's debit total rises by exactly the saved 1500.
        assertEquals(debitBefore + 1500L, totals().debit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedDayOutlivesRecreationOfTheOpenCalendar() {
        start(new Intent());
        Calendar first = pickFirstOfShownMonth();

        // Rebuilds the activity while the calendar dialog is open. The activity and fragment
        // fields must be read again from the new instance.
        controller.recreate();
        activity = controller.get();
        idle();
        fragment = (TransactionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The restored dialog still holds the touched day, and confirming it writes that day into
        // the entry.
        click(((AlertDialog) dialog("dialog-calendar")).getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals(kx.NUl(first), fragment.transaction.getDayId());
    }

    @Test
    public void addIncomeWithTheSwitch() {
        // Set before start, so the new screen shows the expense and income selector.
        dm.Aux(RuntimeEnvironment.getApplication()).aUx(PreferenceKeys.INCOME_ENABLED, true);
        start(new Intent());
        long creditBefore = totals().credit;
        Spinner selector = fragment.expenseIncomeSpinner;
        assertEquals(View.VISIBLE, selector.getVisibility());
        // Position 1 is income; the asserts below expect the amount in credit and none in debit.
        selector.setSelection(1);
        idle();

        // 5 then sum gives 5, stored as 500.
        press(R.id.digit_5, R.id.operator_sum);
        click(fragment.fab);

        TransactionItem stored = saved();
        assertEquals(500L, stored.getCredit());
        assertEquals(0L, stored.getDebit());
        assertEquals(creditBefore + 500L, totals().credit);
    }

    @Test
    public void recurringEntryStoresItsScheduleWithTheEntryAsTemplate() {
        // as the schedules screen starts it
        start(new Intent().putExtra("type", 2).putExtra("visibility", false));

        // With type 2 in the intent, tapping the day label opens the cycle dialog rather than the
        // calendar.
        click(fragment.dayLabel);
        Dialog dialog = dialog("dialog-cycle");
        ((Spinner) dialog.findViewById(R.id.cycle)).setSelection(1);
        idle();
        ((Spinner) dialog.findViewById(R.id.settings_week_day)).setSelection(2);
        idle();
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));

        press(R.id.digit_9, R.id.operator_sum);
        click(fragment.fab);

        TransactionItem template = saved();
        // The template keeps type 2 and visibility false from the intent extras.
        assertEquals(2, template.getType());
        assertFalse(template.isVisible());
        Schedule schedule = AppDatabase.getInstance(activity).getDataStore().query(Schedule.class)
                .withSelection("templateId = ?", template.getId()).get();
        assertNotNull(schedule);
        // Cycle position 1 stores schedule type 0, and week-day position 2 stores
        // Calendar.WEDNESDAY as text in params.
        assertEquals(0, schedule.getType());
        assertEquals(String.valueOf(Calendar.WEDNESDAY), schedule.getParams());
    }

    @Test
    public void editAsksToSaveChangesThenDeleteAfterConfirmation() {
        // An entry of 700, reopened below by its id as the history screen does.
        TransactionItem item = TestSupport.addEntry(App.instance, 700L);

        // opened from history
        start(new Intent().putExtra("id", item.getId()));
        // After tapping the amount and long-pressing delete, typing 8 gives 800, so the old 700 is
        // dropped, not extended.
        click(fragment.txtAmount);
        fragment.delete.performLongClick();
        press(R.id.digit_8, R.id.operator_sum);
        // Going back with unsaved changes opens the save dialog; confirming it stores 800 and
        // finishes the screen.
        activity.onBackPressed();
        idle();
        click(((AlertDialog) dialog("save")).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(800L, saved().getDebit());
        assertTrue(activity.isFinishing());

        // Read after the edit, so the delete is measured against the stored 800.
        long debitBefore = totals().debit;
        // Opening the same id again builds a fresh screen; start destroys the finished one first.
        start(new Intent().putExtra("id", item.getId()));
        assertTrue(fragment.toolbar.getMenu().performIdentifierAction(R.id.delete, 0));
        idle();
        click(((AlertDialog) dialog("dialog-delete")).getButton(DialogInterface.BUTTON_POSITIVE));
        // Deleting hides the row instead of removing it, so saved still finds it, and the debit
        // total drops by 800.
        assertFalse(saved().isVisible());
        assertEquals(debitBefore - 800L, totals().debit);
    }

    @Test
    public void saveWithZeroAmountIsIgnored() {
        start(new Intent());
        // Counted first, so a stored entry would show up as one more.
        int before = TestSupport.entryCount(App.instance);
        // 0 then sum leaves the amount at zero; the fab click must then neither finish the screen
        // nor store an entry.
        press(R.id.digit_0, R.id.operator_sum);
        click(fragment.fab);
        assertFalse(activity.isFinishing());
        assertTrue(fragment.transaction.isNew());
        assertEquals(before, TestSupport.entryCount(App.instance));
    }

    @After
    public void leave() {
        if (controller != null) {
            // the screen is gone: no longer listening to the events of the static EventBus
            controller.pause().stop().destroy();
            // Cleared so a second call, from start or from the runner, does nothing.
            controller = null;
        }
    }

    private void start(Intent intent) {
        // Keeps the caller's extras and only points the intent at the entry screen.
        intent.setClass(RuntimeEnvironment.getApplication(), TransactionActivity.class);
        // Destroys any screen from an earlier start, so only one screen is open at a time.
        leave();
        controller = Robolectric.buildActivity(TransactionActivity.class, intent).setup();
        activity = controller.get();
        // Idling lets the fragment attach before it is looked up in the content frame.
        idle();
        fragment = (TransactionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static void idle() {
        // Runs 50 ms of main-looper time, including delayed posts due within it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void press(int... keys) {
        for (int key : keys) {
            click(fragment.numpad.findViewById(key));
        }
    }

    private static void click(View view) {
        // performClick returns false when no click listener is set, so a wrong id fails here
        // instead of passing silently.
        assertTrue(view.performClick());
        idle();
    }

    private static void touch(View view, int x, int y) {
        // A down and an up at one point, 50 ms apart, reach the view through its touch handling,
        // not performClick.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Opens the day picker and touches the 1st of the month it shows, which it returns. */
    private Calendar pickFirstOfShownMonth() {
        click(fragment.dayLabel);
        MonthView month = findMonthView((ListView) dialog("dialog-calendar").findViewById(R.id.list));
        // The centre of the cell after firstDayOffset leading cells: offset 3 and width 40 give 3
        // × 40 + 20 = 140.
        int x = month.firstDayOffset * month.cellWidth + month.cellWidth / 2;
        // The middle of the first row, below the top padding.
        touch(month, x, month.getPaddingTop() + month.cellSize / 2);
        // Returns a clone, so later changes to the view's month do not alter the caller's value.
        return (Calendar) month.month.clone();
    }

    private Dialog dialog(String tag) {
        DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag doubles as the assertion message, so a missing dialog names itself.
        assertNotNull(tag, shown);
        return shown.getDialog();
    }

    private static MonthView findMonthView(ListView list) {
        // The list must be laid out before its first child, the shown month, exists.
        TestSupport.layout(list);
        MonthView month = (MonthView) list.getChildAt(0).findViewById(R.id.monthview);
        assertNotNull(month);
        return month;
    }

    private void waitForCategories() throws InterruptedException {
        TestSupport.waitUntil(() -> fragment.categoryAdapter.getItemCount() > 0);
        TestSupport.layout(fragment.categoryListView);
    }

    private com.google.android.gms.AccountTotals totals() {
        // Queried fresh from the database on each call, so a before and after pair shows what a
        // save changed.
        return TransactionQueries.queryAccountTotals(AppDatabase.getInstance(activity), activity.account.getId(), null);
    }


    /** The row of the entry on the screen, as stored. */
    private TransactionItem saved() {
        // A new entry has no stored row yet, so asserting it is not new makes the lookup by id
        // meaningful.
        assertFalse(fragment.transaction.isNew());
        return AppDatabase.getInstance(activity).getDataStore().query(TransactionItem.class)
                .withSelection("id = ?", fragment.transaction.getId()).get();
    }
}
