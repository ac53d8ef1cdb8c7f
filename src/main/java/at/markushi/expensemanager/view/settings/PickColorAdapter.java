/*
 * Shows one item per int in colors, inflating each from list_item_color into a
 * PickColorFragment.ViewHolder. The mode set at construction decides how each int is used. In mode
 * 2 it tints the icon, and in mode 0 it is the icon's drawable resource, tinted with the
 * fragment's tint. Any other mode leaves the image untouched.
 */
package at.markushi.expensemanager.view.settings;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.markushi.expensemanager.R;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public final class PickColorAdapter extends RecyclerView.Adapter {

    public final PickColorFragment fragment;
    public final int[] colors;
    public final int mode;
    public final LayoutInflater inflater;

    public PickColorAdapter(PickColorFragment fragment, FragmentActivity context,
            int[] colors, int mode) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
        this.colors = colors;
        this.mode = mode;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view =
                inflater.inflate(R.layout.list_item_color, parent, false);
        PickColorFragment.ViewHolder holder =
                new PickColorFragment.ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {
        // The array is used as given, so its length is the item count and positions run from 0 to
        // colors.length - 1. The single-argument setColorFilter also uses SRC_ATOP, which keeps
        // the icon's shape and replaces its colour.
        int color = colors[position];
        // mode 2: entries are colors, mode 0: entries are icon resources
        if (mode == 2) {
            ((PickColorFragment.ViewHolder) holder).imgIcon.setColorFilter(
                    color, PorterDuff.Mode.SRC_ATOP);
        } else if (mode == 0) {
            ((PickColorFragment.ViewHolder) holder).imgIcon.setImageResource(
                    color);
            ((PickColorFragment.ViewHolder) holder).imgIcon.setColorFilter(
                    fragment.tint);
        }
    }

    @Override
    public final int getItemCount() {
        return colors.length;
    }
}
