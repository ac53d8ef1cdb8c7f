package at.markushi.expensemanager.view.settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache of loaded data that is emptied when a restored database replaces the old one.
 */
public final class DataCache {
    public static final DataCache instance = new DataCache();

    public final Map<Object, Object> entries = new ConcurrentHashMap<>();
}
