/*
 * Robolectric tests for the schedules list. template saves a hidden transaction of type 2 and a
 * schedule whose template id points at it. The list shows only schedules saved as visible, a row
 * click opens the template in SolidTransactionActivity, and the add button opens
 * TransactionActivity with type 2. The second test checks that the list is filled again after its
 * fragment's view has been destroyed and rebuilt.
 */
package at.markushi.expensemanager.view.settings;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Schedule;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.view.main.transaction.SolidTransactionActivity;
import at.markushi.expensemanager.view.main.transaction.TransactionActivity;

import com.google.android.gms.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchedulesTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void listsVisibleSchedulesOpensOneAndAddsNew() {
        TransactionItem rent = template("Rent", true);
        // This schedule is saved as not visible and must not be listed, so the list below counts
        // 1.
        template("Stopped", false);

        SchedulesActivity activity = Robolectric.buildActivity(SchedulesActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        // With one row in the list, the empty view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());

        // The click passes row 0's own id, as a real tap would.
        list.performItemClick(null, 0, list.getAdapter().getItemId(0));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SolidTransactionActivity.class.getName(), open.getComponent().getClassName());
        // The template's id is passed to the opened screen in the "id" extra.
        assertEquals(rent.getId(), open.getStringExtra("id"));

        activity.findViewById(R.id.fab).performClick();
        // Idling lets the button's posted work start the activity before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransactionActivity.class.getName(), add.getComponent().getClassName());
        // A new entry starts as type 2, the same type that template gives its items.
        assertEquals(2, add.getIntExtra("type", -1));
    }

    @Test
    public void listIsFilledAgainWhenItsViewIsRebuilt() {
        template("Rent", true);
        SchedulesActivity activity = Robolectric.buildActivity(SchedulesActivity.class).setup().get();
        androidx.fragment.app.Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // Detaching and reattaching with commitNow destroys and recreates the fragment's view at
        // once, so the adapter must be set again on the new ListView.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        ListView list = activity.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
    }

    /**
     * Saves an invisible type 2 item with a debit of 50000, then a type 1 schedule with params "1"
     * that refers to that item by id. The item is returned so the test can compare its id.
     */
    private TransactionItem template(String note, boolean scheduleVisible) {
        AppDatabase db = AppDatabase.getInstance(app);
        TransactionItem item = TransactionItem.createNew(app.getAccount());
        item.setNote(note);
        item.setDebit(50000);
        item.setType(2);
        item.setVisible(false);
        item.save(db);
        Schedule schedule = Schedule.createNew(app.getAccount());
        schedule.setType(1);
        schedule.setParams("1");
        schedule.setTemplateId(item.getId());
        schedule.setVisible(scheduleVisible);
        schedule.save(db);
        return item;
    }
}
