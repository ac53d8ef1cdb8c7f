/*
 * Lists category totals, each row showing the name in the category's color and a bar whose width
 * is proportional to that category's share of sum. setSum should be called before rows bind; while
 * sum is zero or negative, the bar's layout is left as the recycled view had it.
 */
package at.markushi.expensemanager.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.markushi.charts.data.CategoryData;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.ui.BorderView;

import java.util.List;

public class HomeCategoriesAdapter extends ArrayAdapter<CategoryData> {

	LayoutInflater inflater;
	Context context;
	double sum;

	class ViewHolder {
		TextView categoryName;
		BorderView categoryColor;

		public ViewHolder(View v) {
			categoryName = (TextView) v.findViewById(R.id.category_name);
			categoryColor = (BorderView) v.findViewById(R.id.category_color);
		}
	}

	public HomeCategoriesAdapter(Context context, int layoutId,
			int textViewResourceId, List<CategoryData> objects) {
		super(context, layoutId, textViewResourceId, objects);
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_home_category_stat, null);
			convertView.setTag(new ViewHolder(convertView));
		}
		final ViewHolder holder = (ViewHolder) convertView.getTag();

		CategoryData c = getItem(position);

		holder.categoryName.setText(c.name);
		holder.categoryName.setTextColor(c.color);

		// The weight is value divided by sum, so 25 of 100 gives 0.25, and width 0 lets the weight
		// size the bar. A zero or negative share instead gets a fixed 4 px, nearly transparent
		// stripe (alpha 10 of 255).
		if (sum > 0) {
			float w = (float) (c.value / sum);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.categoryColor
					.getLayoutParams();
			if (w > 0) {
				lp.weight = w;
				lp.width = 0;
				holder.categoryColor.setBackgroundColor(c.color);
			} else {
				lp.weight = 0;
				lp.width = 4;
				holder.categoryColor.setBackgroundColor(Color.argb(10, 0, 0, 0));
			}
		}

		return convertView;
	}

	public void setSum(double sum) {
		this.sum = sum;
	}
}
