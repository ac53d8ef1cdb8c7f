/*
 * Shows the categories in a list dialog where mode 0 picks one category and mode 1 picks several
 * with checkboxes and a select-all row. onCreate reads the mode before onCreateDialog builds the
 * view, loads and sorts the categories and attaches a CategoryAdapter that reads selectedIds.
 * Clicks update selectedIds and refresh the adapter. The result leaves as a sticky EventBus post:
 * a single category on item click, or the chosen ids when OK is pressed.
 */
package at.markushi.expensemanager.view.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.MultiFactory;
import com.google.android.gms.TransactionQueries;
import com.google.android.gms.d2;
import com.google.android.gms.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public class CategorySelectionDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener, DialogInterface.OnClickListener {

    /**
     * Ids of the checked categories in multi-selection mode. Because it is a set, toggling the
     * same id twice leaves it out, and duplicates in the passed-in array collapse.
     */
    public final HashSet<String> selectedIds = new HashSet<>();
    @BindView(R.id.select_all)
    View selectAllView;
    @BindView(R.id.select_all_checkbox)
    CheckBox selectAllCheckBox;
    @BindView(R.id.list)
    ListView list;
    public CategoryAdapter adapter;
    // 0: select a single category, 1: select multiple categories
    public int mode = 0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_filter_categories, null);
        ButterKnife.bind(this, view);
        builder.setView(view);

        builder.setNegativeButton(android.R.string.cancel, null);

        // The "selection" argument goes to the category query unchanged. The loaded list is
        // ordered by parent before it reaches the adapter, so list positions follow that order.
        String selection = getArguments().getString("selection");
        ArrayList sorted = TransactionQueries.sortCategoriesByParent(TransactionQueries.loadCategories(getActivity(), accountId, selection));

        if (mode == 1) {
            builder.setPositiveButton(android.R.string.ok, this);
            builder.setTitle(R.string.select_categories);
            selectAllView.setVisibility(View.VISIBLE);

            String[] checkedCategories = getArguments().getStringArray("checkedCategories");
            // Preselects the ids from the "checkedCategories" argument. The select-all box starts
            // checked only when the count of preselected ids equals the number of loaded
            // categories, for example 5 of 5.
            Collections.addAll(selectedIds, checkedCategories);

            selectAllCheckBox.setChecked(selectedIds.size() == sorted.size());

        } else if (mode == 0) {
            builder.setTitle(R.string.select_category);
            selectAllView.setVisibility(View.GONE);
        }

        adapter = new CategoryAdapter(this, getActivity(), sorted);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);

        return builder.create();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode is read here because onCreate runs before onCreateDialog, which branches on it.
        // A missing argument falls back to single selection.
        mode = getArguments().getInt("mode", 0);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // called when the positive button is clicked
        ArrayList<String> ids;

        // check if all selected
        if (selectedIds.size() == adapter.getCount()) {
            // When every category is selected, a sticky MultiFactory built with 14 is posted
            // instead of the id array, and the method returns.
            EventBus.getDefault().postSticky(new MultiFactory(14));
            return;
        }

        Iterator<String> iterator = selectedIds.iterator();
        ids = new ArrayList<>();

        while (iterator.hasNext()) {
            ids.add(iterator.next());
        }

        // Otherwise the set is copied into an array, and that String[] itself is posted sticky.
        // The order of ids follows the HashSet's iteration order, not the list order.
        String[] selected = ids.toArray(new String[ids.size()]);

        EventBus.getDefault().postSticky(selected);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        Category clickedCategory = (Category) adapter.getItem(position);

        // In multi mode a click only toggles the id and redraws the rows. The dialog stays open
        // until OK or cancel is pressed.
        if (mode == 1) {
            if (selectedIds.contains(clickedCategory.getId())) {
                selectedIds.remove(clickedCategory.getId());
            } else {
                selectedIds.add(clickedCategory.getId());
            }

            adapter.notifyDataSetChanged();
            return;
        }

        EventBus instance = EventBus.getDefault();
        // In single mode the clicked category is wrapped in a d2 event, posted sticky, and the
        // dialog closes.
        d2 event = new d2();
        event.aux = clickedCategory;
        instance.postSticky(event);

        dismiss();
    }

    @OnClick(R.id.select_all)
    public void onSelectAllClicked() {
        // The box's state before the click decides the direction. If it was checked, every listed
        // id is removed; otherwise every listed id is added. The box is then flipped to match.
        boolean checked = selectAllCheckBox.isChecked();
        selectAllCheckBox.setChecked(!checked);

        String categopryId;

        for (int i = 0; i < adapter.getCount(); i++) {
            categopryId = ((Category) adapter.getItem(i)).getId();

            if (checked) {
                selectedIds.remove(categopryId);
            } else {
                selectedIds.add(categopryId);
            }
        }

        adapter.notifyDataSetChanged();
    }
}
