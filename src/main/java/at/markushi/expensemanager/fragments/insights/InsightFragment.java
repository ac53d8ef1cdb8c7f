/*
 * Contract shared by insight pages: getters for title and description, load() for data, show() for
 * revealing, and a listener for pushing updated texts.
 */
package at.markushi.expensemanager.fragments.insights;

import androidx.fragment.app.Fragment;
import android.text.Spanned;

public abstract class InsightFragment extends Fragment {
    public abstract String getTitle();
    public abstract Spanned getDescription();

    public abstract void show();
    public abstract void load();

    public interface MetaDataUpdatedListener {
        public void onInsightUpdate(String newTitle, Spanned newDescription);
    }
}
