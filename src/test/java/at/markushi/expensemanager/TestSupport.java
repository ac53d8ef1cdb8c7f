package at.markushi.expensemanager;

import android.os.Looper;

import at.markushi.expensemanager.model.data.TransactionItem;

import com.google.android.gms.AppDatabase;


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
        item.setTimestamp(System.currentTimeMillis());
        item.save(AppDatabase.getInstance(app).getDataStore());
        return item;
    }

    public static int entryCount(App app) {
        return AppDatabase.getInstance(app).getDataStore().query(TransactionItem.class).list().size();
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
