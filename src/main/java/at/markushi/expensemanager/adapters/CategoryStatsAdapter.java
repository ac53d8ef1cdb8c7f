/*
 * Lists per-category totals with the name drawn in the category colour, the amount, and its
 * percentage of a total supplied through setSum. The row whose id matches the id given to
 * setSelectedItem gets a highlighted background, and every other row gets the normal selectable
 * one.
 */
package at.markushi.expensemanager.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import at.markushi.charts.data.CategoryData;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.ui.UnitTextView;

import java.util.List;

public class CategoryStatsAdapter extends ArrayAdapter<CategoryData>
{
	LayoutInflater inflater;
	Context context;
	/**
	 * Divisor for the percentages; it has to be set before rows bind.
	 */
	double sum;
	int selectedId = -1;

	public CategoryStatsAdapter(Context context, int resource, int textViewResourceId,
			List<CategoryData> objects)
	{
		super(context, resource, textViewResourceId, objects);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.list_item_category_stat, null);
			convertView.setTag(new ViewHolder(convertView));
		}

		ViewHolder holder = (ViewHolder) convertView.getTag();

		CategoryData categoryData = getItem(position);
		holder.categoryName.setText(categoryData.name);
		holder.categoryName.setTextColor(categoryData.color);
		holder.categoryAmount.setValue(categoryData.value);
		// Example: value 25 with sum 200 gives "12.5%"; with sum 0 the quotient is Infinity or NaN
		// and is printed as such, using the default locale's decimal separator.
		holder.categoryPercent.setText(String.format("%.1f", categoryData.value / sum * 100.0) + "%");

		// Both branches set a background because recycled rows may still show the previous
		// highlight.
		if (categoryData.id == selectedId)
			convertView.setBackgroundResource(R.drawable.selected_neutral_item);
		else
			convertView.setBackgroundResource(R.drawable.selectable_background_cash_neutral);

		return convertView;
	}

	public void setSum(double sum)
	{
		this.sum = sum;
	}

	public void setSelectedItem(int id)
	{
		selectedId = id;
		// Rebinds the visible rows so the highlight moves at once.
		notifyDataSetChanged();
	}

	class ViewHolder
	{
		TextView categoryName;
		TextView categoryPercent;
		UnitTextView categoryAmount;

		public ViewHolder(View v)
		{
			categoryName = (TextView) v.findViewById(R.id.category_name);
			categoryPercent = (TextView) v.findViewById(R.id.category_percent);
			categoryAmount = (UnitTextView) v.findViewById(R.id.category_amount);
		}
	}
}
