/*
 * Robolectric tests of the history tab, its filter screen and its search screen. Entries are
 * written with save, and screens are built with start. start keeps every controller in started so
 * that leave can pause, stop and destroy them after each test. Lists fill from background loads,
 * so waitFor polls until the adapter meets a condition and then lays the list out; text then reads
 * row views by adapter position. One test swaps the RxJava computation scheduler for a
 * TestScheduler to decide when loads finish.
 */
package at.markushi.expensemanager.view.main.history;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.TestSupport;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.view.main.HomeActivity;
import at.markushi.expensemanager.view.main.transaction.TransactionActivity;

import com.google.android.gms.AppDatabase;
import com.google.android.gms.TransactionQueries;
import com.google.android.gms.kx;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The history tab (opened as the home screen opens it, with data "history"), its filter and its
 * search. Rows are the app's own entries saved through the data layer.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Robolectric's application, cast to the app class so its account can be read for queries and
     * new entries.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Every controller built by start, in order, so leave can tear down each one.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    // Screens and singletons outlive a Robolectric test: close them so the next test starts clean.
    @After
    public void leave() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void historyGroupsEntriesByPeriodExpandsOnTapAndOpensAnEntry() throws Exception {
        TransactionItem lunch = saveLunchAndLastMonthsRent();
        HomeActivity home = startHistory();
        RecyclerView list = home.findViewById(R.id.list);

        // This month's group comes first and is open; last month's is closed.
        waitFor(list, () -> list.getAdapter().getItemCount() == 3);
        // Rows 0 to 2 are this month's header, lunch and last month's header. With one entry in
        // the open group, its header sum equals the lunch row's sum.
        assertEquals("Lunch", text(list, 1, R.id.title));
        assertEquals(text(list, 1, R.id.sum), text(list, 0, R.id.sum));

        // Tapping last month's header opens it, adding rent below it at position 3.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(list, () -> list.getAdapter().getItemCount() == 4);
        assertEquals("Rent", text(list, 3, R.id.title));

        // Tapping the lunch row starts the entry screen with the entry's id in the id extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TransactionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(lunch.getId(), opened.getStringExtra("id"));
    }

    @Test
    public void filterByTypeAndCategoryLimitsTheHistoryAndMarksTheFilterIcon() throws Exception {
        // Needs at least two categories for the account; lunch goes in the first and the taxi in
        // the second.
        List<Category> categories = TransactionQueries.loadCategories(app, app.getAccount().getId(), null).categoryList;
        save("Lunch", 1250, Calendar.getInstance(), categories.get(0));
        save("Taxi", 900, Calendar.getInstance(), categories.get(1));
        HomeActivity home = startHistory();
        RecyclerView list = home.findViewById(R.id.list);
        // Three rows: the month header and both entries. With no filter set, the filter marker
        // stays hidden.
        waitFor(list, () -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, home.findViewById(R.id.action_filter_active).getVisibility());

        home.findViewById(R.id.action_filter).performClick();
        // The filter screen is started for a result. The test builds that screen from the same
        // intent so its result can be handed back later.
        Intent filterIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        HistoryFilterActivity filter = start(HistoryFilterActivity.class, filterIntent);
        ((Spinner) filter.findViewById(R.id.transaction_type)).setSelection(1);
        RecyclerView categoryList = filter.findViewById(R.id.list);
        // The category list must be laid out before a view holder exists at an adapter position.
        TestSupport.layout(categoryList);
        // The first category's row is found by its index in the adapter's own list, which need not
        // match the order from loadCategories.
        categoryList.findViewHolderForAdapterPosition(filter.categoryAdapter.categories.indexOf(categories.get(0))).itemView.performClick();
        // Finishing sets the result. receiveResult below delivers it to the home screen, as the
        // framework would on return.
        filter.finish();
        ShadowActivity shadowFilter = shadowOf(filter);
        assertEquals(Activity.RESULT_OK, shadowFilter.getResultCode());

        shadowOf(home).receiveResult(filterIntent, shadowFilter.getResultCode(), shadowFilter.getResultIntent());
        // Only lunch passes, leaving the header and one row, and the filter marker becomes
        // visible.
        waitFor(list, () -> list.getAdapter().getItemCount() == 2);
        assertEquals("Lunch", text(list, 1, R.id.title));
        assertEquals(View.VISIBLE, home.findViewById(R.id.action_filter_active).getVisibility());
    }

    @Test
    public void filterSurvivesTheParcelAndAnAllCategoriesBoxMeansNoCategoryLimit() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("a");
        // A filter with type 1 and one category id is written to a parcel and read back through
        // CREATOR, to check both fields survive.
        HistoryFilterActivity.Filter filter = new HistoryFilterActivity.Filter(1, ids);
        Parcel parcel = Parcel.obtain();
        filter.writeToParcel(parcel, 0);
        // Rewinds the parcel; reading from the position left after the write would find no data.
        parcel.setDataPosition(0);
        HistoryFilterActivity.Filter copy = (HistoryFilterActivity.Filter) HistoryFilterActivity.Filter.CREATOR.createFromParcel(parcel);
        assertEquals(1, copy.type);
        assertEquals(ids, copy.categories);

        Intent intent = new Intent(app, HistoryFilterActivity.class).putExtra("data", copy);
        HistoryFilterActivity activity = start(HistoryFilterActivity.class, intent);
        // A stored type of 1 shows as spinner position 2 on the filter screen.
        assertEquals(2, ((Spinner) activity.findViewById(R.id.transaction_type)).getSelectedItemPosition());
        // Ticking the all-categories box empties the category list. The result keeps type 1 but
        // has no category limit.
        activity.findViewById(R.id.all_categories).performClick();
        activity.finish();
        HistoryFilterActivity.Filter result = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        assertEquals(1, result.type);
        assertTrue(result.categories.isEmpty());
    }

    @Test
    public void searchFindsEntriesByNoteAndShowsTheEmptyViewWhenNothingMatches() throws Exception {
        // Only this note contains lun, once case is ignored; the test expects lun to match the
        // capitalised Lunch.
        save("Lunch with Anna", 1250, Calendar.getInstance(), null);
        save("Taxi", 900, Calendar.getInstance(), null);
        HomeActivity home = startHistory();
        home.findViewById(R.id.action_search).performClick();
        Intent searchIntent = shadowOf(home).getNextStartedActivity();
        Activity search = start(SearchActivity.class, searchIntent);
        EditText input = search.findViewById(R.id.input);
        ListView results = search.findViewById(R.id.list);

        input.setText("lun");
        // The search runs on the editor's search action. Idling the main looper lets the results
        // reach the adapter before the asserts.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.getAdapter().getCount());
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("Lunch with Anna", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(View.INVISIBLE, search.findViewById(R.id.empty).getVisibility());

        // A query that matches nothing empties the adapter and turns the empty view visible.
        input.setText("zzz");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, results.getAdapter().getCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void rowsStillLoadingGoUnderTheirHeaderWhenAGroupAboveCloses() throws Exception {
        saveLunchAndLastMonthsRent();
        HomeActivity home = startHistory();
        RecyclerView list = home.findViewById(R.id.list);
        waitFor(list, () -> list.getAdapter().getItemCount() == 3);

        // A one-element array, so the anonymous observer can hand the inserted position back to
        // the test.
        int[] insertedAt = {-1};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                insertedAt[0] = positionStart;
            }
        });
        // RxJava computation work goes to this scheduler and runs only on triggerActions, so this
        // month can close while last month's load is still pending.
        TestScheduler loads = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> loads);
        try {
            // Last month opens and its rows load in the background; this month closes before they are back.
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            // Closing this month's group removes its lunch row, so last month's header moves from
            // position 2 to 1.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            loads.triggerActions();
        } finally {
            // Reset in finally, so later tests get the normal computation scheduler even if a
            // click throws.
            RxJavaHooks.setOnComputationScheduler(null);
        }
        waitFor(list, () -> insertedAt[0] != -1);
        // Rent must go right under its header, now at 1, so it lands at 2 rather than at 3, its
        // place before the close.
        assertEquals(2, insertedAt[0]);
        assertEquals("Rent", text(list, 2, R.id.title));
    }

    /** Lunch today and rent on the 1st of last month, so the history shows two periods. */
    private TransactionItem saveLunchAndLastMonthsRent() {
        TransactionItem lunch = save("Lunch", 1250, Calendar.getInstance(), null);
        Calendar lastMonth = Calendar.getInstance();
        // Going back a month and then setting day 1 always lands in the previous month. For
        // example, March 31 becomes February 28, then February 1.
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        save("Rent", 50000, lastMonth, null);
        return lunch;
    }

    /**
     * Saves a visible expense for the app's account with the given note, amount and day, storing
     * kx.NUl of the day as its day id. A null category leaves the category id unset.
     */
    private TransactionItem save(String note, long debit, Calendar day, Category category) {
        TransactionItem item = TransactionItem.createNew(app.getAccount());
        item.setNote(note);
        item.setDebit(debit);
        item.setVisible(true);
        item.setTimestamp(day.getTimeInMillis());
        item.setDayId(kx.NUl(day));
        if (category != null) {
            item.setCategoryId(category.getId());
        }
        item.save(AppDatabase.getInstance(app));
        return item;
    }

    private HomeActivity startHistory() {
        // The data history makes the home screen open on its history tab.
        return start(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("history")));
    }

    /**
     * Records the controller in started before setup, so leave tears the screen down after the
     * test.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** Lets the background loads and the main looper run until the list shows what is expected. */
    private static void waitFor(RecyclerView list, BooleanSupplier condition) throws InterruptedException {
        // The adapter can still be null right after start, so it is checked before the condition.
        TestSupport.waitUntil(() -> list.getAdapter() != null && condition.getAsBoolean());
        // Laying out after the wait creates view holders for the new rows, which text and the
        // clicks need.
        TestSupport.layout(list);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Throws if no holder exists at that position, for example when the row is not laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
