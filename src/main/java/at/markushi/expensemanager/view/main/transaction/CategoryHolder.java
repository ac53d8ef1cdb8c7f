/*
 * Shows one category in the transaction screen's category list and draws its selected or
 * unselected background. The view binding class fills the icon and title fields, and category must
 * be set before any background is built, since the selected fill uses its color. updateSelection
 * switches between a tinted fill and a faint neutral fill, cross-fading between them only when
 * asked and when the item already sits in a parent with a background.
 */
package at.markushi.expensemanager.view.main.transaction;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.view.widget.CategoryIconView;

import butterknife.BindView;

import com.google.android.gms.Kl;

public class CategoryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.icon)
    CategoryIconView iconView;
    @BindView(R.id.title)
    TextView titleView;

    public Category category;

    public CategoryHolder(final View itemView) {
        super(itemView);
    }

    /**
     * Sets the icon's and item's selected state and swaps the background; with animateSelection
     * false the new fill is set at once.
     */
    public final void updateSelection(boolean selected, boolean animateSelection) {
        iconView.setSelected(selected);
        View itemView = this.itemView;
        if (selected) {
            // With no current background, no parent (not yet attached) or no animation wanted,
            // there is nothing to fade from, so the final drawable is set directly.
            if (itemView.getBackground() == null || itemView.getParent() == null || !animateSelection) {
                itemView.setBackground(createCategoryBackground());
            } else {
                // The layers go from the neutral fill to the category fill, so the transition ends
                // on the selected look.
                TransitionDrawable drawable = new TransitionDrawable(
                        new Drawable[]{
                                createDefaultBackground(),
                                createCategoryBackground()
                        }
                );
                // Cross-fade also fades the first layer out; otherwise it would stay drawn under
                // the second.
                drawable.setCrossFadeEnabled(true);
                itemView.setBackground(drawable);
                // Runs the fade over 200 milliseconds.
                drawable.startTransition(200);
            }
        } else {
            if (itemView.getBackground() == null || itemView.getParent() == null || !animateSelection) {
                itemView.setBackground(createDefaultBackground());
            } else {
                // The same fade with the layers reversed, ending on the neutral fill.
                TransitionDrawable drawable = new TransitionDrawable(
                        new Drawable[]{
                                createCategoryBackground(),
                                createDefaultBackground()
                        }
                );
                drawable.setCrossFadeEnabled(true);
                itemView.setBackground(drawable);
                drawable.startTransition(200);
            }
        }
        itemView.setSelected(selected);
    }

    public final GradientDrawable createCategoryBackground() {
        GradientDrawable background = new GradientDrawable();

        // Turns 2 dp into pixels for the current screen; at a density of 3.0 this gives a 6 px
        // corner radius.
        float radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2,
                itemView.getResources().getDisplayMetrics());
        background.setCornerRadius(radius);
        // The category color, with alpha set to 144 of 255 (about 56 percent), is laid over the
        // second color, so the tint blends with it.
        background.setColor(
                ColorUtils.compositeColors(
                    ColorUtils.setAlphaComponent(category.getColor(), 144),
                    Kl.pRN(itemView.getContext(), R.attr.translucentWindowBackground)
            ));
        return background;
    }

    public final GradientDrawable createDefaultBackground() {
        GradientDrawable background = new GradientDrawable();

        float radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2,
                itemView.getResources().getDisplayMetrics()
        );
        background.setCornerRadius(radius);
        // The primary text color at alpha 16 of 255 (about 6 percent) over the same second color
        // gives a faint neutral fill.
        background.setColor(ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(
                    Kl.pRN(itemView.getContext(), android.R.attr.textColorPrimary), 16
                ),
                Kl.pRN(itemView.getContext(), R.attr.translucentWindowBackground)
        ));

        return background;
    }
}
