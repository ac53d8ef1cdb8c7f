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

import com.google.android.gms.B0;
import com.google.android.gms.N6;
import com.google.android.gms.Rb;
import com.google.android.gms.jn;
import com.google.android.gms.l8;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen offering the upgrade. The button text shows a price once an event carrying one arrives.
 */
public class UpgradeFragment extends B0 {

    @BindView(R.id.upgrade)
    TextView txtPrice;

    @Override
    public final int cOm3() {
        return R.string.screen_upgrade;
    }

    @Override
    public final void cOM1(View view, Bundle savedInstanceState) {
        super.cOM1(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public final void CoM1() {
        N6.Aux().CoN(this);
        pRN = true;
    }

    @Override
    public final void coM1() {
        pRN = true;
        N6.Aux().cOn(this);
    }

    @OnClick(R.id.upgrade)
    public void onUpgradeClicked() {
        // Only a HomeActivity host can start the upgrade. With any other host, or none, the click
        // does nothing.
        l8 context = nul();
        if (context instanceof HomeActivity) {
            ((HomeActivity)context).startUpgrade();
        }
    }

    /**
     * Marked sticky with main-thread mode, so the text is updated on the UI thread.
     */
    @jn(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Rb event) {
        txtPrice.setEnabled(true);
        // An empty or null price falls back to the plain label. Otherwise the price is formatted
        // into the label.
        if (TextUtils.isEmpty(event.aux)) {
            txtPrice.setText(nUL(R.string.upgrade_now));
        }
        else {
            txtPrice.setText(NuL().getString(R.string.upgrade_now_price, event.aux));
        }
    }
}
