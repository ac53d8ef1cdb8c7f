/*
 * Shows the upgrade screen in one of two layouts, chosen by an A/B variant that is stored in the
 * settings and sent to analytics. If a live HomeActivity hosts the fragment, its price is added to
 * the subtitle and the buy button calls its launchUpgrade. A ViewPager shows four feature preview
 * pages and is linked to a line indicator. The price lookup and the purchase are both skipped when
 * the host is missing, finishing or not a HomeActivity.
 */
package at.markushi.expensemanager.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.activities.HomeActivity;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.util.TypefaceManager;

import com.google.analytics.tracking.android.EasyTracker;
import com.viewpagerindicator.LinePageIndicator;

public class UpgradeFragment extends Fragment implements View.OnClickListener, NamedFragment {
	public static Fragment newInstance() {
		UpgradeFragment f = new UpgradeFragment();
		return f;
	}

	/**
	 * Read from HomeActivity each time the view is created. It stays null without such a host, and
	 * then the subtitle keeps its layout text.
	 */
	String price;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Activity activity = getActivity();
		if (activity != null && !activity.isFinishing() && activity instanceof HomeActivity) {
			price = ((HomeActivity) activity).getPrice();
		}
		// A/B test: pick a variant once and keep it in the settings
		String type = Store.getInstance(getActivity()).getSetting("upgrade.type",
				(Math.random() >= 0.5) ? "A" : "B", String.class);
		// Writing back saves the randomly drawn default on first use, so later views reuse the
		// same variant instead of drawing again. If a value was already stored, it is rewritten
		// unchanged.
		Store.getInstance(getActivity()).setSetting("upgrade.type", type);
		EasyTracker.getTracker().set("customer", type); // A or B - upgrade.type

		// Any stored value other than "A" selects the B layout.
		int layout = type.equals("A") ?
				R.layout.fragment_upgrade :
				R.layout.fragment_upgrade_b;
		View root = inflater.inflate(layout, container, false);
		// Both layouts must provide the buy and subtitle ids, since the next calls use these views
		// without null checks.
		upgradeButton = (Button) root.findViewById(R.id.buy);
		subTitle = (TextView) root.findViewById(R.id.subtitle);
		upgradeButton.setOnClickListener(this);
		if (price != null) {
			subTitle.setText(getString(R.string.unlock_line_2) + " " + price);
		}

		// swipe through the feature previews
		final LayoutInflater layoutInflater = LayoutInflater.from(getActivity());

		ViewPager viewpager = (ViewPager) root.findViewById(R.id.viewpager);
		viewpager.setAdapter(new PagerAdapter() {
			// Parallel arrays indexed by page position. getCount uses layouts, so titles must keep
			// the same length.
			int[] titles = new int[]{R.string.distribution, R.string.statistics, R.string.income_management, R.string.daily_performance};
			int[] layouts = new int[]{R.layout.view_upgrade_distribution, R.layout.view_upgrade_statistics, R.layout.view_upgrade_income_management, R.layout.view_upgrade_daily_performance};

			@Override
			public boolean isViewFromObject(View view, Object obj) {
				return view == obj;
			}

			@Override
			public Object instantiateItem(View container, int position) {
				// Each page layout needs a title view, because its typeface is set without a null
				// check.
				View view = layoutInflater.inflate(layouts[position], null);
				TextView title = (TextView) view.findViewById(R.id.title);
				title.setTypeface(TypefaceManager.getThinTypeface(getActivity()));

				((ViewPager) container).addView(view, 0);
				// The page view itself serves as the page key, which is why isViewFromObject
				// compares by identity.
				return view;
			}

			@Override
			public void destroyItem(View container, int position, Object view) {
				((ViewPager) container).removeView((View) view);
			}

			@Override
			public int getCount() {
				return layouts.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return getString(titles[position]);
			}
		});

		LinePageIndicator indicator = (LinePageIndicator) root.findViewById(R.id.viewpager_indicator);
		indicator.setViewPager(viewpager);

		return root;
	}

	/**
	 * Assigned in onCreateView and used only there.
	 */
	Button upgradeButton;
	TextView subTitle;

	@Override
	public void onClick(View view) {
		Activity activity = getActivity();
		// Ignores clicks that arrive after detachment, while the activity is finishing, or when
		// the host is not a HomeActivity.
		if (activity != null && !activity.isFinishing() && activity instanceof HomeActivity) {
			((HomeActivity) activity).launchUpgrade();
		}
	}

	@Override
	public String getName(Context ctx) {
		return ctx.getString(R.string.unlock_all_features);
	}


	/**
	 * inform the caller that the back button was pressed in this fragment and return true to override the action
	 *
	 * @return true, if the back button action shall be overridden
	 */
	@Override
	public boolean onBackPressed() {
		// Never consumes the back press, so the host's default back handling runs.
		return false;
	}
}
