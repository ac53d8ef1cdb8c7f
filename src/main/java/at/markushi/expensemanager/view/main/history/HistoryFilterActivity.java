/*
 * Bottom-sheet screen where the user picks a transaction type and a set of categories for the
 * history list. A Filter arrives in the "data" extra, or a default of type 2 with no ids is made,
 * and is shared with CategoryAdapter. Row taps and the select-all row edit that same Filter in
 * place. When the sheet collapses or the screen finishes, the spinner choice and checkbox state
 * are written into the Filter. It then goes back as the "data" extra with RESULT_OK, where an
 * empty id list stands for all categories.
 */
package at.markushi.expensemanager.view.main.history;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.view.main.CategoryHolder;
import at.markushi.expensemanager.view.widget.bottomsheet.BottomSheet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.BaseThemedActivity;
import com.google.android.gms.TransactionQueries;
import com.google.android.gms.a2;
import com.google.android.gms.h1;

import java.util.ArrayList;

public class HistoryFilterActivity
        extends BaseThemedActivity
        implements a2, h1 {

    @BindView(R.id.transaction_type)
    Spinner transactionType;

    @BindView(R.id.all_categories)
    View allCategories;

    @BindView(R.id.all_categories_checkbox)
    CheckBox allCategoriesCheckbox;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.bottom_sheet)
    BottomSheet bottomSheet;

    @BindView(R.id.transaction_type_container)
    View transactionTypeContainer;

    @BindView(R.id.transaction_type_divider)
    View transactionTypeDivider;

    public CategoryAdapter categoryAdapter;
    public boolean showType;
    /**
     * Shared with CategoryAdapter, so changes made here show up on its next bind.
     */
    public Filter filter;

    @Override
    public final int getThemeResId() {
        return R.style.AppTheme_BottomSheet_Dark;
    }

    @Override
    public final void finish() {
        // Spinner positions 1 and 2 map to types 0 and 1, anything else to type 2
        int position = transactionType.getSelectedItemPosition();
        if (position == 1) {
            filter.type = 0;
        } else if (position == 2) {
            filter.type = 1;
        } else {
            filter.type = 2;
        }
        // With the select-all box checked, the result carries an empty list rather than every id.
        if (allCategoriesCheckbox.isChecked()) {
            filter.categories.clear();
        }
        Intent data = new Intent();
        data.putExtra("data", filter);
        setResult(RESULT_OK, data);
        super.finish();
        // Called after super.finish, this turns off the exit animation, as onCreate does for the
        // entry.
        overridePendingTransition(0, 0);
    }

    /**
     * The sheet was dragged or flung closed: close the screen, which returns the filter.
     */
    @Override
    public final void onCollapsed() {
        finish();
    }

    /**
     * Flips one category's membership and rebinds only that row, with no adapter notification. Any
     * single tap unchecks the select-all box, including a tap that adds the last missing category.
     */
    public final void toggleCategory(CategoryHolder categoryHolder, Category category) {
        allCategoriesCheckbox.setChecked(false);
        boolean isChecked;
        if (filter.categories.contains(category.getId())) {
            filter.categories.remove(category.getId());
            isChecked = false;
        } else {
            filter.categories.add(category.getId());
            isChecked = true;
        }
        categoryHolder.bind(category, isChecked);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_history_filter);
        ButterKnife.bind(this);
        this.bottomSheet.setListener(this);
        // The peak height is 312 dp converted to pixels; unit 1 is TypedValue.COMPLEX_UNIT_DIP.
        this.bottomSheet.setPeakSize((int) TypedValue.applyDimension(1, 312.0f, getResources().getDisplayMetrics()));
        this.list.setNestedScrollingEnabled(true);
        showType = getIntent().getBooleanExtra("showType", true);
        filter = getIntent().getParcelableExtra("data");
        // Type 2 maps to spinner position 0 below.
        if (filter == null) {
            filter = new Filter(2, new ArrayList(0));
        }
        transactionTypeContainer.setVisibility(showType ? View.VISIBLE : View.GONE);
        transactionTypeDivider.setVisibility(showType ? View.VISIBLE : View.GONE);
        ArrayList categories = TransactionQueries.sortCategoriesByParent(TransactionQueries.loadCategories(this, account.getId(), null));
        // The default category is appended after the sorted list, so it is the last row.
        categories.add(TransactionQueries.createDefaultCategory(this, account.getId()));
        categoryAdapter = new CategoryAdapter(this, categories, filter, this);
        this.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.list.setAdapter(categoryAdapter);
        int type = filter.type;
        // This is the inverse of the mapping in finish: type 0 selects position 1, type 1 selects
        // position 2, and anything else selects position 0.
        transactionType.setSelection(type == 0 ? 1 : type == 1 ? 2 : 0);
        // The box starts checked when no ids are chosen or when their count equals the row count,
        // for example 5 ids for 5 rows.
        allCategoriesCheckbox.setChecked(filter.categories.isEmpty() || filter.categories.size() == categories.size());
    }

    /**
     * The box is toggled first and then mirrored in the filter. Checked fills the list with every
     * shown category's id, and unchecked empties it. Either way, all rows are rebound.
     */
    @OnClick({R.id.all_categories})
    public void onAllCategoriesClicked() {
        allCategoriesCheckbox.toggle();
        if (allCategoriesCheckbox.isChecked()) {
            Filter adapterFilter = categoryAdapter.filter;
            adapterFilter.categories.clear();
            for (Category category : categoryAdapter.categories) {
                adapterFilter.categories.add(category.getId());
            }
            categoryAdapter.notifyDataSetChanged();
        } else {
            categoryAdapter.filter.categories.clear();
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Filter passed between HistoryFragment and this screen; the type and the category ids are its
     * only fields.
     */
    public static class Filter implements Parcelable {
        public static final Creator<Filter> CREATOR = new FilterCreator();
        public ArrayList<String> categories;
        public int type;

        public Filter(int type, ArrayList<String> categories) {
            this.type = type;
            this.categories = categories;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.type);
            parcel.writeStringList(this.categories);
        }

        public Filter(Parcel in) {
            this.type = in.readInt();
            // Reads in the same order writeToParcel writes: the int type first, then the string
            // list.
            this.categories = in.createStringArrayList();
        }
    }
}
