/*
 * Looks up a row's title, subtitle, primary icon, secondary icon and edit icon once. It uses the
 * platform text1, text2, icon1 and icon2 ids and the app's edit_query id, so callers reuse the
 * references instead of repeating findViewById.
 */
package com.google.android.gms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.markushi.expensemanager.R;

public final class ItemViewHolder
{
    public final ImageView editIcon;
    public final ImageView icon;
    public final ImageView secondaryIcon;
    public final TextView subtitle;
    public final TextView title;

    public ItemViewHolder(View view)
    {
        title = (TextView)view.findViewById(android.R.id.text1);
        subtitle = (TextView)view.findViewById(android.R.id.text2);
        icon = (ImageView)view.findViewById(android.R.id.icon1);
        secondaryIcon = (ImageView)view.findViewById(android.R.id.icon2);
        editIcon = (ImageView)view.findViewById(R.id.edit_query);
    }
}
