/*
 * Lists the transactions that serve as templates of visible schedules, reusing the query and
 * loading of TransactionListFragment with its own layout, empty-state view and back arrow.
 * onViewCreated narrows the inherited query and reloads the list. The floating button opens
 * TransactionActivity with type 2 and visibility false.
 */
package at.markushi.expensemanager.view.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.main.transaction.TransactionActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class SchedulesFragment extends TransactionListFragment implements View.OnClickListener {
    @BindView(R.id.view_empty_list_description)
    TextView emptyListDescription;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.empty)
    View empty;

    @Override
    public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        // Supplies the schedules layout to the parent, which is where the toolbar, empty view and
        // fab bound here come from.
        return inflater.inflate(R.layout.fragment_schedules, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyListDescription.setText(R.string.schedules_description);
        toolbar.setNavigationOnClickListener(this);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        // only list transactions that serve as templates of visible schedules
        query.aUX = 2;
        query.AUX = "id IN (SELECT templateId FROM Schedule WHERE visible = 1)";
        // Changing the query alone does not refresh the list; the reload applies the new filter.
        reloadTransactions();
    }

    @Override
    public final void updateEmptyState(boolean keepUiState) {
        super.updateEmptyState(keepUiState);
        // The empty-state view is shown exactly when the argument is true, on top of whatever the
        // parent does.
        empty.setVisibility(keepUiState ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onClick(View v) {
        // The toolbar's back arrow goes through the host activity's back handling.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.fab)
    public void onFabClicked() {
        Intent intent = new Intent(getActivity(), TransactionActivity.class);
        // These two extras tell TransactionActivity how to open; the list here only shows
        // templates of visible schedules.
        intent.putExtra("type", 2);
        intent.putExtra("visibility", false);
        startActivity(intent);
    }
}
