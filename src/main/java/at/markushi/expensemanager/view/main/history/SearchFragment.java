/*
 * Search screen with a back-arrow toolbar, a text field, and a child TransactionListFragment in
 * the content frame. SearchActionListener hands the typed query to that child. The field takes
 * focus and the keyboard is toggled on resume, and an empty view is shown or hidden by the boolean
 * callback.
 */
package at.markushi.expensemanager.view.main.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.settings.TransactionListFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.BaseFragment;
import com.google.android.gms.Mt;
import com.google.android.gms.ro;

public class SearchFragment
        extends BaseFragment
        implements ro, View.OnClickListener {
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.input)
    protected EditText txtInput;
    @BindView(R.id.content)
    protected FrameLayout content;
    @BindView(R.id.empty)
    protected View emptyView;

    /**
     * Showing returns early when the view is already visible, so the fade-in does not restart.
     * Hiding starts a fade-out but sets INVISIBLE at once.
     */
    @Override
    public final void AuX(boolean newValue) {
        if (newValue) {
            if (emptyView.getVisibility() == View.VISIBLE) {
                return;
            }
            emptyView.setVisibility(View.VISIBLE);
            // Alpha is reset to 0 before animating, so every fade-in starts from transparent.
            emptyView.setAlpha(0f);
            emptyView.animate().alpha(1f);
        } else {
            emptyView.animate().alpha(0f);
            emptyView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onPause() {
        Mt.pRN(getActivity(), txtInput);
        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        toolbar.setNavigationOnClickListener(this);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        emptyView.setVisibility(View.INVISIBLE);
        txtInput.setOnEditorActionListener(new SearchActionListener(this));
        // This runs only on a fresh start; after recreation the child fragment manager restores
        // the list already in the content frame.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.content, TransactionListFragment.newInstance(accountId, null, null), null)
                    .commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Focus is taken first so the keyboard brought up by toggleSoftInput types into the search
        // field.
        txtInput.requestFocus();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }

    @Override
    public final void onClick(View v) {
        // Clicks on the toolbar's back arrow act as a system back press.
        getActivity().onBackPressed();
    }

    @Override
    public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }
}
