package at.markushi.expensemanager;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import at.markushi.expensemanager.model.data.TransactionItem;

import com.android.billingclient.api.PlayStoreStandIn;
import com.google.android.gms.AppDatabase;
import com.google.android.gms.b1;


import org.robolectric.RuntimeEnvironment;


import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the tests: entries in the database, waiting for background work. */
public final class TestSupport {

    private TestSupport() {
    }

    /** The app of this test: TestApp has dropped the last test's singletons before it started. */
    public static App freshApp() {
        return (App) RuntimeEnvironment.getApplication();
    }

    public static TransactionItem addEntry(App app, long debit) {
        TransactionItem item = TransactionItem.createNew(app.getAccount());
        item.setDebit(debit);
        item.setVisible(true);
        item.save(AppDatabase.getInstance(app).getDataStore());
        return item;
    }

    public static int entryCount(App app) {
        return AppDatabase.getInstance(app).getDataStore().query(TransactionItem.class).list().size();
    }

    /** Measures and lays the view out on a 1080 x 1920 screen, so that its children exist. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** An upgraded user: the store stand-in holds the purchase (this test's own grant), and the app's purchase flow reads it. */
    public static void upgrade(Activity activity) {
        PlayStoreStandIn.grant(b1.PRODUCT_ID);
        new b1(activity).startPurchase();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, frames included, until the condition holds, while background threads do their part. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 20_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
