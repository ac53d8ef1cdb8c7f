package at.markushi.expensemanager.view.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;

import butterknife.ButterKnife;

import com.google.android.gms.Fw;
import com.google.android.gms.Pj;
import com.google.android.gms.U5;
import com.google.android.gms.l8;
import com.google.android.gms.wj;

import java.util.ArrayList;

/**
 * RecyclerView-style adapter over a list of Category items, with stable ids.
 */
public final class CategoryListAdapter extends wj
        implements U5 {

    public final LayoutInflater inflater;
    public final Fw listener;
    public final ArrayList items;
    public final CategoriesFragment fragment;

    public CategoryListAdapter(CategoriesFragment fragment, l8 context, ArrayList _dataset, Fw listener) {
        this.fragment = fragment;
        // stable ids may only be switched while no observers are registered
        if (aux.aux()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        // Enables stable ids. Ids come from Aux(int).
        Aux = true;
        this.items = _dataset;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }


    @Override
    public final long Aux(int position) {
        // The id is the hash of the category id string, so two categories whose ids hash alike get
        // the same item id.
        return ((Category) items.get(position)).getId().hashCode();
    }

    @Override
    public final Pj COn(ViewGroup parent, int viewType) {
        final View v = inflater.inflate(R.layout.list_item_category_simple, parent, false);

        final CategoriesFragment.ViewHolder vh = new CategoriesFragment.ViewHolder(v);

        ButterKnife.bind(vh, v);

        // The listener is attached once per created holder and reused for every later binding of
        // that holder.
        v.setOnClickListener(new CategoryClickListener(vh, listener));

        return vh;
    }

    @Override
    public final void Con(Pj viewHolder, int position) {
        final CategoriesFragment.ViewHolder holder = (CategoriesFragment.ViewHolder) viewHolder;

        final Category item = (Category) items.get(position);
        holder.category = item;
        holder.imgIcon.set(item);
        holder.txtLabel.setText(item.getName());
    }

    public final void Nul(Pj sh) {
        final CategoriesFragment.ViewHolder holder = (CategoriesFragment.ViewHolder) sh;
    }

    @Override
    public final int aux() {
        return items.size();
    }

    /**
     * True when (tX, tY) falls inside the drag handle. Left and top edges count, far edges don't:
     * a handle at left 100 with width 40 accepts tX from 100 to 139.
     */
    public final boolean nul(Pj sh, int tX, int tY) {
        final View dragHandle = ((CategoriesFragment.ViewHolder) sh).dragHandle;
        return tX >= dragHandle.getLeft() && tX < dragHandle.getLeft() + dragHandle.getWidth()
                && tY >= dragHandle.getTop() && tY < dragHandle.getTop() + dragHandle.getWidth();
    }
}
