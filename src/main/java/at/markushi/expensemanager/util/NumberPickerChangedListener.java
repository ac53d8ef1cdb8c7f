/*
 * Callback interface that passes a number picker's new integer value to a listener.
 */
package at.markushi.expensemanager.util;

public interface NumberPickerChangedListener {
	void onNumberPickerChanged(int newVal);
}
