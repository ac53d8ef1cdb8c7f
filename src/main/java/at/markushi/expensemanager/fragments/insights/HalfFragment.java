/*
 * An insight page with a static layout and a fixed title and description taken from string
 * resources. onCreateView sets both texts and sends them to the target fragment when it is a
 * MetaDataUpdatedListener. Until then, getTitle and getDescription return null. load() fetches the
 * current month's summed categories from the store, and show() does nothing.
 */
package at.markushi.expensemanager.fragments.insights;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.data.GroupedCategory;
import at.markushi.expensemanager.data.TimeFrame;
import at.markushi.expensemanager.store.Store;

import java.util.Calendar;
import java.util.List;

public class HalfFragment extends InsightFragment {

    private String title;
    private Spanned description;

    private View root;

    private List<GroupedCategory> data;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Spanned getDescription() {
        return description;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        title = getString(R.string.insights_fifty_fifty_title);
        description = new SpannableString(getString(R.string.insights_fifty_fifty));




        root = inflater.inflate(R.layout.view_insights_half, container, false);
        if(getTargetFragment() instanceof MetaDataUpdatedListener) {
            ((MetaDataUpdatedListener)getTargetFragment()).onInsightUpdate(title, description);
        }

        return root;
    }

    @Override
    public void show() {

    }

    @Override
    public void load() {
        // Built from the current calendar instant, the same way TopCategoriesFragment builds its
        // current-month frame.
        TimeFrame currentMonthTimeFrame = new TimeFrame(1, "Current Month", 4, Calendar.getInstance());
        data = Store.getInstance().getSummedCategories(currentMonthTimeFrame);
    }
}
