/*
 * Wraps one Cursor, passed in at construction, in a public mutable field.
 */
package at.markushi.expensemanager.model.data;

import android.database.Cursor;

public class TransactionData {

	public Cursor cursor;

	public TransactionData(Cursor cursor) {
		this.cursor = cursor;
	}
}
