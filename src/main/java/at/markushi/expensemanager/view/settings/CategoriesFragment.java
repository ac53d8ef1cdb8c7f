/*
 * Lists an account's categories with parents first, lets rows be reordered by dragging, and saves
 * the new order. onViewCreated wires the back arrow, the add button and a RecyclerView whose
 * adapter is wrapped by a drag-and-drop manager, then loads the categories and registers on the
 * event bus. saveOrder writes each row's index as its sort value and posts an event of the type
 * this fragment subscribes to. onEvent reloads on that event unless a drag is in progress.
 */
package at.markushi.expensemanager.view.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.view.widget.CategoryIconView;

import com.google.android.gms.BaseFragment;
import com.google.android.gms.Fw;
import com.google.android.gms.TransactionQueries;
import com.google.android.gms.W1;
import com.google.android.gms.w4;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The visible categories in their order, each sub category after its parent. A row opens the
 * category, the handle drags it to a new place (the order is saved at once) and the button adds
 * a category.
 */
public class CategoriesFragment extends BaseFragment implements View.OnClickListener {

    public RecyclerView list;
    /**
     * The adapter is built with this list, and it is cleared and refilled in place rather than
     * replaced.
     */
    public ArrayList items = new ArrayList();
    public CategoryListAdapter adapter;
    public RecyclerViewDragDropManager dragDropManager;

    @Override
    public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_categories, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(this);
        view.findViewById(R.id.fab).setOnClickListener(new W1(0, this));

        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CategoryListAdapter(this, getActivity(), items, new Fw(this));
        dragDropManager = new RecyclerViewDragDropManager();
        // The RecyclerView gets the manager's wrapped adapter, not adapter itself, so drag
        // gestures pass through the manager before the rows move.
        list.setAdapter(dragDropManager.createWrappedAdapter(adapter));
        dragDropManager.attachRecyclerView(list);
        loadCategories();
        EventBus.getDefault().register(this);
    }

    public final void loadCategories() {
        items.clear();
        // The load runs synchronously on the calling thread. Here that is always the main thread,
        // from onViewCreated or the MAIN-mode onEvent.
        items.addAll(TransactionQueries.sortCategoriesByParent(TransactionQueries.loadCategories(getActivity(), accountId, null)));
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores each category's place in the list as its sort value.
     */
    public final void saveOrder() {
        // Every row is saved, whether it moved or not. With three rows, for example, the sort
        // values become 0, 1 and 2 in list order.
        for (int i = 0; i < items.size(); i++) {
            Category category = (Category) items.get(i);
            category.setSort(i);
            category.save(database.getDataStore());
        }
        // This fragment receives the event too, so it reloads from the store unless a drag is
        // still active at that moment.
        EventBus.getDefault().post(new w4());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(w4 event) {
        // Skipping the reload during a drag keeps items from being cleared and refilled under the
        // row being dragged.
        if (dragDropManager != null && !dragDropManager.isDragging()) {
            loadCategories();
        }
    }

    public void onFabClicked() {
        startActivity(new Intent(getActivity(), CategoryActivity.class));
    }

    @Override
    public final void onClick(View v) {
        getActivity().onBackPressed();
    }

    @Override
    public final void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // The manager is released together with the view. The next onViewCreated makes a new
        // manager and a new adapter.
        dragDropManager.release();
        super.onDestroyView();
    }

    /**
     * A draggable row holder. CategoriesFragment$ViewHolder_ViewBinding fills imgIcon, txtLabel
     * and dragHandle, and category is a plain field for the row's category.
     */
    public static class ViewHolder extends AbstractDraggableItemViewHolder {
        public Category category;
        public CategoryIconView imgIcon;
        public TextView txtLabel;
        public View dragHandle;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
