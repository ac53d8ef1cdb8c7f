/*
 * Single-choice list adapter over categories: each row shows a name in a checkable title and a
 * colour swatch, and the adapter tracks one selected category id. getView checks the row whose id
 * matches the selection; while nothing is selected, the row bound at position 0 becomes the
 * default. onClick expects the clicked view to be a row tagged with its ViewHolder and moves the
 * check by unchecking the last checked title directly. getSelectedItem resolves the stored id
 * through the Store.
 */
package at.markushi.expensemanager.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.data.Category;
import at.markushi.expensemanager.store.Store;

import java.util.List;

public class CategoryAdapter extends ArrayAdapter<Category> implements
		View.OnClickListener
{
	private LayoutInflater inflater;
	/**
	 * -1 means nothing selected yet; otherwise holds a category id.
	 */
	private int selectedItemId = -1;
	/**
	 * Lets a click uncheck the previous row without rebinding; getView refreshes it because
	 * recycled rows change category.
	 */
	private CheckedTextView lastCheckedView;

	public CategoryAdapter(Context context, int resource,
			int textViewResourceId, List<Category> objects)
	{
		super(context, resource, textViewResourceId, objects);
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Category category = getItem(position);

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.list_item_category, null);
			// The holder is made once per inflated row; its id is overwritten on every bind below
			// because rows are recycled.
			convertView.setTag(new ViewHolder(convertView, category.id));
		}

		ViewHolder viewHolder = (ViewHolder) convertView.getTag();

		viewHolder.id = category.id;
		viewHolder.titleView.setText(category.name);
		viewHolder.categoryColorView.setBackgroundColor(category.color);

		// The first bind of position 0 with no selection picks that category as the default.
		if (selectedItemId == -1 && position == 0)
		{
			selectedItemId = category.id;
			lastCheckedView = viewHolder.titleView;
			viewHolder.titleView.setChecked(true);
		}
		else if (viewHolder.id == selectedItemId)
		{
			lastCheckedView = viewHolder.titleView;
			viewHolder.titleView.setChecked(true);
		}
		else
			viewHolder.titleView.setChecked(false);

		return convertView;
	}

	public Category getSelectedItem()
	{
		if (selectedItemId == -1)
			return null;
		// Looked up in the Store by id rather than taken from the adapter's list.
		return Store.getInstance().getCategory(selectedItemId);
	}

	public void setSelectedItem(int id)
	{
		// Ids the Store does not return are ignored and the old selection stays.
		if (Store.getInstance().getCategory(id) != null)
		{
			selectedItemId = id;
			notifyDataSetChanged();
		}
	}

	@Override
	public boolean hasStableIds()
	{
		// True because getItemId returns the category id, not the position.
		return true;
	}

	@Override
	public long getItemId(int position)
	{
		return getItem(position).id;
	}

	class ViewHolder
	{
		CheckedTextView titleView;
		View categoryColorView;
		View dragView;
		int id;

		public ViewHolder(View v, int id)
		{
			titleView = (CheckedTextView) v.findViewById(R.id.category_name);
			categoryColorView = v.findViewById(R.id.category_color);
			dragView = v.findViewById(R.id.grip);
			this.id = id;
		}
	}

	@Override
	public void onClick(View v)
	{
		ViewHolder holder = (ViewHolder) v.getTag();
		holder.titleView.setChecked(true);
		selectedItemId = holder.id;
		// The identity check keeps a second click on the same row from unchecking it.
		if (lastCheckedView != null && lastCheckedView != holder.titleView)
			lastCheckedView.setChecked(false);
		lastCheckedView = holder.titleView;
	}
}
