package at.markushi.expensemanager.view.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.TestSupport;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.model.data.TransactionItem;

import com.google.android.gms.AppDatabase;
import com.google.android.gms.ac;

import java.time.Duration;
import java.util.Arrays;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the home screen on the tab that shows a given fragment and adds entries through the app's
 * own entity and data store.
 */
public final class TabTestSupport {

    /**
     * An expense in the account's first visible category, on the given day id (0: today); a schedule
     * id makes it a recurring one.
     */
    public static Category addExpense(long debit, int dayId, String scheduleId) {
        App app = TestSupport.freshApp();
        String accountId = app.getAccount().getId();
        Category category = AppDatabase.getInstance(app).getDataStore().query(Category.class)
                .withSelection("accountId = ? AND visible = 1", accountId).get();
        TransactionItem item = TransactionItem.createNew(accountId);
        item.setDebit(debit);
        item.setCategoryId(category.getId());
        item.setVisible(true);
        item.setScheduleId(scheduleId);
        if (dayId != 0) {
            item.setDayId(dayId);
        }
        item.save(AppDatabase.getInstance(app).getDataStore());
        return category;
    }

    /** The tab's fragment, after the home screen was started on the tab that holds fragmentClass. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T startTab(Class<T> fragmentClass) {
        int page = Arrays.asList(ac.AUX).indexOf(fragmentClass);
        if (ac.con[page] != fragmentClass) {
            // The tab is one of the upgrade's: the test's own store holds the purchase, and the app's
            // purchase flow finds it and marks the app as upgraded.
            TestSupport.upgrade(Robolectric.buildActivity(Activity.class).setup().get());
        }
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(TestSupport.freshApp(), HomeActivity.class).putExtra("page", page)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }
}
