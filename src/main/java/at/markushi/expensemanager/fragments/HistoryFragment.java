/*
 * Shows transaction history grouped into expandable sections, filtered either by one category or
 * by all categories (id 0). The chosen category id comes from saved state first, then fragment
 * arguments, and is applied in onResume. It is applied either through a filter submenu in the
 * action bar or through a side list (timeFrameListView) when the layout has one. Every selection
 * path ends in onCategorySelected, which tints the list edge effect, asks the hosting HomeActivity
 * to change the action bar, and creates or refreshes the tree adapter from a Store cursor. Tapping
 * a transaction opens the expense or income editor depending on its type.
 */
package at.markushi.expensemanager.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.activities.HomeActivity;
import at.markushi.expensemanager.activities.NewExpenseActivity;
import at.markushi.expensemanager.activities.NewIncomeActivity;
import at.markushi.expensemanager.adapters.CategorySpinnerAdapter;
import at.markushi.expensemanager.adapters.GroupedTransactionsTreeAdapter;
import at.markushi.expensemanager.data.Category;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.ui.EdgeEffectExpandableListView;

import butterknife.InjectView;
import butterknife.Views;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.internal.widget.IcsAdapterView;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends SherlockFragment implements IcsAdapterView.OnItemSelectedListener,
        GroupedTransactionsTreeAdapter.EditListener, AdapterView.OnItemClickListener, NamedFragment, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Bundle key used both for the factory argument and for saved instance state.
     */
    public static final String KEY_CATEGORY_ID = "categoryId";

    /**
     * Category id currently shown; -1 means none chosen yet, which later lookups treat as the
     * all-categories entry with id 0.
     */
    private int selectedCategoryId = -1;
    /**
     * Maps category id to Category for menu clicks and restored ids; key 0 holds the
     * all-categories entry built in onCreate.
     */
    private final SparseArray<Category> categories = new SparseArray<Category>();
    /**
     * Store categories without the all entry, in the order the filter submenu lists them.
     */
    private final List<Category> categoryList = new ArrayList<Category>();
    private CategorySpinnerAdapter spinnerAdapter;
    private View root;
    private GroupedTransactionsTreeAdapter adapter;
    /**
     * Stays null when the filter submenu is not added, so icon updates check it first.
     */
    private SubMenu filterMenu;

    private int groupingType;
    private Boolean showIncomes;


    @InjectView(R.id.listview)
    protected EdgeEffectExpandableListView listView;

    @InjectView(R.id.list_timeframe)
    protected ListView timeFrameListView;

    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
        return fragment;
    }

    /**
     * Opens the history already filtered to categoryId; onCreateView reads it unless saved state
     * holds an id.
     */
    public static HistoryFragment newInstance(int categoryId) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        categoryList.clear();
        categories.clear();

        // Synthetic entry with id 0 stands for all categories; onCategorySelected treats id 0 as
        // no filter.
        Category all = new Category(0, 0, getString(R.string.all_categories), 0);

        categoryList.addAll(Store.getInstance().getCategories(true));
        categories.put(0, all);
        for (Category c: categoryList) {
            categories.put(c.id, c);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_history, menu);

        MenuItem addIncome = menu.findItem(R.id.menu_new_income);
        boolean incomeFeatureEnabled = Store.getInstance().getSetting("feature.income", false, Boolean.class);
        addIncome.setVisible(incomeFeatureEnabled);

        boolean fixedSliding = getResources().getBoolean(R.bool.fixed_sliding_menu);
        // The submenu is only built when fixed_sliding_menu is false; its items use group 1 with
        // the category id as item id, which onOptionsItemSelected relies on.
        if (!fixedSliding) {
            filterMenu = menu.addSubMenu(0, R.id.menu_filter, 0, R.string.filter);
            filterMenu.setIcon(R.drawable.ic_action_filter);
            filterMenu.getItem().setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            // Item id 0 matches the all-categories key in categories.
            filterMenu.add(1, 0, 0, R.string.all_categories);
            for (Category c : categoryList) {
                filterMenu.add(1, c.id, 0, c.name);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        int group = item.getGroupId();
        // Group 1 holds only filter entries, so the item id is a category id; an id missing from
        // the map yields null, which onCategorySelected ignores.
        if (group == 1) {
            this.onCategorySelected(categories.get(item.getItemId()));
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Saved state is checked before arguments, so a recreated fragment keeps the later choice
        // instead of the initial filter.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CATEGORY_ID)) {
            selectedCategoryId = savedInstanceState.getInt(KEY_CATEGORY_ID);
        } else if (getArguments() != null && getArguments().containsKey(KEY_CATEGORY_ID)) {
            selectedCategoryId = getArguments().getInt(KEY_CATEGORY_ID);
        }


        root = inflater.inflate(R.layout.fragment_history, container, false);
        // Fills listView and timeFrameListView; onResume checks timeFrameListView for null to
        // choose how the category is applied.
        Views.inject(this, root);

        // Attaches the empty view after a 100 ms delay on a handler created on the main thread;
        // until it runs the list has no empty placeholder.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setEmptyView(root.findViewById(R.id.empty));
            }
        }, 100);

        root.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));

        return root;
    }

    /**
     * Opens the editor for a tapped row; returns true even when the cursor is null, so the click
     * is always consumed.
     */
    ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

            Cursor cursor = adapter.getChild(groupPosition, childPosition);
            if (cursor != null) {
                // Columns are looked up by name on the child cursor returned by getChild.
                int transactionId = cursor.getInt(cursor.getColumnIndex("_id"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));

                // types 4 and 6 are incomes
                Intent i;
                if (4 != type && 6 != type) {
                    i = new Intent(getActivity(), NewExpenseActivity.class);
                    i.putExtra("billId", transactionId);
                } else {
                    i = new Intent(getActivity(), NewIncomeActivity.class);
                    i.putExtra("billId", transactionId);
                }

                getActivity().startActivity(i);
            }
            return true;
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // Settings are re-read on every resume; grouping defaults to 2 and the income flag to
        // false.
        groupingType = Store.getInstance().getSetting("feature.grouping", 2, Integer.class);
        showIncomes = Store.getInstance().getSetting("feature.income", false, Boolean.class);

        // Fallback entry with id 0 for when the stored id has no category.
        Category all = new Category(this.getString(R.string.all_categories), 0);
        all.id = 0;

        if (timeFrameListView == null) {

            // -1 maps to key 0; an id with no entry in the map, such as one removed from the
            // store, gives null and falls back to all.
            Category category = this.categories.get(selectedCategoryId == -1 ? 0 : selectedCategoryId);
            if (category == null) {
                category = all;
            }
            onCategorySelected(category);
        } else {

            // Local list shadows the field; inserting all at index 0 makes position 0 the row
            // getSelectedPosition falls back to.
            List<Category> categoryList = Store.getInstance().getCategories(true);
            categoryList.add(0, all);

            spinnerAdapter = new CategorySpinnerAdapter(getActivity(), R.layout.list_item_category_checkable, 0, categoryList);

            timeFrameListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            timeFrameListView.setAdapter(spinnerAdapter);
            // Checks the row of the stored id and then applies that same row, so the highlighted
            // row matches the loaded data.
            timeFrameListView.setItemChecked(getSelectedPosition(), true);
            timeFrameListView.setOnItemClickListener(this);


            this.onItemSelected(getSelectedPosition());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView before arguments are consulted.
        outState.putInt(KEY_CATEGORY_ID, selectedCategoryId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Passes a null cursor to the adapter and drops it, so the next onCategorySelected
            // builds a fresh adapter for the new list view.
            adapter.changeCursor(null);
            adapter = null;
        }
    }




    /**
     * Only valid after onResume has set spinnerAdapter; an unset id or one the adapter reports as
     * -1 gives row 0, the all entry.
     */
    private int getSelectedPosition() {
        int selectedPosition = 0;
        if (selectedCategoryId != -1) {
            int position = spinnerAdapter.getCategoryPosition(selectedCategoryId);
            if (position != -1) {
                selectedPosition = position;
            }
        }
        return selectedPosition;
    }

    /**
     * Returns a string resource id, not text.
     */
    public static int getTitle() {
        return R.string.history;
    }

    /**
     * Same type rule as the child click: 4 and 6 open the income editor, anything else the expense
     * editor, both with the id under billId.
     */
    @Override
    public void onEdit(int transactionId, int type) {
        Intent i;
        if (4 != type && 6 != type) {
            i = new Intent(getActivity(), NewExpenseActivity.class);
            i.putExtra("billId", transactionId);
        } else {
            i = new Intent(getActivity(), NewIncomeActivity.class);
            i.putExtra("billId", transactionId);
        }
        startActivity(i);
    }

    @Override
    public void onItemSelected(IcsAdapterView<?> parent, View view, int position, long id) {
        this.onItemSelected(position);
    }

    /**
     * Sends an analytics event, then resolves the row through spinnerAdapter; shared by the
     * spinner callback and the side list click.
     */
    private void onItemSelected(int position) {
        EasyTracker.getTracker().sendEvent("Clicks", "Button", "ChangeCategory", 0L);
        Category c = spinnerAdapter.getItem(position);
        this.onCategorySelected(c);
    }

    private void onCategorySelected(Category category) {
        // A null category, such as an unknown menu id, leaves everything unchanged.
        if (category != null) {
            this.selectedCategoryId = category.id;
            // Incomes are requested only for the all-categories view and only when the income
            // setting is on; a single category always passes false.
            boolean showIncomes = false;

            if (category.id == 0) {
                if(filterMenu != null) {
                    filterMenu.setIcon(R.drawable.ic_action_filter);
                }
                showIncomes = Store.getInstance().getSetting("feature.income", false, Boolean.class);
            } else {
                if(filterMenu != null) {
                    filterMenu.setIcon(R.drawable.ic_action_filter_active);
                }
            }

            Bundle args = new Bundle();
            args.putInt(KEY_CATEGORY_ID, selectedCategoryId);
            args.putBoolean("showIncomes", showIncomes);

            // Edge color is a more saturated, darker shade of the category color: saturation times
            // 1.25 capped at 1, value times 0.75; for example S 0.6, V 0.8 becomes S 0.75, V 0.6,
            // and S 0.9 is capped at 1.
            if (category.id != 0) {
                float[] hsv = new float[3];
                Color.colorToHSV(category.color, hsv);
                hsv[1] = Math.min(1f, hsv[1] * 1.25f);
                hsv[2] = hsv[2] * 0.75f;
                int color = Color.HSVToColor(hsv);
                this.listView.setEdgeEffectColor(color);
            } else {
                this.listView.setEdgeEffectColor(Color.BLACK);
            }

            Drawable nextDrawable;
            if (category.id == 0) {
                nextDrawable = this.getResources().getDrawable(R.drawable.ab_stacked_solid_cash);
            } else {
                nextDrawable = new ColorDrawable(category.color);
            }

            ((HomeActivity) this.getActivity()).requestActionBarTransition(nextDrawable, category.id == 0 ? this.getString(R.string.history) : category.name);

            //Create adapter
            Cursor cursor = Store.getInstance().getGroupedHistoryGroupsCursor(category.id, groupingType, showIncomes);
            // The first call after onCreateView or onDestroyView builds the adapter and opens
            // group 0; later calls reuse it with the new cursor.
            if (adapter == null) {

                adapter = new GroupedTransactionsTreeAdapter(this.getActivity(), showIncomes, cursor, groupingType);
                listView.setOnChildClickListener(onChildClickListener);
                listView.setAdapter(adapter);
                // The animated expandGroup overload exists only from API 14, so older devices
                // expand without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    listView.expandGroup(0, true);
                } else {
                    listView.expandGroup(0);
                }
            } else {
                // Updates the adapter's grouping and income flag, then swaps in the new cursor and
                // notifies the list.
                adapter.update(groupingType, showIncomes, false);
                adapter.changeCursor(cursor);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onNothingSelected(IcsAdapterView<?> parent) {
        //do nothing
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.onItemSelected(position);
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.history);
    }

    /**
     * Returns -1 until a category has been applied or restored.
     */
    public int getSelectedCategoryId() {
        return selectedCategoryId;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, final Bundle args) {
        return new AsyncTaskLoader<Cursor>(getActivity()) {
            @Override
            public Cursor loadInBackground() {
                return Store.getInstance().getHistoryCursor(args.getBoolean("showIncomes"), args.getInt(KEY_CATEGORY_ID));
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
