/*
 * Contract for mapping between views and integer positions, with item and column counts.
 */
package com.google.android.gms;

import android.view.View;

public interface ViewIndexer {
    int getColumnCount();

    int getItemCount();

    int getPositionOf(View view);

    View getViewAt(int i);

    int indexOfView(View view);
}
