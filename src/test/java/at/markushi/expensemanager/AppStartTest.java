/*
 * Checks that a first start of the application leaves its statics, its EventBus registration and a
 * new database in place, with one default account and its seeded categories.
 */
package at.markushi.expensemanager;

import at.markushi.expensemanager.model.data.Account;

import com.google.android.gms.AppDatabase;
import com.google.android.gms.TransactionQueries;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartBuildsTheAppAndItsDatabase() {
        App app = (App) RuntimeEnvironment.getApplication();

        // TestApp clears the statics before each app, so these checks prove this start set them
        // again.
        assertSame(app, App.instance);
        assertNotNull(app.appComponent);
        assertNotNull(App.eventBus);
        assertTrue(EventBus.getDefault().isRegistered(app));
        assertNotNull(LocalDate.now());

        // Each test gets a fresh data folder, so this version comes from creating the database,
        // not from an earlier run's file.
        assertEquals(6, AppDatabase.getInstance(app).database.getVersion());
        Account account = app.getAccount();
        assertEquals("default", account.getName());
        // A first start gives the default account six categories, read back through the app's own
        // query.
        assertEquals(6, TransactionQueries.loadCategories(app, account.getId(), null).categoryList.size());
    }
}
