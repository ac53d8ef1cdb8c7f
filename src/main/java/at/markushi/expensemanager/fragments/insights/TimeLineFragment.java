/*
 * An insight page with no view or data: show() and load() do nothing, and the title and
 * description stay null because nothing assigns them.
 */
package at.markushi.expensemanager.fragments.insights;

import android.text.Spanned;

public class TimeLineFragment extends InsightFragment {

    private String title;
    private Spanned description;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Spanned getDescription() {
        return description;
    }

    @Override
    public void show() {

    }

    @Override
    public void load() {

    }
}
