/*
 * Lists one category's transactions that have a positive amount and were recorded between two
 * times, reading the rows through a cursor from the Store singleton. The category and the bounds
 * come from newInstance arguments, saved state or update(), and the bounds are kept in seconds.
 * onResume builds a fresh cursor and then either creates the adapter or swaps in the new cursor.
 * Tapping a row opens an edit screen for that transaction, chosen by its type.
 */
package at.markushi.expensemanager.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.ResourceCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.activities.NewExpenseActivity;
import at.markushi.expensemanager.activities.NewIncomeActivity;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.ui.UnitTextView;

import butterknife.InjectView;
import butterknife.Views;

import com.actionbarsherlock.app.SherlockFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TransactionListFragment extends SherlockFragment implements AdapterView.OnItemClickListener {

    @InjectView(R.id.listview)
    ListView listView;

    /**
     * Bounds in whole seconds, since milliseconds are divided by 1000: 5,999 ms becomes 5. The
     * recorded column is compared in the same unit.
     */
    private long from;
    private long to;

    private int categoryId;

    TransactionAdapter adapter;

    public static TransactionListFragment newInstance(int categoryId, Calendar from, Calendar to) {
        TransactionListFragment fragment = new TransactionListFragment();

        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        args.putLong("from", from.getTimeInMillis() / 1000);
        args.putLong("to", to.getTimeInMillis() / 1000);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_transaction_list, container, false);
        Views.inject(this, root);

        // Saved state takes priority over the arguments, so values set by update() survive
        // recreation.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            restoreState(getArguments());
        }

        return root;
    }


    @Override
    public void onResume() {
        super.onResume();

        // A new cursor on each resume picks up rows that changed while the fragment was paused,
        // and changeCursor closes the previous cursor.
        Cursor cursor = createCursor();

        if (adapter == null) {
            adapter = new TransactionAdapter(getActivity(), R.layout.list_item_transaction, cursor, 0);
        } else {
            adapter.changeCursor(cursor);
        }
        // The adapter is attached only once, so later resumes do not reset the list.
        if (listView.getAdapter() != adapter) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
    }

    /**
     * Before the first onResume there is no adapter yet, so the values are only stored, and
     * onResume later queries with them.
     */
    public void update(int categoryId, Calendar from, Calendar to) {
        this.categoryId = categoryId;
        this.from = from.getTimeInMillis() / 1000;
        this.to = to.getTimeInMillis() / 1000;

        if (adapter != null) {
            Cursor cursor = createCursor();
            adapter.changeCursor(cursor);
        }
    }

    private Cursor createCursor() {
        // Both bounds are exclusive, so a row recorded exactly at from or at to is left out. The
        // three values are bound as strings through the placeholders.
        Cursor cursor = Store.getInstance().getTransactionCursor(
                "category_id = ? AND recorded > ? AND recorded < ? AND amount > 0",
                new String[]{
                        String.valueOf(categoryId),
                        String.valueOf(from),
                        String.valueOf(to)
                }
        );
        return cursor;
    }

    private void restoreState(Bundle b) {
        to = b.getLong("to");
        from = b.getLong("from");
        categoryId = b.getInt("categoryId");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("from", from);
        outState.putLong("to", to);
        outState.putInt("categoryId", categoryId);
    }

    class TransactionAdapter extends ResourceCursorAdapter {

        private final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        private final DateFormat dayFormat = new SimpleDateFormat("EEE");

        public TransactionAdapter(Context context, int layout, Cursor c, int flags) {
            super(context, layout, c, flags);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ViewHolder holder;
            // Keeps the row's child views in its tag so that recycled rows skip the lookups.
            if (view.getTag() == null) {
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            Calendar date = Calendar.getInstance();
            // recorded is stored in seconds and multiplied by 1000 to get milliseconds for
            // Calendar.
            date.setTimeInMillis(cursor.getLong(cursor.getColumnIndex("recorded")) * 1000);
            double amount = cursor.getDouble(cursor.getColumnIndex("amount"));
            String note = cursor.getString(cursor.getColumnIndex("note"));

            holder.date.setText(dateFormat.format(date.getTime()));
            holder.day.setText(dayFormat.format(date.getTime()));
            holder.amount.setValue(amount, true);
            holder.note.setText(note);
        }

        class ViewHolder {
            public TextView date;
            public TextView day;
            public TextView note;
            public UnitTextView amount;

            public ViewHolder(View view) {
                date = (TextView) view.findViewById(R.id.when);
                day = (TextView) view.findViewById(R.id.day);
                note = (TextView) view.findViewById(R.id.label);
                amount = (UnitTextView) view.findViewById(R.id.amount);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> listview, View view, int position, long id) {
        Cursor c = adapter.getCursor();
        if (c != null) {
            // Moves the adapter's cursor to the tapped row before reading its id and type.
            if (c.moveToPosition(position)) {
                int transactionId = c.getInt(c.getColumnIndex("_id"));
                int type = c.getInt(c.getColumnIndex("type"));

                Intent i;
                // types 4 and 6 are edited in the income screen
                if (4 == type || 6 == type) {
                    i = new Intent(getActivity(), NewIncomeActivity.class);
                    // Both screens receive the row id under the same billId extra.
                    i.putExtra("billId", transactionId);
                } else {
                    i = new Intent(getActivity(), NewExpenseActivity.class);
                    i.putExtra("billId", transactionId);
                }
                startActivity(i);
            }
        }
    }
}
