/*
 * Binds the header views, pager and back button of a CategoryOverviewFragment by id and sets the
 * back button's click listener. unbind releases all of them again.
 */
package at.markushi.expensemanager.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.CategoryIconView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.W1;

public class CategoryOverviewFragment_ViewBinding implements Unbinder {
    public CategoryOverviewFragment target;
    public View backView;

    public CategoryOverviewFragment_ViewBinding(CategoryOverviewFragment target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'",
                TextView.class);
        target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'txtSubTitle'",
                TextView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imgIcon'",
                CategoryIconView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'",
                ViewPager.class);
        // The back view is looked up untyped, kept in backView and cast separately. It serves both
        // as a field and as the click source whose listener unbind must detach.
        View view = Utils.findRequiredView(source, R.id.back, "field 'imgBack' and method 'onBackClicked'");
        target.imgBack = Utils.castView(view, R.id.back, "field 'imgBack'",
                ImageView.class);
        this.backView = view;
        // The listener is built with the target fragment, and unbind removes it through backView.
        view.setOnClickListener(new W1(1, target));
    }

    @Override
    public final void unbind() {
        CategoryOverviewFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.txtTitle = null;
            target.txtSubTitle = null;
            target.imgIcon = null;
            target.pager = null;
            target.imgBack = null;
            // The listener is removed before backView is nulled, because after that this binding
            // holds no reference to the view.
            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
