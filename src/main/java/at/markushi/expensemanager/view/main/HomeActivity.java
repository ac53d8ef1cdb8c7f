/*
 * Hosts the main screen. On creation it first back-fills entries for visible recurring schedules
 * whose last check is in the past, then builds a five-item bottom navigation and picks the
 * starting page. Each due schedule's template item is copied into every span its cycle returns
 * between the last check and now that has no entry for that schedule yet, and then the schedule's
 * lastCheck moves to now. The selected page is saved under "page" and read back on recreation.
 * Intents whose data is "add-entry" open the entry screen, whether they arrive at creation or
 * through onNewIntent.
 */
package at.markushi.expensemanager.view.main;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.BackupService;
import at.markushi.expensemanager.model.data.Schedule;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.util.cycle.TimeSpan;
import at.markushi.expensemanager.view.main.transaction.TransactionActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.android.gms.AppDatabase;
import com.google.android.gms.BaseThemedActivity;
import com.google.android.gms.CycleTask;
import com.google.android.gms.Kl;
import com.google.android.gms.Y0;
import com.google.android.gms.ac;
import com.google.android.gms.gc;
import com.google.android.gms.kx;
import com.google.android.gms.lPt5;
import com.google.android.gms.qp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import nl.qbusict.cupboard.DatabaseCompartment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.ZoneId;

public class HomeActivity extends BaseThemedActivity {
    public static int state;
    /**
     * getIntExtra applies this only when a "page" extra exists but cannot be read as an int. A
     * plain launch with no page data falls through to 2.
     */
    public static final int defaultPage = 0;

    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigation;
    @BindView(R.id.bottom_navigation_container)
    View bottomNavigationContainer;
    @BindView(R.id.content_container)
    View contentContainer;

