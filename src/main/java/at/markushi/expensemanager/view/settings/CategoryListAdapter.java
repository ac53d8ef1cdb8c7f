/*
 * Backs a reorderable list of categories: each Category in the list given to the constructor is
 * shown in a CategoriesFragment.ViewHolder, row taps go to the supplied listener, and the drag
 * library moves rows. A drag may only begin when the touch lands on the row's drag handle. Each
 * move step edits the same list object the caller passed in, which is not copied, and then asks
 * the fragment to save the order. Once the drag ends, every row is bound again.
 */
package at.markushi.expensemanager.view.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.Fw;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

import java.util.ArrayList;

public final class CategoryListAdapter extends RecyclerView.Adapter
        implements DraggableItemAdapter {

    public final LayoutInflater inflater;
    public final Fw listener;
    public final ArrayList items;
    public final CategoriesFragment fragment;

    public CategoryListAdapter(CategoriesFragment fragment, FragmentActivity context, ArrayList _dataset, Fw listener) {
        this.fragment = fragment;
        // Enables stable ids. Ids come from getItemId(int).
        setHasStableIds(true);
        this.items = _dataset;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }


    @Override
    public final long getItemId(int position) {
        // The id comes from the hash of the category's own id, not from its position, so a row
        // keeps its id while a drag moves it.
        return ((Category) items.get(position)).getId().hashCode();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = inflater.inflate(R.layout.list_item_category_simple, parent, false);

        final CategoriesFragment.ViewHolder vh = new CategoriesFragment.ViewHolder(v);

        ButterKnife.bind(vh, v);

        // One listener is made per holder and is handed the holder, not a category, because
        // holders are reused and onBindViewHolder replaces holder.category for each row it shows.
        v.setOnClickListener(new CategoryClickListener(vh, listener));

        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final CategoriesFragment.ViewHolder holder = (CategoriesFragment.ViewHolder) viewHolder;

        final Category item = (Category) items.get(position);
        // The category is kept on the holder so that code holding only the view holder can find
        // the item behind the row.
        holder.category = item;
        holder.imgIcon.set(item);
        holder.txtLabel.setText(item.getName());
    }

    public final ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder sh, int position) {
        final CategoriesFragment.ViewHolder holder = (CategoriesFragment.ViewHolder) sh;
        // Returning null sets no draggable range, so with onCheckCanDrop always true a row can be
        // dropped at any position.
        return null;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final boolean onCheckCanStartDrag(RecyclerView.ViewHolder sh, int position, int tX, int tY) {
        final View dragHandle = ((CategoriesFragment.ViewHolder) sh).dragHandle;
        // The left and top edges are inclusive and the right and bottom edges are exclusive: a
        // handle at left 600 with width 96 accepts tX from 600 to 695.
        return tX >= dragHandle.getLeft() && tX < dragHandle.getLeft() + dragHandle.getWidth()
                && tY >= dragHandle.getTop() && tY < dragHandle.getTop() + dragHandle.getHeight();
    }

    @Override
    public final void onMoveItem(int fromPosition, int toPosition) {
        // The item is removed first and then inserted at toPosition in the shortened list, so it
        // ends at index toPosition. For example, moving 0 to 2 in [A,B,C,D] gives [B,C,D] and then
        // [B,C,A,D]. The order is saved after every step, not only when the drag ends.
        items.add(toPosition, items.remove(fromPosition));
        fragment.saveOrder();
    }

    @Override
    public final boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public final void onItemDragStarted(int position) {
    }

    @Override
    public final void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        notifyDataSetChanged();
    }
}
