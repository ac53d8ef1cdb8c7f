/*
 * Shows an upgrade button whose label is set from a sticky EventBus event and passes clicks to the
 * hosting activity. The fragment registers with the default bus in onStart and unregisters in
 * onStop, so events arrive only while it is started.
 */
package at.markushi.expensemanager.view.upgrade;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.main.HomeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.BaseFragment;
import com.google.android.gms.Rb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpgradeFragment extends BaseFragment {

    @BindView(R.id.upgrade)
    TextView txtPrice;

    @Override
    public final int getScreenNameRes() {
        return R.string.screen_upgrade;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.upgrade)
    public void onUpgradeClicked() {
        FragmentActivity context = getActivity();
        // getActivity() returns null when the fragment is detached, and the instanceof test
        // rejects that too, so a click then does nothing.
        if (context instanceof HomeActivity) {
            ((HomeActivity)context).startUpgrade();
        }
    }

    /**
     * Sticky delivery hands over the last event posted before onStart right after registering, and
     * MAIN mode lets the handler touch the text view directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Rb event) {
        txtPrice.setEnabled(true);
        // A null or empty aux falls back to the plain label; otherwise aux fills the
        // upgrade_now_price format string.
        if (TextUtils.isEmpty(event.aux)) {
            txtPrice.setText(getString(R.string.upgrade_now));
        }
        else {
            txtPrice.setText(getResources().getString(R.string.upgrade_now_price, event.aux));
        }
    }
}
