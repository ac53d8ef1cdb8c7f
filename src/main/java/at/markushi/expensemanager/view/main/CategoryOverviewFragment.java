/*
 * Shows one category for a time span. The header holds the category's name and icon and the span's
 * label, and a pager gets an adapter built from this fragment and the child fragment manager.
 * onCreate loads the category and span from the arguments before onViewCreated reads them. AuX
 * starts the activity's postponed enter transition and the list animation once the child fragment
 * under a fixed tag is a TransactionListFragment.
 */
package at.markushi.expensemanager.view.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.util.cycle.LabeledTimeSpan;
import at.markushi.expensemanager.view.settings.TransactionListFragment;
import at.markushi.expensemanager.view.widget.CategoryIconView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.BaseFragment;
import com.google.android.gms.TransactionQueries;
import com.google.android.gms.c2;
import com.google.android.gms.ro;

import nl.qbusict.cupboard.DatabaseCompartment;

public class CategoryOverviewFragment extends BaseFragment implements ro {
    public Category category;
    public LabeledTimeSpan timeSpan;

    @BindView(R.id.back)
    ImageView imgBack;
    @BindView(R.id.icon)
    CategoryIconView imgIcon;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.subtitle)
    TextView txtSubTitle;
    @BindView(R.id.title)
    TextView txtTitle;

    @Override
    public final void AuX(boolean visible) {
        // The visible flag is ignored. Nothing happens if no child fragment is registered under
        // this tag yet, or if it has another type.
        Fragment childFragment = getChildFragmentManager().findFragmentByTag("android:switcher:2131296528:0");
        if (childFragment instanceof TransactionListFragment) {
            getActivity().startPostponedEnterTransition();
            ((TransactionListFragment)childFragment).startListAnimation();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looks up the category by id. When no row matches, the Category returned by Qi.aUx is
        // used instead, so onViewCreated reads the name of a non-null category.
        DatabaseCompartment dataStore = database.getDataStore();
        DatabaseCompartment.QueryBuilder categoryQuery = dataStore.query(Category.class);

        final String categoryId = getArguments().getString("categoryId");

        final String[] args = {categoryId};
        categoryQuery.withSelection("id = ?", args);

        // get returns one matching row or null, and the null case is handled right after.
        category = (Category) categoryQuery.get();

        if (category == null) {
            // The fallback uses the accountId held by the base fragment, not a value read from the
            // arguments.
            category = TransactionQueries.createDefaultCategory(getActivity(), accountId);
        }
        // Must be present in the arguments, because onViewCreated reads its label without a check.
        timeSpan = getArguments().getParcelable("timeSpan");
    }

    @Override
    public final int getScreenNameRes() {
        return R.string.screen_category_overview;
    }

    @Override
    public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        // Passing false returns the inflated layout itself rather than the container.
        return inflater.inflate(R.layout.fragment_category_overview, container, false);
    }

    @OnClick(2131296341)
    public void onBackClicked() {
        // Ends the hosting activity instead of popping a back stack entry.
        getActivity().finish();
    }

    /**
     * Runs after onCreate has set category and timeSpan, which are both dereferenced below.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first, because the lines below write to them.
        ButterKnife.bind(this, view);

        txtTitle.setText(category.getName());
        txtSubTitle.setText(timeSpan.label);
        imgIcon.set(category);

        // The pager's pages live in the child fragment manager, which is also where AuX looks them
        // up.
        c2 adapter = new c2(this, getChildFragmentManager());
        pager.setAdapter(adapter);
    }
}
