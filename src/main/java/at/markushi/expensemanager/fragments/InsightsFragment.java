/*
 * Shows a timed welcome animation, then a tappable panel that cycles through five insight child
 * fragments, keeping one attached at a time under the tag "insight". onCreateView queues the first
 * insight hidden and starts a one-second timer. When the timer fires, the welcome views animate
 * out, the content replaces the loading screen, and the queued insight is shown. Each tap on the
 * content calls loadFragment(true), which swaps in the next class in the list. Children are given
 * this fragment as their target and report their title and description through onInsightUpdate.
 */
package at.markushi.expensemanager.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.fragments.insights.AmountRangesFragment;
import at.markushi.expensemanager.fragments.insights.HalfFragment;
import at.markushi.expensemanager.fragments.insights.InsightFragment;
import at.markushi.expensemanager.fragments.insights.NotesFragment;
import at.markushi.expensemanager.fragments.insights.TopCategoriesFragment;
import at.markushi.expensemanager.fragments.insights.TotalsFragment;
import at.markushi.expensemanager.util.AbstractAnimationListener;
import at.markushi.expensemanager.util.TypefaceManager;

import butterknife.InjectView;
import butterknife.Views;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;
import java.util.List;

public class InsightsFragment extends SherlockFragment implements InsightFragment.MetaDataUpdatedListener, View.OnClickListener, NamedFragment {

    @InjectView(R.id.welcome_left)
    View welcomeLeftView;

    @InjectView(R.id.txt_graph_description)
    TextView graphDescription;

    @InjectView(R.id.txt_graph_title)
    TextView graphTitle;

    @InjectView(R.id.welcome_right)
    View welcomeRightView;

    @InjectView(R.id.insight)
    ViewGroup insightContainer;

    @InjectView(R.id.intro)
    View loadingScreen;

    @InjectView(R.id.content)
    View content;

    /**
     * Index in insights of the class the next loadFragment call will create; advanced only after a
     * fragment was created.
     */
    int currentInsightIndex = 0;

    /**
     * Order of insight classes cycled by loadFragment; filled in onCreateView.
     */
    List<Class<? extends InsightFragment>> insights = new ArrayList<Class<? extends InsightFragment>>();

    private View root;
    /**
     * Holds the delayed welcome runnable so onDestroyView can cancel it.
     */
    private Handler handler;

    @SuppressLint("SimpleDateFormat")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_insights, container, false);
        Views.inject(this, root);

        graphTitle.setTypeface(TypefaceManager.getSubHeadingTypeface(getActivity()));
        graphDescription.setTypeface(TypefaceManager.getSubHeadingTypeface(getActivity()));

        loadingScreen.setVisibility(View.VISIBLE);
        content.setVisibility(View.INVISIBLE);
        content.setOnClickListener(this);

    	// Registration order is display order: totals come first because loadFragment starts at
    	// index 0.
    	insights.add(TotalsFragment.class);
    	insights.add(TopCategoriesFragment.class);
    	insights.add(HalfFragment.class);
    	insights.add(NotesFragment.class);
    	insights.add(AmountRangesFragment.class);

    	animateWelcomeIn();

        handler = new Handler();
        // After one second, plays the exit animation and only then reveals the content. The
        // insight added by the loadFragment(false) call below is shown at that point rather than
        // when it is added.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateWelcomeOut(new AbstractAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Posting defers the visibility changes until the animation end callback
                        // has returned.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                loadingScreen.setVisibility(View.GONE);
                                content.setVisibility(View.VISIBLE);
                                Fragment f = getChildFragmentManager().findFragmentByTag("insight");
                                // Finds nothing to show if loadFragment could not create the first
                                // insight.
                                if(f != null && f instanceof InsightFragment) {
                                    ((InsightFragment) f).show();
                                }
                            }
                        });

                    }
                });
            }
        }, 1000);

        // Adds the first insight without showing it, so it waits behind the loading screen until
        // the delayed runnable above calls show().
        loadFragment(false);

        return root;
    }

    private void animateWelcomeIn() {
        welcomeLeftView.setVisibility(View.VISIBLE);
        welcomeLeftView.startAnimation(AnimationUtils.
                loadAnimation(getActivity(), R.anim.insights_welcome_left_in));

        welcomeRightView.setVisibility(View.VISIBLE);
        welcomeRightView.startAnimation(AnimationUtils.
                loadAnimation(getActivity(), R.anim.insights_welcome_right_in));
    }

    private void animateWelcomeOut(Animation.AnimationListener listener) {
        // Set invisible before starting the exit animation so the view stays hidden once the
        // animation finishes.
        welcomeLeftView.setVisibility(View.INVISIBLE);
        welcomeLeftView.startAnimation(AnimationUtils.
                loadAnimation(getActivity(), R.anim.insights_welcome_left_out));

        welcomeRightView.setVisibility(View.INVISIBLE);
        Animation anim = AnimationUtils.
                loadAnimation(getActivity(), R.anim.insights_welcome_right_out);
        // The listener is attached only to the right-hand animation, so its end alone drives the
        // switch to the content.
        anim.setAnimationListener(listener);
        welcomeRightView.startAnimation(anim);
    }

    private void loadFragment(boolean show) {
        // Creates the class through its public no-argument constructor and calls load() before the
        // fragment is attached. If the constructor throws, f stays null and nothing changes. If
        // load() throws, f is still added.
        Class<? extends InsightFragment> cls = insights.get(currentInsightIndex);
        InsightFragment f = null;
        try {
            f = cls.getConstructor().newInstance();
            f.load();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (f != null) {
            // Removes the previous "insight" child and adds the new one in a single transaction,
            // so the container holds one insight at a time.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction().disallowAddToBackStack();
            Fragment fragmentToRemove = getChildFragmentManager().findFragmentByTag("insight");
            if (fragmentToRemove != null) {
                ft.remove(fragmentToRemove);
            }
            // Makes this fragment the child's target, which is the route back to onInsightUpdate.
            f.setTargetFragment(this, 0);
            ft.add(R.id.insight, f, "insight");
            ft.commit();

            if(show) {
                f.show();
            }

            // Wraps around the list. With five classes, after index 4 is loaded the index becomes
            // 5 % 5 = 0, so the next tap shows totals again.
            currentInsightIndex++;
            currentInsightIndex %= insights.size();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops the delayed welcome callback, which would otherwise run on a detached fragment.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * @return A new instance of fragment InsightsFragment.
     */
    public static Fragment newInstance() {
    	InsightsFragment fragment = new InsightsFragment();
        return fragment;
    }

    @Override
    public void onInsightUpdate(String title, Spanned description) {
        // Called by the current insight child to replace the caption shown with its graph.
        graphTitle.setText(title);
        graphDescription.setText(description);
    }

    @Override
    public void onClick(View v) {
        // Every tap on the content advances to the next insight and shows it at once.
        loadFragment(true);
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.insights);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
