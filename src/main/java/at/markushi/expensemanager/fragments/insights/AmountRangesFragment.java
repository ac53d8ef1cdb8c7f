/*
 * Charts how many expenses fall into each of four amount ranges. load() asks the store for the
 * ranges, builds a label from each range's bounds and collects the counts, their sum and their
 * maximum into a series. onCreateView and show() both give that series to the chart and play a
 * zoom-in animation. show() also sets the fixed title and description and reports them to the
 * target fragment when it is a MetaDataUpdatedListener. load() has to run first for the chart to
 * get data.
 */
package at.markushi.expensemanager.fragments.insights;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import at.markushi.charts.data.CategoryData;
import at.markushi.charts.data.CategorySeries;
import at.markushi.charts.ui.ChartView;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.data.Range;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.ui.GridView;
import at.markushi.expensemanager.ui.UnitTextView;

import java.util.List;

public class AmountRangesFragment extends InsightFragment {

    /**
     * Number of ranges requested from the store. The grid width is split into the same number of
     * gutters.
     */
    private final static int SPLIT_SIZE = 4;
    private CategorySeries data;
    private String title;
    private Spanned description;

    private View root;
    private ChartView graph;
    private GridView grid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.view_insights_ranges, container, false);
        graph = (ChartView) root.findViewById(R.id.graph);
        grid = (GridView) root.findViewById(R.id.grid);
        if (data != null) {
            graph.setChartData(data);
            // Starts at five times normal size around the view's center and shrinks to normal over
            // 600 ms.
            ScaleAnimation scale = new ScaleAnimation(5f, 1f, 5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(600);
            graph.startAnimation(scale);
        }
        // Posted so it runs after layout, when getWidth() gives the measured width rather than 0.
        root.post(new Runnable() {
            @Override
            public void run() {
                // For example, a grid 800 px wide gets a gutter width of 200.
                grid.setGutterWidth(grid.getWidth() / SPLIT_SIZE);
            }
        });
        return root;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Spanned getDescription() {
        // Wraps the stored text in a new SpannableString on each call.
        return new SpannableString(description);
    }

    @Override
    public void show() {
        if (graph != null) {
            graph.setVisibility(View.VISIBLE);
            graph.setChartData(data);
            ScaleAnimation scale = new ScaleAnimation(5f, 1f, 5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(600);
            graph.startAnimation(scale);
        }
        if(getTargetFragment() instanceof MetaDataUpdatedListener) {
            title = "Expense Amount Distribution";
            description = new SpannedString("Expenses split into amount ranges. Most expenses are between 0.10 and 30 euro.");
            ((MetaDataUpdatedListener)getTargetFragment()).onInsightUpdate(title, description);
        }


    }

    @Override
    public void load() {
        CategorySeries data = new CategorySeries();
        List<Range> ranges = Store.getInstance().getRanges(SPLIT_SIZE);

        for (Range r : ranges) {
            // The label joins the formatted lower and upper bounds with " - ".
            String name = UnitTextView.format(getActivity(), r.from, true) + " - " + UnitTextView.format(getActivity(), r.to, true);
            // Id and color are 0, and the range's record count becomes the value.
            CategoryData d = new CategoryData(0, name, 0, r.count);
            // Sum and max are built up as items are added. With no ranges, both keep the series'
            // initial values.
            data.sum += d.value;
            data.max = Math.max(d.value, data.max);
            data.items.add(d);
        }
        // The series is built in a local variable and assigned only once complete, so the field
        // never holds a partly filled series.
        this.data = data;
    }
}
