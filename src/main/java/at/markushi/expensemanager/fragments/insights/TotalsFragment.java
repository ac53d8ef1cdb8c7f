/*
 * Shows overall totals: sum, average, record count, first record date, days since then and
 * expenses per day. load() fetches a Totals object from the store. onCreateView writes it into the
 * views and reports the title, with an empty description, to the target fragment. show() counts
 * the displayed sum up from 0 over 1200 ms by animating the property named scale, which drives
 * setScale from 0 to 1.
 */
package at.markushi.expensemanager.fragments.insights;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.data.Totals;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.ui.UnitTextView;
import at.markushi.expensemanager.util.TypefaceManager;
import at.markushi.expensemanager.util.Util;

import com.nineoldandroids.animation.ObjectAnimator;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TotalsFragment extends InsightFragment {
    private Totals data;
    private String title;
    private Spanned description;

    private View root;
    private UnitTextView sumView;

    public static TotalsFragment newInstance() {
        TotalsFragment f = new TotalsFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.view_insights_totals, container, false);
        title = getString(R.string.total_expenditure);
        description = new SpannableString("");

        // Without loaded data, the views keep their layout contents and sumView stays null.
        if (data != null) {
            sumView = (UnitTextView) root.findViewById(R.id.sum);
            sumView.setTypeface(TypefaceManager.getSubHeadingTypeface(getActivity()));
            sumView.setValue(data.sum);
            ((UnitTextView) root.findViewById(R.id.avg_value)).setValue(data.avg);
            ((TextView) root.findViewById(R.id.nr_of_records)).setText(String.valueOf(data.count));
            // First record date in the locale's short date format.
            String first = SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT).format(data.start.getTime());
            ((TextView) root.findViewById(R.id.first_record)).setText(first);
            // Expenses per day, e.g. 90 records over 30 days shows "3.00"; with 0 days the current
            // day counts as one day.
            float daysBetween = Util.getDaysBetween(data.start, Calendar.getInstance());
            ((TextView) root.findViewById(R.id.nr_of_days)).setText(String.valueOf((int) daysBetween));
            ((TextView) root.findViewById(R.id.expenses_per_day)).setText(String.format("%.2f", (float) data.count / Math.max(1f, daysBetween)));
        }
        ((MetaDataUpdatedListener) getTargetFragment()).onInsightUpdate(title, description);

        // Set by a show() that came too early; the post repeats it once root is assigned.
        if (animateWhenReady) {
            root.post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
        }
        return root;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Spanned getDescription() {
        return description;
    }

    private boolean animateWhenReady = false;

    @Override
    public void show() {
        if (data != null && root != null) {
            // ObjectAnimator finds getScale and setScale through the property name "scale".
            ObjectAnimator.ofFloat(this, "scale", 0, 1f).setDuration(1200).start();
        } else {
            // Also reached when data is null. The flag is checked only in onCreateView, so the
            // retry happens at the next view creation.
            animateWhenReady = true;
        }
    }

    /**
     * Paired with setScale so the animator can address the scale property.
     */
    public float getScale() {
        return 0;
    }

    public void setScale(float scale) {
        // Shows the sum times the animated fraction; for example, 0.5 of 240 shows 120. sumView
        // exists only if data was present when the view was created.
        sumView.setValue(data.sum * scale);
    }

    @Override
    public void load() {
        data = Store.getInstance().getTotals();
    }
}
