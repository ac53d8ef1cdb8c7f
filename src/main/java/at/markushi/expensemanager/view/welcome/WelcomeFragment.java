/*
 * Runs a three-page onboarding pager and keeps the surrounding views in step with it.
 * onViewCreated binds the views, builds the page list for WelcomePagerAdapter, restores the
 * starting page and then applies that page's state by calling onPageSelected directly. As the
 * pager moves, onPageScrolled slides the intro block, and onPageSelected switches the button text
 * and the receipt and progress views and fades in the progress indicators. The action button
 * either advances one page or, on the last page, opens HomeActivity in a fresh task. The handler
 * is shared by page selection and view teardown.
 */
package at.markushi.expensemanager.view.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.main.HomeActivity;
import at.markushi.expensemanager.view.widget.RoundProgressIndicator;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.BaseFragment;
import com.google.android.gms.Xq;

import java.util.ArrayList;

public class WelcomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    public final float[] positions = new float[3];
    @BindView(R.id.root)
    protected View root;

    public WelcomePagerAdapter pagerAdapter;

    @BindView(R.id.pager)
    protected ViewPager viewPager;

    @BindView(R.id.indicator)
    protected RoundProgressIndicator pageIndicator;

    @BindView(R.id.action)
    protected Button actionButton;

    @BindView(R.id.intro_container)
    LinearLayout intro;

    @BindView(R.id.progress_container)
    View progressContainer;

    @BindView(R.id.img_receipt0)
    View receipt0;

    @BindView(R.id.progress0)
    RoundProgressIndicator progress0;

    @BindView(R.id.progress1)
    RoundProgressIndicator progress1;

    @BindView(R.id.progress2)
    RoundProgressIndicator progress2;

    @BindViews({R.id.progress0, R.id.progress1, R.id.progress2})
    RoundProgressIndicator[] indicators;

    @BindViews({R.id.icon0, R.id.icon1, R.id.icon2})
    View[] icons;

    public Handler handler;

    @Override
    public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // must exist before the first page callback, which may post to it
        handler = new Handler(new WelcomeAnimationCallback(this));

        final WelcomePagerAdapter adapter = new WelcomePagerAdapter(getChildFragmentManager());
        ArrayList items = new ArrayList(5);
        adapter.items = items;
        // List order is page order: the first page uses the default WelcomeItemFragment class, the
        // second is created as an Xq, and the third is created from WelcomeQuickSettingsFragment
        // with 0 for its layout and text ids; the index checks in the page callbacks rely on this
        // order.
        items.add( new WelcomeItemFragment.WelcomeItem(R.layout.view_intro0, R.string.intro0, R.string.intro0_desc, 0, R.string.screen_welcome_0) );
        items.add( new WelcomeItemFragment.WelcomeItem(Xq.class, R.layout.view_intro1, R.string.intro1, R.string.intro1_desc, 0, R.string.screen_welcome_1) );
        items.add( new WelcomeItemFragment.WelcomeItem(WelcomeQuickSettingsFragment.class, 0, 0, 0, 0, R.string.screen_welcome_2) );

        pagerAdapter = adapter;
        viewPager.setAdapter(adapter);
        // registers this fragment as a page change listener of the pager
        viewPager.addOnPageChangeListener(this);

        // A page saved across recreation wins over a "page" argument from the launching intent;
        // with neither, the pager stays on page 0.
        if (savedInstanceState != null && savedInstanceState.containsKey("page")){
            viewPager.setCurrentItem(savedInstanceState.getInt("page"));
        }
        else if (getArguments() != null && getArguments().containsKey("page")){
            viewPager.setCurrentItem(getArguments().getInt("page"));
        }

        pageIndicator.setViewPager(viewPager);

        progress0.setProgress(0);
        progress1.setProgress(0);
        progress2.setProgress(0);
        // Called directly so the starting page's state is applied even when no selection change is
        // reported, as on page 0, where the current item never changes.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public final void onDestroyView() {
        // Dropping pending messages keeps the delayed animation message from reaching the callback
        // after the views are gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroyView();
    }

    @OnClick(R.id.action)
    public void onGetStartedClicked(){
        // With three items the last index is 2, so only the third page launches HomeActivity;
        // earlier pages advance by one.
        if (viewPager.getCurrentItem() == pagerAdapter.getCount() - 1){
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // CLEAR_TASK together with NEW_TASK replaces the whole task, so going back from
            // HomeActivity does not return to the welcome screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getActivity().startActivity(intent);
        }
        else {
            // smooth-scrolls to the next page
            int next = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(next, true);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int pixels) {
        // position is the left page of the current scroll; the intro block is hidden once page 2
        // is fully reached and shown while on pages 0 and 1.
        intro.setVisibility(position > 1 ? View.GONE : View.VISIBLE);
        // While moving from page 1 toward page 2 the intro shifts left by the scrolled pixels, for
        // example -300 at 300 px, so it leaves with page 1; in every other range it sits at 0.
        if(position == 1){
            intro.setTranslationX(-pixels);
        }
        else {
            intro.setTranslationX(0);
        }
    }

    @Override
    public final void onPageSelected(int state) {
        progressContainer.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        receipt0.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        if(state == 0){
            actionButton.setText(R.string.start);
            // INVISIBLE doubles as a marker: page 1 below fades the indicators in only while they
            // are still INVISIBLE, which holds after page 0 or on first show.
            progress0.setVisibility(View.INVISIBLE);
            progress1.setVisibility(View.INVISIBLE);
            progress2.setVisibility(View.INVISIBLE);
        }
        else if (state == 1) {
            actionButton.setText(R.string.next);
            if(progress0.getVisibility() == View.INVISIBLE) {
                progress0.setAlpha(0f);
                progress1.setAlpha(0f);
                progress2.setAlpha(0f);
                progress0.setVisibility(View.VISIBLE);
                progress1.setVisibility(View.VISIBLE);
                progress2.setVisibility(View.VISIBLE);
                // Delays of 320, 640 and 960 ms fade the three indicators in one after another.
                progress0.animate().setStartDelay(320).alpha(1);
                progress1.animate().setStartDelay(640).alpha(1);
                progress2.animate().setStartDelay(960).alpha(1);
            }
            // Clearing first keeps repeated visits to page 1 from queuing more than one message 1,
            // which fires 640 ms later.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(1, 640);

        }
        else {
            // Pages after 1 change only the button text; the indicators keep whatever visibility
            // and alpha page 1 left them with.
            actionButton.setText(R.string.start_now);
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Read back under the same "page" key in onViewCreated.
        outState.putInt("page", viewPager.getCurrentItem());
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
