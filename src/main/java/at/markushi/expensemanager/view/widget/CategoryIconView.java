/*
 * Circular category badge: an oval ShapeDrawable behind an emblem or letter. onSizeChanged centers
 * the icon with padding and the oval with an InsetDrawable. updateIcon rebuilds the oval color and
 * foreground from the category, selected and hasCategory fields. set and setSelected change that
 * state and call updateIcon, which does nothing until a category has been set.
 */
package at.markushi.expensemanager.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.google.android.gms.Kl;
import com.google.android.gms.Mt;
import com.google.android.gms.b2;

public class CategoryIconView extends AppCompatImageView {

    public final ShapeDrawable background;

    @BindDimen(R.dimen.icon_size)
    public int iconSize;

    @BindDimen(R.dimen.icon_background_size)
    public int iconBackgroundSize;

    public boolean selected;
    public boolean hasCategory;
    public Category category;

    public CategoryIconView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.selected = false;
        // Fills iconSize and iconBackgroundSize from resources through
        // CategoryIconView_ViewBinding, before onSizeChanged needs them.
        ButterKnife.bind(this);
        background = new ShapeDrawable(new OvalShape());
        background.getPaint().setColor(Color.TRANSPARENT);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centers the icon: a 48 px wide view with a 24 px icon gets 12 px on each side; padding
        // is left unchanged when neither axis has room.
        int horizontalPadding = (w - iconSize) / 2;
        int verticalPadding = (h - iconSize) / 2;
        if (horizontalPadding > 0 || verticalPadding > 0) {
            setPadding(horizontalPadding, verticalPadding,
                    horizontalPadding, verticalPadding);
        }
        // Same centering for the oval, so it stays iconBackgroundSize across whatever the view
        // size.
        int horizontalBackgroundPadding = (w - iconBackgroundSize) / 2;
        int verticalBackgroundPadding = (h - iconBackgroundSize) / 2;
        setBackground(new InsetDrawable(background,
                horizontalBackgroundPadding, verticalBackgroundPadding,
                horizontalBackgroundPadding, verticalBackgroundPadding));
    }

    public final void updateIcon() {
        if (category == null) return;

        if (hasCategory) {
            background.getPaint().setColor(category.getColor());
        } else {
            background.getPaint().setColor(Color.TRANSPARENT);
        }

        int emblem = category.getEmblem();

        int emblemRes = 0;
        // Emblems outside 0 to 59 leave emblemRes at 0 and fall through to the letter.
        if (emblem >= 0 && emblem < 60) {
            emblemRes = Mt.aUx[emblem];
        }

        // -1 is opaque white, used on a colored oval. When selected, the glyph takes the Kl.pRN
        // value for textColorPrimary; without a category it takes the category color on a
        // transparent oval.
        int color = -1;
        if (selected) {
            color = Kl.pRN(getContext(), android.R.attr.textColorPrimary);
        } else if (!hasCategory) {
            color = category.getColor();
        }

        // Glyphs are slightly translucent over a colored oval.
        int alpha = hasCategory? 210 : 255;

        if (emblemRes != 0) {
            // mutate keeps the tint and alpha from spreading to other users of the same drawable
            // resource.
            Drawable emblemDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(getContext(), emblemRes)).mutate();
            emblemDrawable.setTint(color);
            emblemDrawable.setAlpha(alpha);
            setImageDrawable(emblemDrawable);
        } else if (!TextUtils.isEmpty(category.getName())) {
            // No emblem: show the first letter of the category name
            String letter = category.getName().substring(0, 1);
            setImageDrawable(DrawableCompat.wrap(new b2(letter, iconSize, color, alpha)));
        } else {
            setImageDrawable(null);
        }

        postInvalidateOnAnimation();
    }

    /**
     * Change the category icon and background color.
     */
    public void set(Category category) {
        this.category = category;
        this.hasCategory = true;
        updateIcon();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        updateIcon();
    }
}
