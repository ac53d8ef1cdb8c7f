/*
 * Empty request type with no fields or methods.
 */
package at.markushi.expensemanager.service.sync;

public class SyncRequest {
}
