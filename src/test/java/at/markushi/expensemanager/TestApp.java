package at.markushi.expensemanager;

import com.android.billingclient.api.PlayStoreStandIn;
import com.google.android.gms.AppDatabase;
import com.google.android.gms.dm;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric creates this in place of {@link App} for each test (its name is "Test" + the app's). A
 * test gets a new app and data folder but keeps the static fields of the last one, so the database and
 * settings singletons, the event bus, ButterKnife's click switch and the store stand-in's purchases are dropped here before
 * {@link App#onCreate} opens them again for this test.
 */
public class TestApp extends App {

    public TestApp() {
        try {
            AppDatabase.instance = null;
            reset(dm.class, "instance", null);
            reset(EventBus.class, "defaultInstance", null);
            reset(DebouncingOnClickListener.class, "enabled", true);
            PlayStoreStandIn.clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reset(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
