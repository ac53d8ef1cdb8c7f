/*
 * Shows a list of transactions chosen by a filter object taken from the fragment arguments.
 * reloadTransactions turns each filter field that is set into a SQL condition, runs the query
 * through cupboard, and gives the cursor to the list adapter. The list reloads on creation and
 * whenever a w4 event is posted. Tapping a row opens SolidTransactionActivity for that row's id.
 * Cursors and the event bus registration are created in onViewCreated and reloads, and they are
 * released in onDestroyView.
 */
package at.markushi.expensemanager.view.settings;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.model.data.CategoryListData;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.view.main.transaction.SolidTransactionActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.BaseFragment;
import com.google.android.gms.Amount;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.TransactionQueries;
import com.google.android.gms.cOM9;
import com.google.android.gms.qo;
import com.google.android.gms.ro;
import com.google.android.gms.so;
import com.google.android.gms.to;
import com.google.android.gms.w4;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import nl.qbusict.cupboard.DatabaseCompartment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public static final String KEY_ACCID = "accountId";
    public static final String KEY_QUERY = "query";
    public static final String KEY_UIOPTIONS = "uiOptions";
    public cOM9 animationParams;
    public qo adapter;
    public Amount listHelper;

    public final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE");

    public boolean animateEnabled;
    public Date startTime;

    @BindView(R.id.list)
    protected ListView list;

    public Cursor cursor;
    public to uiOptions;
    public so query;

    /**
     * A null query or UI option is left out of the arguments, and onViewCreated then creates a
     * default one in its place.
     */
    public static TransactionListFragment newInstance(String accountId, to uiOptions, so query) {
        final Bundle args = new Bundle();
        args.putString(KEY_ACCID, accountId);
        if (query != null) {
            args.putSerializable(KEY_QUERY, query);
        }
        if (uiOptions != null) {
            args.putSerializable(KEY_UIOPTIONS, uiOptions);
        }

        final TransactionListFragment fragment = new TransactionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CategoryListData categoryData;

    public final void reloadTransactions() {
        // The "1 = 1" seed lets every filter below start with " AND", whichever of them are
        // present.
        final StringBuilder where = new StringBuilder("1 = 1");
        // This counts the filters that were appended. When it stays 0, no query runs and the list
        // keeps whatever it showed before.
        int whereArgCount = 0;

        // A null value means no visibility filter. Otherwise only visible rows (1) or only hidden
        // rows (0) are kept.
        if (query.AuX != null) {
            where.append(" AND visible = ")
                    .append(query.AuX ? "1" : "0");
            whereArgCount++;
        }

        // This value is placed into the selection in parentheses as a raw SQL expression.
        if (query.AUX != null) {
            where.append(" AND (")
                    .append(query.AUX)
                    .append(")");
            whereArgCount++;
        }

        if (query.aUX != null) {
            where.append(" AND type = ")
                    .append(query.aUX);
            whereArgCount++;
        }

        if (query.AUx != null) {
            // The "none" category matches rows with no categoryId. Any other category matches rows
            // where it is either the main category or the subcategory.
            if (query.AUx.getId().equals(Category.ID_NONE)) {
                where.append(" AND categoryId IS NULL ");
            } else {
                where.append(" AND (categoryId = '")
                        .append(query.AUx.getId())
                        .append("' OR subCategoryId = '")
                        .append(query.AUx.getId())
                        .append("') ");
            }
            whereArgCount++;
        }

        // Both ends of the dayId range are inclusive.
        if (query.aUx != null) {
            where.append(" AND dayId >= ")
                    .append(query.aUx.from)
                    .append(" AND dayId <= ")
                    .append(query.aUx.to);
            whereArgCount++;
        }

        // The full-text search is a lowercase prefix match: "Coffee" becomes the quoted, escaped
        // term 'coffee*'.
        if (query.auX != null) {
            where.append(" AND rowid IN (SELECT rowid FROM historySearch WHERE historySearch MATCH ")
                    .append(DatabaseUtils.sqlEscapeString(query.auX.toLowerCase(Locale.ROOT) + "*"))
                    .append(")");
            whereArgCount++;
        }

        where.append(" ORDER BY timestamp DESC");
        final String whereStr = whereArgCount == 0 ? null : where.toString();

        if (whereStr != null) {
            final DatabaseCompartment store = database.getDataStore();
            final Cursor transactionCursor = store.query(TransactionItem.class).withSelection(whereStr).getCursor();

            this.cursor = transactionCursor;

            // Without category data the cursor is kept but nothing is bound to the list.
            if (categoryData != null) {
                if (adapter == null) {
                    adapter = new qo(this, getActivity(), cursor);
                    list.setAdapter(adapter);
                } else {
                    // The previous cursor is closed here before the new one is handed to the
                    // adapter, so only one cursor stays open.
                    final Cursor oldCursor = adapter.getCursor();
                    if (oldCursor != null && !oldCursor.isClosed()) {
                        oldCursor.close();
                    }
                    adapter.swapCursor(cursor);
                }
                // A parent that implements ro is told whether the result is empty.
                updateEmptyState(adapter.isEmpty());
            }
        }
    }

    @Override
    public View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_transaction_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        final FragmentActivity baseContext = getActivity();

        animationParams = new cOM9(baseContext);

        final Bundle args = getArguments();
        if (args.containsKey(KEY_QUERY)) {
            query = (so) args.getSerializable(KEY_QUERY);
        } else {
            query = new so();
        }
        if (args.containsKey(KEY_UIOPTIONS)) {
            uiOptions = (to) args.getSerializable(KEY_UIOPTIONS);
        } else {
            uiOptions = new to();
        }

        animateEnabled = (boolean) Com3.aux(PreferenceKeys.INCOME_ENABLED);

        startTime = new Date();

        listHelper = new Amount(baseContext);

        list.setOnItemClickListener(this);

        // Categories are loaded before the first reload, because reloadTransactions only binds the
        // list when categoryData is set.
        categoryData = TransactionQueries.loadCategories(baseContext, accountId, null);
        reloadTransactions();

        // Registration happens after the first load, and it is matched by the unregister call in
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    public void updateEmptyState(boolean isEmpty) {
        final androidx.fragment.app.Fragment parent = this.getParentFragment();
        if (parent instanceof ro) {
            ((ro) parent).AuX(isEmpty);
        }
    }

    public final void startListAnimation() {
        // The list is hidden now, and ListEntranceAnimator type 1 makes it visible again 100 ms
        // later while animating its rows.
        list.setVisibility(View.INVISIBLE);
        list.postDelayed(new ListEntranceAnimator(1, this), 100L);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(w4 event) {
        reloadTransactions();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        final Cursor c = adapter.getCursor();
        // Nothing happens when there is no cursor or the position is outside it.
        if (c != null && c.moveToPosition(position)) {

            final String transactionId = c.getString(c.getColumnIndex("id"));
            final Intent intent = new Intent(getActivity(), SolidTransactionActivity.class);
            intent.putExtra("id", transactionId);

            final Activity activity = getActivity();

            try {
                if (view != null) {
                    // The new screen scales up from the bounds of the tapped row.
                    activity.startActivity(
                            intent,
                            ActivityOptions
                                    .makeScaleUpAnimation(view, 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight())
                                    .toBundle()
                    );
                } else {
                    activity.startActivity(intent);
                }
            } catch (SecurityException e) {
                // ignored
            }
        }
    }

    @Override
    public final void onDestroyView() {

        // The cursor is closed and detached before the adapter is dropped, so a later
        // reloadTransactions builds a new adapter.
        if (adapter != null) {
            final Cursor oldCursor = adapter.getCursor();
            if (oldCursor != null && !oldCursor.isClosed()) {
                oldCursor.close();
            }
            adapter.swapCursor(null);
            adapter = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
