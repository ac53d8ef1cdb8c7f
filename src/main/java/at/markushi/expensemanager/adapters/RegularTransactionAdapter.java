/*
 * Lists recurring transactions, each row showing the name, the amount and the category's color
 * looked up in Store.
 */
package at.markushi.expensemanager.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.data.Category;
import at.markushi.expensemanager.data.RegularTransaction;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.ui.BorderView;
import at.markushi.expensemanager.ui.UnitTextView;

import java.util.List;

public class RegularTransactionAdapter extends ArrayAdapter<RegularTransaction> {

	LayoutInflater inflater;

	class ViewHolder {
		BorderView colorView;
		TextView nameView;
		UnitTextView amountView;

		public ViewHolder(View v) {
			colorView = (BorderView) v.findViewById(R.id.overhead_color);
			nameView = (TextView) v.findViewById(R.id.overhead_name);
			amountView = (UnitTextView) v.findViewById(R.id.overhead_amount);
		}
	}

	public RegularTransactionAdapter(Context context, int layoutId,
                                     int textViewResourceId, List<RegularTransaction> objects) {
		// The base adapter receives textViewResourceId, and layoutId is not forwarded. getView
		// always inflates list_item_overhead itself.
		super(context, textViewResourceId, objects);
		inflater = LayoutInflater.from(context);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_overhead, null);
			convertView.setTag(new ViewHolder(convertView));
		}
		final ViewHolder holder = (ViewHolder) convertView.getTag();

		RegularTransaction overhead = getItem(position);
		holder.nameView.setText(overhead.name);

		// A positive credit is shown; otherwise the debit is shown, so credit 0 with debit 50
		// displays 50.
		if (overhead.credit > 0) {
			holder.amountView.setValue(overhead.credit);
		} else {
			holder.amountView.setValue(overhead.debit);
		}

		Category c = Store.getInstance().getCategory(overhead.category_id);
		// The color is set only when the category is found. Otherwise a recycled row keeps the
		// previous row's color.
		if (c != null)
			holder.colorView.setBackgroundColor(c.color);

		return convertView;
	}
}
