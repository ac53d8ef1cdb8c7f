/*
 * Spinner adapter over colour ints, drawing each entry as a coloured swatch both in the closed
 * spinner and in its drop-down list; getPosition maps a colour back to its index.
 */
package at.markushi.expensemanager.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.ui.BorderView;

public class ColorSpinnerAdapter extends ArrayAdapter<Integer>
{
	private LayoutInflater inflater;
	private Integer[] items;

	public ColorSpinnerAdapter(Context context, int resource, int textViewResourceId,
			Integer[] objects)
	{
		super(context, resource, textViewResourceId, objects);
		items = objects;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Log.d("colorspinner", position + ": " + getItem(position));
		if (convertView == null)
			convertView = inflater.inflate(R.layout.spinner_color, null);

		BorderView color = (BorderView) convertView.findViewById(R.id.color);
		color.setBackgroundColor(getItem(position));
		return convertView;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		// The drop-down list reuses the same swatch row.
		return getView(position, convertView, parent);
	}

	/**
	 * Takes a primitive int, so it overloads rather than overrides ArrayAdapter's getPosition; it
	 * returns the first matching index, and 0 when the colour is 0, the array is null or nothing
	 * matches, so unknown colours select the first entry.
	 */
	public int getPosition(int color)
	{
		if (color != 0 && items != null)
		{
			int i = 0;
			for (int item : items)
				if (item == color)
					return i;
				else
					i++;
		}
		return 0;
	}
}
