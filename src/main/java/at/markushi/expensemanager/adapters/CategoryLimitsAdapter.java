/*
 * Renders category spending against limits as rows with a progress bar whose height, colour, fill
 * and two detail labels depend on the limit and spent amount. A category with no limit gets a grey
 * full bar and only its spent amount. An over-limit category shows spent with the limit in
 * parentheses and the overrun in red, and any other shows spent and limit. animateNext marks one
 * category id whose bar plays a 400 ms scale-in the next time its row is bound, after which the
 * mark is cleared.
 */
package at.markushi.expensemanager.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.data.CategoryLimit;
import at.markushi.expensemanager.ui.BorderProgressView;
import at.markushi.expensemanager.ui.IndicatorView;
import at.markushi.expensemanager.util.SettingsUtil;

import com.actionbarsherlock.internal.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

public class CategoryLimitsAdapter extends ArrayAdapter<CategoryLimit>
{

	private LayoutInflater inflater;
	/**
	 * -1 means no animation is pending.
	 */
	private int animateNextId = -1;
	private int heightNormal;
	private int heightMaster;
	private Context context;

	public CategoryLimitsAdapter(Context context, int resource, int textViewResourceId,
			List<CategoryLimit> objects)
	{
		super(context, resource, textViewResourceId, objects);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// Converted from dp to pixels once here: 8 dp for normal rows and 24 dp for the overall
		// row, e.g. 16 and 48 px at density 2.0.
		heightNormal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources()
				.getDisplayMetrics());
		heightMaster = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources()
				.getDisplayMetrics());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CategoryLimit category = getItem(position);

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.list_item_limit_category, null);
			convertView.setTag(new ViewHolder(convertView, category.id));
		}

		ViewHolder viewHolder = (ViewHolder) convertView.getTag();

		viewHolder.id = category.id;
		viewHolder.titleView.setText(category.name);
		// Drives the bar fill, and a value above 1.0 marks the category as over its limit.
		float progress = category.getProgress();

		// the overall entry (id 0) gets a taller bar
		if (category.id == 0)
		{
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					heightMaster);
			viewHolder.categoryColorView.setLayoutParams(params);
		}
		else
		{
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					heightNormal);
			viewHolder.categoryColorView.setLayoutParams(params);
		}

		// Reset on every bind because a recycled row may still carry the red overrun colour.
		viewHolder.txtDetailsEnd.setTextColor(Color.BLACK);
		// No limit: the bar is grey and drawn full, the start label stays empty when nothing was
		// spent, and the end label is always empty.
		if (category.limit == 0)
		{
			viewHolder.categoryColorView.setBackgroundColor(0xFFBBBBBB);
			viewHolder.categoryColorView.setProgress(1.0f);
			if (category.spent == 0)
				viewHolder.txtDetailsStart.setText("");
			else
				viewHolder.txtDetailsStart.setText(SettingsUtil.instance(context)
						.format(category.spent, true));
			viewHolder.txtDetailsEnd.setText("");
		}
		else
		{
			viewHolder.categoryColorView.setBackgroundColor(category.color);
			viewHolder.categoryColorView.setProgress(progress);
			// Example: spent 120 against limit 100 shows "120 (100)" at the start and "+ 20" in
			// red at the end, each amount formatted by SettingsUtil.
			if (progress > 1.0f)
			{
				viewHolder.txtDetailsStart.setText(SettingsUtil.instance(context).format(category.spent,
						true)
						+ " ("
						+ SettingsUtil.instance(context).format(category.limit, true)
						+ ")");
				viewHolder.txtDetailsEnd.setText("+ "
						+ SettingsUtil.instance(context).format(category.spent - category.limit, true));
				viewHolder.txtDetailsEnd.setTextColor(0xFFCC0000);
			}
			else
			{
				// Within the limit the start label shows spent and the end label shows the limit.
				viewHolder.txtDetailsStart.setText(SettingsUtil.instance(context).format(category.spent,
						true));
				viewHolder.txtDetailsEnd.setText(SettingsUtil.instance(context).format(category.limit, true));
			}
		}

		if (category.id == animateNextId)
		{
			// ObjectAnimator drives a setScale(float) setter on the bar from 0 to 1; clearing the
			// id right after limits this to one bind.
			ObjectAnimator.ofFloat(viewHolder.categoryColorView, "scale", 0, 1).setDuration(400)
					.start();
			animateNextId = -1;
		}

		// Hidden on every row; INVISIBLE keeps its space in the layout.
		viewHolder.indicatorView.setVisibility(View.INVISIBLE);
		return convertView;
	}

	public void animateNext(int categoryId)
	{
		// Takes effect only when the adapter next binds that category's row, e.g. after a data
		// change notification.
		animateNextId = categoryId;
	}

	class ViewHolder
	{
		TextView titleView;
		TextView txtDetailsStart;
		TextView txtDetailsEnd;
		BorderProgressView categoryColorView;
		IndicatorView indicatorView;
		FrameLayout progressContainer;
		int id;

		public ViewHolder(View v, int id)
		{
			titleView = (TextView) v.findViewById(R.id.category_name);
			txtDetailsStart = (TextView) v.findViewById(R.id.category_details_start);
			txtDetailsEnd = (TextView) v.findViewById(R.id.category_details_end);
			categoryColorView = (BorderProgressView) v.findViewById(R.id.category_color);
			indicatorView = (IndicatorView) v.findViewById(R.id.limit_indicator);
			progressContainer = (FrameLayout) v.findViewById(R.id.progress);
			this.id = id;
		}
	}
}
