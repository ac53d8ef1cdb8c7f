/*
 * Holds the title, description and more-info views of a welcome card; tapping more-info opens
 * WelcomeActivity using the context of rootView.
 */
package at.markushi.expensemanager.view.util.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.welcome.WelcomeActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class WelcomeViewHolder {

    @BindView(R.id.title)
    TextView txtTitle;

    @BindView(R.id.description)
    TextView txtDescription;

    @BindView(R.id.more_info)
    View moreInfo;
    public View rootView;

    /**
     * rootView is not set by the binding, so it must be assigned before a click arrives or this
     * call fails on null.
     */
    @OnClick(R.id.more_info)
    public void onMoreInfoClicked(){
        rootView.getContext().startActivity(
                new Intent(rootView.getContext(), WelcomeActivity.class));
    }
}