    /**
     * Acts only when the intent carries data whose full string is exactly "add-entry". A null
     * intent or any other data does nothing, and the started entry screen receives
     * fromNotification set to true.
     */
    public final void handleIntent(Intent intent) {
        boolean fromNotification = intent != null;
        if (fromNotification) {
            boolean hasNotificationCommand = fromNotification && intent.getData() != null;
            if (hasNotificationCommand) {
                Uri intentData = intent.getData();
                String intentDataString = intentData.toString();
                boolean addNewEntryClicked = "add-entry".equals(intentDataString);
                if (addNewEntryClicked) {
                    Intent addEntryIntent = new Intent(this, TransactionActivity.class);
                    addEntryIntent.putExtra("fromNotification", true);
                    startActivity(addEntryIntent);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        ViewCompat.setOnApplyWindowInsetsListener(contentContainer, new Y0(5, this));

        int resolveThemeColor = Kl.pRN(this, R.attr.navigationBarBackground);
        bottomNavigationContainer.setBackgroundColor(resolveThemeColor);
        ViewCompat.setOnApplyWindowInsetsListener(bottomNavigationContainer, new lPt5(4));

        DatabaseCompartment dataStore = AppDatabase.getInstance(this).getDataStore();
        long currentTimeMillis = System.currentTimeMillis();
        // The cutoff comes from a Calendar read just after currentTimeMillis. currentTimeMillis is
        // the value stored back as lastCheck below.
        String[] selectionArgs = new String[1];
        Calendar calendar = Calendar.getInstance();
        selectionArgs[0] = String.valueOf(calendar.getTimeInMillis());
        Iterator iterator = dataStore.query(Schedule.class).withSelection("visible = 1 AND templateId is NOT NULL AND lastCheck < ?", selectionArgs).list().iterator();
        // Create the transactions that recurring schedules are missing since their last check
        while (true) {
            // The loop has no exit condition of its own. Once the iterator is exhausted, the else
            // branch sets up navigation and returns, so that setup runs exactly once, after every
            // due schedule is processed.
            if (iterator.hasNext()) {
                Schedule schedule = (Schedule) iterator.next();
                DatabaseCompartment.QueryBuilder templateQuery = dataStore.query(TransactionItem.class);
                String[] selectionArgs2 = new String[1];
                selectionArgs2[0] = schedule.getTemplateId();
                String selection = "id = ?";
                templateQuery.withSelection(selection, selectionArgs2);
                TransactionItem transactionItem = (TransactionItem) templateQuery.get();
                // A schedule whose template row is gone is skipped and keeps its old lastCheck, so
                // it is selected again on the next launch.
                if (transactionItem != null) {
                    CycleTask cycleTask = gc.NuL(this, schedule, transactionItem);
                    // A null result also skips the schedule without updating lastCheck.
                    if (cycleTask != null) {

                        Schedule cycleSchedule = (Schedule) cycleTask.config;
                        // From here on, all reads and writes for this schedule go through db, not
                        // dataStore.
                        DatabaseCompartment db = (DatabaseCompartment) cycleTask.storage;

                        Calendar lastCheckCalendar = Calendar.getInstance();
                        lastCheckCalendar.setTimeInMillis(cycleTask.lastCheck);

                        Calendar currentCalendar = Calendar.getInstance();
                        currentCalendar.setTimeInMillis(currentTimeMillis);

                        // Both ends go through the same conversion, and the resulting pair bounds
                        // the spans the cycle returns.
                        int lastCheckDate = kx.NUl(lastCheckCalendar);
                        int currentDate = kx.NUl(currentCalendar);

                        Iterator transactionsToBeAddedIterator = cycleTask.getCycle().getTimeSpans(lastCheckDate, currentDate).iterator();
                        while (transactionsToBeAddedIterator.hasNext()) {
                            String[] selectionArgs3 = new String[3];
                            TimeSpan timeSpan = (TimeSpan) transactionsToBeAddedIterator.next();
                            selectionArgs3[0] = cycleSchedule.getId();
                            selectionArgs3[1] = String.valueOf(timeSpan.from);
                            selectionArgs3[2] = String.valueOf(timeSpan.to);
                            // Any entry for this schedule inside the span counts, with both ends
                            // inclusive. For example, a span from 20 to 26 is already covered by
                            // one item with dayId 23.
                            Cursor query2 = db.query(TransactionItem.class).withSelection("scheduleId = ? AND dayId >= ? AND dayId <= ?", selectionArgs3).getCursor();
                            int count = query2.getCount();
                            // The cursor is closed right after counting, so it is not left open
                            // while the loop writes.
                            query2.close();
                            // Only a span with no entry gets a new item, so a rerun creates no
                            // duplicates. If the cycle returns three spans and the middle one
                            // already has an entry, two items are written.
                            if (count < 1) {
                                TransactionItem template = (TransactionItem) cycleTask.item;
                                // The copy starts as a fresh item and is tied to the schedule
                                // through scheduleId, which is what the count query above matches
                                // on.
                                TransactionItem newItem = TransactionItem.createNew(template.getAccountId());
                                newItem.setScheduleId(cycleSchedule.getId());
                                newItem.setVisible(true);

                                // The timestamp comes from the span's first day, not from now, so
                                // a back-filled entry lands on its own day. The zone transition
                                // check can move that start.
                                // Epoch seconds times 1000 gives milliseconds; for example
                                // 1,700,000,000 s becomes 1,700,000,000,000 ms.
                                newItem.setTimestamp(kx.NuL(timeSpan.from).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000L);

                                // dayId is the span's from value, which lies inside from to to, so
                                // the next run's count finds this item.
                                newItem.setDayId(timeSpan.from);
                                newItem.setAccountId(template.getAccountId());
                                newItem.setCredit(template.getCredit());
                                newItem.setDebit(template.getDebit());
                                newItem.setNote(template.getNote());
                                newItem.setCategoryId(template.getCategoryId());
                                newItem.setSubCategoryId(template.getSubCategoryId());
                                newItem.setMerchantId(template.getMerchantId());
                                newItem.setTags(template.getTags());
                                newItem.save(db);
                            }
                        }
                        // lastCheck moves to the time read before the query even when no span
                        // needed an entry, so the next run starts from this point.
                        cycleSchedule.setLastCheck(currentTimeMillis);
                        cycleSchedule.save(db);
                    }
                }
            } else {
                Intent intent = getIntent();
                boolean hasPageSavedInInstanceState = savedInstanceState != null && savedInstanceState.containsKey("page");
                // Page priority is a saved "page" from recreation, then an intent "page" extra,
                // then intent data equal to "history", which gives 0, and otherwise 2. A cold
                // launch with no extras or data opens page 2, and a rotation restores whatever
                // onSaveInstanceState stored.
                int activePage = hasPageSavedInInstanceState ? savedInstanceState.getInt("page") : intent != null && intent.hasExtra("page") ? intent.getIntExtra("page", defaultPage) : intent != null && intent.getData() != null && "history".equals(intent.getData().toString()) ? 0 : 2;

                ArrayList items = new ArrayList(5);
                int i = 0;
                // Labels and icons are read at the same index, so both arrays must hold at least
                // five entries or this loop throws.
                while (i < 5) {
                    String label = getString(ac.AuX[i]);
                    int icon = ac.aUX[i];
                    AHBottomNavigationItem bottomNavigationItem = new AHBottomNavigationItem(label, icon);
                    items.add(bottomNavigationItem);
                    i++;
                }
                int activeIconColor = Kl.pRN(this, R.attr.navigationBarActiveIconColor);
                int inactiveIconColor = Kl.pRN(this, R.attr.navigationBarInactiveIconColor);
                this.bottomNavigation.setAccentColor(activeIconColor);
                this.bottomNavigation.setInactiveColor(inactiveIconColor);
                this.bottomNavigation.setColored(false);
                this.bottomNavigation.setDefaultBackgroundColor(0);
                // The library reports more than five items, but all items are added regardless.
                this.bottomNavigation.addItems(items);
                this.bottomNavigation.setOnTabSelectedListener(new HomeCallback(this));
                this.bottomNavigation.setCurrentItem(activePage);
                // Only a fresh creation handles the launch intent, so a recreation does not open
                // the entry screen a second time for the same intent.
                if (savedInstanceState == null) {
                    handleIntent(getIntent());
                }
                return;
            }
        }
    }

    @Override
    public final void onDestroy() {
        Application application = getApplication();
        // Gets the Application rather than this activity before the backup check, and the check
        // runs before super.onDestroy.
        BackupService.startIfDue(application);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(qp holder) {
        // The upgrade flag is read again first, so the reselected tab matches it.
        refreshNightMode();
        AHBottomNavigation ahBottomNavigation = this.bottomNavigation;
        // The reselect is skipped when the view is not bound or has no items yet. Otherwise
        // setCurrentItem gets back the index it already holds.
        if (ahBottomNavigation != null && ahBottomNavigation.getItemsCount() > 0) {
            AHBottomNavigation ahBottomNavigation2 = this.bottomNavigation;
            ahBottomNavigation2.setCurrentItem(ahBottomNavigation2.getCurrentItem());
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent that reaches the running activity gets the same add-entry check. There is no
        // saved-state guard here, because each new intent arrives once.
        handleIntent(intent);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        int currentItem = this.bottomNavigation.getCurrentItem();
        // This is stored under the key onCreate checks first, so the selected tab survives
        // recreation.
        outState.putInt("page", currentItem);
    }
}
