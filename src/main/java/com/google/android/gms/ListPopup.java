/*
 * Contract for a list popup that can be dismissed, asked whether it is showing, and given an
 * adapter, title, background, vertical offset, width and height.
 */
package com.google.android.gms;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopup {
    void dismiss();
    void setAdapter(ListAdapter adapter);
    void setSize(int width, int height);
    void setWidth(int width);
    void setHeight(int height);
    void setTitle(CharSequence title);

    CharSequence getTitle();
    int getWidth();
    int getHeight();
    void setVerticalOffset(int offset);

    Drawable getBackground();
    void setBackground(Drawable background);

    boolean isShowing();
}
