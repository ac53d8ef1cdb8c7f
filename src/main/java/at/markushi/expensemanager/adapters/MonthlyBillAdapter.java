/*
 * Shows bill transactions, each row with its category's color, its date in the user's short date
 * format, its amount and its note. The category is looked up in Store by categoryId every time a
 * row binds.
 */
package at.markushi.expensemanager.adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.data.Transaction;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.ui.UnitTextView;

import java.util.List;

public class MonthlyBillAdapter extends ArrayAdapter<Transaction> {

	LayoutInflater inflater;
	Context context;

	class ViewHolder {
		View categoryColorView;
		TextView dateView;
		UnitTextView amountView;
		TextView noteView;

		public ViewHolder(View v) {
			categoryColorView = v.findViewById(R.id.category_color);
			dateView = (TextView) v.findViewById(R.id.bill_date);
			amountView = (UnitTextView) v.findViewById(R.id.bill_amount);
			noteView = (TextView) v.findViewById(R.id.bill_note);
		}
	}

	public MonthlyBillAdapter(Context context, int layoutId,
                              int textViewResourceId, List<Transaction> objects) {
		super(context, layoutId, textViewResourceId, objects);
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_bill, null);
			convertView.setTag(new ViewHolder(convertView));
		}
		final ViewHolder holder = (ViewHolder) convertView.getTag();

		Transaction bill = getItem(position);
		// Expects every bill's categoryId to resolve to a category in Store, because the result is
		// dereferenced directly.
		holder.categoryColorView.setBackgroundColor(Store.getInstance()
				.getCategory(bill.categoryId).color);
		// Uses the device's short date setting and fetches the format anew on each bind.
		holder.dateView.setText(DateFormat.getDateFormat(context).format(
				bill.recorded));
		holder.amountView.setValue(bill.amount);
		holder.noteView.setText(bill.note);

		return convertView;
	}

	/**
	 * Reports three view types, but getItemViewType delegates to ArrayAdapter, which returns 0 for
	 * every position, so all rows share one recycle pool.
	 */
	public int getViewTypeCount() {
		return 3;
	};

	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	};

}
