/*
 * Declares the NetworkHelper class, which has no members.
 */
package at.markushi.expensemanager.util;

public class NetworkHelper {
}
