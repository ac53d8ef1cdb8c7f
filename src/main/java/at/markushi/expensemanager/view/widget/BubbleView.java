/*
 * Lays out a list of bubbles as circles packed into the padded area of this layout, with one image
 * child per bubble id. Data arrive through setChartData and the size through onSizeChanged, and
 * both rerun updateBubbles, which does nothing until a width and data exist. Each run packs the
 * items and matches the resulting circles to existing children by the id stored as their tag. New
 * ids get a fresh view that fades and grows in, known ids animate from their old bounds to the new
 * ones, and children whose ids vanished shrink out and are removed.
 */
package at.markushi.expensemanager.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import at.markushi.android.ui.bubble.packer.Circle;
import at.markushi.android.ui.bubble.packer.CirclePacker;
import at.markushi.expensemanager.R;

import com.google.android.gms.Mt;
import com.google.android.gms.b2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BubbleView extends FrameLayout
{
    private int width;
    private int height;

    /**
     * Width in pixels of the inset around each circle's background, taken as 2dp in init; at a
     * density of 3 this is 6 px.
     */
    private int borderWidth;

    /**
     * Last list passed to setChartData, kept so that a size change can repack it. It stays null
     * until set, except in edit mode.
     */
    private List<Bubble> chartData;

    public BubbleView(Context context)
    {
        super(context);
        init();
    }

    public BubbleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Replaces the data and repacks at once; the list is kept by reference.
     */
    public void setChartData(List<Bubble> pieData)
    {
        this.chartData = pieData;
        updateBubbles();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stores the new size and repacks, so the bubbles reflow to the new bounds.
        width = w;
        height = h;
        updateBubbles();
    }

    private void init()
    {
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());

        // In the layout editor, sample data lets the view show bubbles without real data.
        if (isInEditMode())
        {
            chartData = new ArrayList<>();
            chartData.add(new Bubble("1", "test", Color.RED, 20));
            chartData.add(new Bubble("1", "test", Color.RED, 5));
        }
    }

    private synchronized void updateBubbles()
    {
        // Before the first layout the width is 0, so there is nothing to pack; onSizeChanged calls
        // back in once a size is known.
        if(width == 0)
        {
            return;
        }

        if(chartData == null)
        {
            return;
        }

        // Snapshot of the current children keyed by id. Entries are removed as they are matched,
        // so whatever remains afterwards are the views to drop.
        HashMap<String, ImageView> existing = getExistingViews();

        List<BubbleItem> items = new ArrayList<>(chartData.size());
        for (Bubble datum : chartData)
        {
            items.add(new BubbleItem(datum));
        }

        CirclePacker<BubbleItem> packer = new CirclePacker<>(items);
        // Packing uses the area inside the padding, so the padding is added back to the margins
        // below.
        packer.pack(width - getPaddingLeft() - getPaddingRight(), height - getPaddingTop() - getPaddingBottom());

        int childIndex = 0;
        List<Circle<BubbleItem>> result = packer.circles;
        for (int i = 0, resultSize = result.size(); i < resultSize; i++)
        {
            Circle<BubbleItem> circle = result.get(i);
            String tag = circle.tag.value.id;
            // Each circle's centre and radius become a square box: a centre of (100, 80) with
            // radius 30.4 gives a 60 px box at left 70, top 50, before padding is added.
            int serverRadius = Math.round(circle.radius);
            int diameter = serverRadius * 2;
            int serverLeft = Math.round(circle.x) - serverRadius;
            int serverTop = Math.round(circle.y) - serverRadius;

            FrameLayout.LayoutParams params = new LayoutParams(diameter, diameter);
            params.leftMargin = serverLeft + getPaddingLeft();
            params.topMargin = serverTop + getPaddingTop();

            ImageView image = existing.remove(tag);

            // Drawables are set only when a view is created, so a reused view keeps its first
            // colour and icon and only moves.
            if (image == null)
            {
                image = new AppCompatImageView(getContext());
                image.setTag(tag);

                Drawable backgroundDrawable =  getResources().getDrawable(R.drawable.circle_secondary).mutate();

                // The inset shrinks the tinted circle by borderWidth on every side, leaving a gap
                // between neighbouring bubbles.
                Drawable background = DrawableCompat.wrap(new InsetDrawable(backgroundDrawable,borderWidth));
                DrawableCompat.setTint(background, circle.tag.value.color);
                image.setBackground(background);
                image.setScaleType(ImageView.ScaleType.FIT_XY);

                int emblem = circle.tag.value.emblem;
                // Only emblems 0 to 59 are looked up. Any other emblem, including the default -1,
                // or a 0 entry falls through to the name's first character, and with no name the
                // image is cleared.
                int iconId = emblem >= 0 && emblem < 60 ? Mt.aUx[emblem] : 0;
                if (iconId != 0)
                {
                    Drawable icon = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), iconId)).mutate();
                    DrawableCompat.setTint(icon, 0xffffffff);
                    icon.setAlpha(210);
                    image.setImageDrawable(icon);
                }
                else if (!TextUtils.isEmpty(circle.tag.value.name))
                {
                    // Passes the name's first character, the radius truncated to int, white and
                    // 210.
                    image.setImageDrawable(new b2(circle.tag.value.name.substring(0, 1), (int) circle.radius, Color.WHITE, 210));
                }
                else
                {
                    image.setImageDrawable(null);
                }
            }

            // A view with no parent is new. It is added invisible at half size, then fades and
            // grows in, each new view 50 ms after the previous one; childIndex counts only these
            // new views.
            if (image.getParent() == null)
            {
                image.setLayoutParams(params);
                addView(image, params);
                image.setAlpha(0f);
                image.setScaleX(.5f);
                image.setScaleY(.5f);
                image.animate().cancel();
                image.animate().alpha(1).scaleX(1).scaleY(1).setStartDelay(220 + childIndex * 50);
                childIndex++;
            }
            else
            {
                // start from the old bounds and animate into the new ones
                FrameLayout.LayoutParams oldParams = (FrameLayout.LayoutParams) image.getLayoutParams();
                image.setLayoutParams(params);
                // The scales map the old inner size onto the new one. With borderWidth 6, a box
                // going from 100 to 60 px gives (100-12)/(60-12), about 1.83, so the view first
                // looks as large as before.
                float scaleX = (oldParams.width - (2 * borderWidth)) / (float) (params.width - 2 * borderWidth);
                float scaleY = (oldParams.height - (2 * borderWidth)) / (float) (params.height - 2 * borderWidth);
                // This is the shift between centres. A left margin going from 10 to 50 with width
                // 100 to 60 gives 40 - 50 + 30 = 20; negated, the view starts at its old centre 60
                // and slides to 80.
                float translationX = (params.leftMargin - oldParams.leftMargin) - oldParams.width / 2f + params.width / 2f;
                float translationY = (params.topMargin - oldParams.topMargin) - oldParams.height / 2f + params.height / 2f;
                image.setAlpha(1f);
                image.setScaleX(scaleX);
                image.setScaleY(scaleY);
                image.setTranslationX(-translationX);
                image.setTranslationY(-translationY);
                image.animate().cancel();
                image.animate().translationY(0).translationX(0).scaleX(1).scaleY(1).setStartDelay(220);
            }
        }

        // Views whose ids are no longer in the data shrink and fade one after another, 40 ms
        // apart, and leave the layout only when their animation ends.
        int count = 0;
        for (ImageView remainingView : existing.values())
        {
            remainingView.animate().scaleY(0).scaleX(0).alpha(0).setStartDelay(count * 40).withEndAction(() -> removeView(remainingView));
            count++;
        }
    }

    private HashMap<String, ImageView> getExistingViews()
    {
        int count = getChildCount();
        // Every child is cast to ImageView and its tag to String, so all children must be the
        // views that updateBubbles adds.
        HashMap<String, ImageView> result = new HashMap<>(count * 2);

        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);
            result.put((String) child.getTag(), (ImageView) child);
        }

        return result;
    }

    /**
     * Wraps a bubble so the packer can read its value as a weight.
     */
    public static final class BubbleItem implements CirclePacker.Weighted
    {
        public Bubble value;

        public BubbleItem(Bubble value)
        {
            this.value = value;
        }

        @Override
        public final float weight()
        {
            return (float) value.value;
        }
    }

    /**
     * One bubble: its key, the name whose first letter shows when there is no emblem, its colour,
     * its emblem and the value its area stands for.
     */
    public static final class Bubble
    {
        public final String id;
        public final String name;
        public final int color;
        /**
         * Defaults to -1, which fails the range check in updateBubbles, so the name's first
         * character is shown instead of an icon.
         */
        public int emblem = -1;
        public final long value;

        public Bubble(String id, String name, int color, long value)
        {
            this.id = id;
            this.name = name;
            this.color = color;
            this.value = value;
        }
    }
}
