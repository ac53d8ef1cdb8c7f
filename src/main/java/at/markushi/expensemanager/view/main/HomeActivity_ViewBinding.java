/*
 * Binds the bottom navigation and its two container views of a HomeActivity by id, and nulls them
 * again on unbind.
 */
package at.markushi.expensemanager.view.main;

import android.view.View;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;
        target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'",
                AHBottomNavigation.class);
        // The containers are needed only as plain View, so they are looked up without a type cast.
        // A missing id still fails with the field name in the error.
        target.bottomNavigationContainer = Utils.findRequiredView(source, R.id.bottom_navigation_container, "field " +
                "'bottomNavigationContainer'");
        target.contentContainer = Utils.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
    }

    @Override
    public final void unbind() {
        HomeActivity target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.bottomNavigation = null;
            target.bottomNavigationContainer = null;
            target.contentContainer = null;
        }
    }
}
