/*
 * Presents the current month's leading categories. onCreate sums the store's categories into a
 * series and sorts it. It then builds a description naming the first three categories in their own
 * colors, along with their combined share of the total. onCreateView fills three circles, each
 * with its category's color, a label giving its share of the month total, and a size giving its
 * share among the three, and keeps them hidden. show() pops the circles in one after another, or
 * sets a flag so the posted runnable does it once the view exists.
 */
package at.markushi.expensemanager.fragments.insights;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import at.markushi.charts.data.CategoryData;
import at.markushi.charts.data.CategorySeries;
import at.markushi.charts.ui.CircleViewGroupChild;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.data.GroupedCategory;
import at.markushi.expensemanager.data.TimeFrame;
import at.markushi.expensemanager.store.Store;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class TopCategoriesFragment extends InsightFragment {

    private String title;
    private Spanned description;
    private CategorySeries data;
    private View root;
    /**
     * Three fixed slots, so items past the third are never shown.
     */
    private CircleViewGroupChild circle0, circle1, circle2;
    /**
     * Used by onCreateView; onCreate formats with its own local instance.
     */
    private NumberFormat percentFormat;

    public static TopCategoriesFragment newInstance() {
        TopCategoriesFragment f = new TopCategoriesFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TimeFrame currentMonthTimeFrame = new TimeFrame(1, "Current Month", 4, Calendar.getInstance());
        List<GroupedCategory> groups = Store.getInstance().getSummedCategories(currentMonthTimeFrame);
        CategorySeries series = new CategorySeries();
        for (GroupedCategory group : groups) {
            // series.sum covers every category, not just the first three, so the labels below are
            // shares of the whole month.
            series.sum += group.sum;
            series.items.add(new CategoryData(group.id, group.name, group.color, group.sum));
        }
        // After sorting, the first three items are treated as the top three; with fewer than
        // three categories the missing names are left empty.
        Collections.sort(series.items);

        // Index 0 holds the combined percentage and indexes 1 to 3 hold the names, passed in that
        // order as format arguments to the description string.
        String[] categoryNames = new String[4];
        // prepare the top three category names as colored HTML
        float sum = 0;
        for (int i = 0; i < 3; i++) {
            if (i >= series.items.size()) {
                categoryNames[i + 1] = "";
                continue;
            }
            // Masking with 0xFFFFFF drops the alpha byte, so the color prints as six hex digits.
            // For example, 0xFF2196F3 becomes #2196F3.
            categoryNames[i + 1] = "<font color='" + String.format("#%06X", (0xFFFFFF & series.items.get(i).color)) + "'>" + series.items.get(i).name + "</font>";
            sum += series.items.get(i).value;
        }
        // Combined share of the first three. For example, 300 out of a 400 total gives 0.75, which
        // formats as 75%.
        float percent = (float) (sum / series.sum);
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        // At most one fraction digit, so 0.7512 shows as 75.1%.
        percentFormat.setMaximumFractionDigits(1);
        categoryNames[0] = percentFormat.format(percent);

        this.data = series;
        this.title = getString(R.string.insights_top_categories_title);
        // Html.fromHtml turns the font tags into colored spans.
        this.description = Html.fromHtml(getString(R.string.insights_top_categories, categoryNames));
    }

    /**
     * Set when show() comes before the circles exist, and cleared by the posted runnable once it
     * animates.
     */
    private boolean animateWhenViewCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(1);

        root = inflater.inflate(R.layout.view_insights_top3, container, false);

        circle0 = (CircleViewGroupChild) root.findViewById(R.id.circle0);
        circle1 = (CircleViewGroupChild) root.findViewById(R.id.circle1);
        circle2 = (CircleViewGroupChild) root.findViewById(R.id.circle2);

        CategoryData d0 = data.items.size() > 0 ? data.items.get(0) : null;
        CategoryData d1 = data.items.size() > 1 ? data.items.get(1) : null;
        CategoryData d2 = data.items.size() > 2 ? data.items.get(2) : null;

        // Circle sizes are relative to the first three only: values 50, 30 and 20 give 0.5, 0.3
        // and 0.2. The labels, by contrast, divide by the whole month sum.
        double firstThreeSum = valueOrZero(d0) + valueOrZero(d1) + valueOrZero(d2);
        float firstPercentage = (float) (valueOrZero(d0) / firstThreeSum);
        float secondPercentage = (float) (valueOrZero(d1) / firstThreeSum);
        float thirdPercentage = (float) (valueOrZero(d2) / firstThreeSum);

        // Circles without a category keep their layout defaults, and animateCircles leaves them
        // invisible.
        if (d0 != null) {
            circle0.setColor(d0.color);
            circle0.setLabel(percentFormat.format(d0.value / data.sum));
            circle0.setPercentage(firstPercentage);
        }

        if (d1 != null) {
            circle1.setColor(d1.color);
            circle1.setLabel(percentFormat.format(d1.value / data.sum));
            circle1.setPercentage(secondPercentage);
        }

        if (d2 != null) {
            circle2.setColor(d2.color);
            circle2.setLabel(percentFormat.format(d2.value / data.sum));
            circle2.setPercentage(thirdPercentage);
        }

        // All start hidden, and animateCircles reveals only those backed by an item.
        circle0.setVisibility(View.INVISIBLE);
        circle1.setVisibility(View.INVISIBLE);
        circle2.setVisibility(View.INVISIBLE);

        // Posting delays the check until after this setup, so a show() that arrived before
        // onCreateView still animates.
        circle0.post(new Runnable() {
            @Override
            public void run() {
                if (animateWhenViewCreated) {
                    animateWhenViewCreated = false;
                    animateCircles();
                }
            }
        });

        // The texts were built in onCreate, so they are complete when reported here.
        if (getTargetFragment() instanceof MetaDataUpdatedListener) {
            ((MetaDataUpdatedListener) getTargetFragment()).onInsightUpdate(title, description);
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

    @Override
    public void show() {
        if (circle0 != null) {
            animateCircles();
        } else {
            animateWhenViewCreated = true;
        }
    }

    private static double valueOrZero(CategoryData d) {
        return d != null ? d.value : 0;
    }

    private void animateCircles() {
        circle0.setVisibility(data.items.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        circle1.setVisibility(data.items.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        circle2.setVisibility(data.items.size() > 2 ? View.VISIBLE : View.INVISIBLE);

        // Start offsets of 0, 200 and 400 ms stagger the pops in circle order.
        circle0.startAnimation(getPopupAnimation(0));
        circle1.startAnimation(getPopupAnimation(200));
        circle2.startAnimation(getPopupAnimation(400));
    }

    private Animation getPopupAnimation(int delay) {
        // Grows from nothing to full size around the center over 600 ms. The overshoot
        // interpolator briefly takes it past full size before it settles.
        Animation popup = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        OvershootInterpolator inter = new OvershootInterpolator();
        popup.setInterpolator(inter);
        popup.setDuration(600);
        popup.setStartOffset(delay);
        return popup;
    }


    @Override
    public void load() {

    }
}
