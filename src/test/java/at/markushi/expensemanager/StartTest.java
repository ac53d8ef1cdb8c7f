package at.markushi.expensemanager;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void manifestAndResourcesAreLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("at.markushi.expensemanager.view.main.HomeActivity", launcher.getComponent().getClassName());
        assertEquals("Expense Manager", app.getString(R.string.app_name));
    }
}
