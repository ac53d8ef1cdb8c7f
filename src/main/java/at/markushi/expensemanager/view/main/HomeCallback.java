/*
 * Serves two roles for the home screen, depending on the host it was given. As an Rx action it
 * takes each HomeData emission from HomeFragment.loadData and switches the fragment between a
 * welcome view, an empty view and the data list. As a bottom navigation listener it swaps the
 * fragment in HomeActivity's content container for the selected tab.
 */
package at.markushi.expensemanager.view.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.HomeData;
import at.markushi.expensemanager.view.util.viewholder.WelcomeViewHolder;

import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.gms.UiActionRunnable;
import com.google.android.gms.ac;

import rx.functions.Action1;

/**
 * The host is held as Object. call treats it as a HomeFragment and onTabSelected treats it as a HomeActivity,
 * so each must only be used with that host.
 */
public final class HomeCallback implements AHBottomNavigation.OnTabSelectedListener, Action1 {
  public final Object host;

  public HomeCallback(Object host) {
    this.host = host;
  }

  @Override
  public void call(Object object) {
    HomeFragment host = (HomeFragment) this.host;
    HomeData data = (HomeData) object;
      // A null bounds value selects the first-run display. The welcome view is inflated and
      // inserted at index 0 of homeContent only when it is not already there, so repeated
      // emissions reuse one view.
      if (data.bounds == null) {
          View welcomeView = host.homeContent.findViewById(R.id.welcome);

          if (welcomeView == null) {
              welcomeView = LayoutInflater.from(host.getActivity()).inflate(R.layout.view_welcome, host.homeContent, false);
              host.homeContent.addView(welcomeView, 0);
          }

          WelcomeViewHolder welcomeViewHolder = new WelcomeViewHolder();
          welcomeViewHolder.rootView = welcomeView;
          ButterKnife.bind(welcomeViewHolder, welcomeView);

          welcomeView.setVisibility(View.VISIBLE);
          host.fabIntro.setVisibility(View.VISIBLE);

          new UiActionRunnable(14, host).run();

          // The list and empty views are hidden so only the welcome content and the intro button
          // remain visible.
          host.listView.setVisibility(View.GONE);
          host.emptyView.setVisibility(View.GONE);
      } else {
          // Any animation still running on the intro button is cancelled before the button is
          // hidden.
          host.fabIntro.animate().cancel();
          host.fabIntro.setVisibility(View.GONE);
          View welcomeView = host.homeContent.findViewById(R.id.welcome);

          if (welcomeView != null) {
              welcomeView.setVisibility(View.GONE);
          }

          // Alpha is reset to 0 before animating to 1, so the empty view fades in again on each
          // emission with no categories. showData runs in both branches.
          if (data.categories.isEmpty()) {
              host.emptyView.setAlpha(0);
              host.emptyView.animate().alpha(1f);
              host.emptyView.setVisibility(View.VISIBLE);
              host.showData(data);
          } else {
              host.emptyView.setVisibility(View.GONE);
              host.showData(data);
          }
      }
  }

    @Override
    public boolean onTabSelected(int tab, boolean wasSelected) {
        Class[] tabClasses = ac.con;
        Class[] altTabClasses = ac.AUX;
        HomeActivity host = (HomeActivity) this.host;
        int i = 0;
        // Marks only the icon at the chosen tab as selected. The loop covers five positions and
        // skips any position with no view.
        for (; i < 5; i++) {
            final View view = host.bottomNavigation.getViewAtPosition(i);
            if (view != null) {
                final View icon = view.findViewById(R.id.bottom_navigation_small_item_icon);
                icon.setSelected(i == tab);
            }
        }
        int defaultPage = HomeActivity.defaultPage;
        // Night mode takes the class from the second array. Both arrays are indexed by tab
        // position, so each needs an entry for every tab.
        Class fragmentClass = host.nightModeEnabled ? altTabClasses[tab] : tabClasses[tab];

        final Fragment currentFragment = host.getSupportFragmentManager().findFragmentById(R.id.content_container);
        // Reselecting the tab whose fragment is already shown returns early, so that fragment is
        // kept rather than recreated.
        if (currentFragment != null && currentFragment.getClass().equals(fragmentClass)) {
            return true;
        }

        final Bundle arguments = new Bundle();
        // Every tab fragment receives the current account id under the accountId key.
        arguments.putString("accountId", host.account.getId());
        Fragment fragment = null;
        try {
            // newInstance needs each listed class to have a public no-argument constructor. Any
            // failure here is passed to the screen logger.
            fragment = (Fragment) (host.nightModeEnabled ? altTabClasses[tab] : tabClasses[tab]).newInstance();
            fragment.setArguments(arguments);
        } catch (Exception e) {
            host.screenLogger.reportError(e);
            fragment = null;
        }
        final FragmentManager supportFragmentManager = host.getSupportFragmentManager();
        final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.content_container, fragment, null);
        // commitNow applies the replacement synchronously, before the listener returns.
        transaction.commitNow();
        return true;
    }
}
