package at.markushi.expensemanager.service.sync;

/**
 * Marker for sync operations.
 */
public interface Operation {
}
