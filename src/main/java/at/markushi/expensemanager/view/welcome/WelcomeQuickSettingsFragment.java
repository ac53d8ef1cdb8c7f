/*
 * Welcome page with theme and currency buttons whose labels come from Com3.aux values for
 * PreferenceKeys.CURRENCY and THEME_LIGHT. Labels refresh on resume and on each Vl event from the
 * EventBus. The bus registration and ButterKnife binding made in onViewCreated are both undone in
 * onDestroyView. Tapping theme flips THEME_LIGHT between 1 and 0, then finishes and relaunches the
 * hosting activity with the current pager page as an extra; tapping currency opens a
 * CurrencyDialog.
 */
package at.markushi.expensemanager.view.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import at.markushi.expensemanager.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.BaseFragment;
import com.google.android.gms.CurrencyDialog;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.Vl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class WelcomeQuickSettingsFragment extends BaseFragment {

    @BindView(R.id.theme)
    protected Button themeButton;

    @BindView(R.id.currency)
    protected Button currencyButton;

    public Unbinder binding;

    /* Lifecycle */

    @Override
    public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_welcome_quick_settings, container, false);
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        // Kept so onDestroyView can release the bindings.
        binding = ButterKnife.bind(this, root);
        // Registered after binding because the subscriber calls refreshLabels, which writes to the
        // bound buttons.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        refreshLabels();
    }

    public final void refreshLabels() {
        currencyButton.setText((CharSequence) Com3.aux(PreferenceKeys.CURRENCY));

        // A nonzero THEME_LIGHT value selects the light label, and zero selects the dark one.
        if ((int) Com3.aux(PreferenceKeys.THEME_LIGHT) != 0) {
            themeButton.setText(R.string.theme_light);
        } else {
            themeButton.setText(R.string.theme_dark);
        }
    }

    @Override
    public final void onDestroyView() {
        // Unregistering before unbinding stops a late Vl event from reaching refreshLabels once
        // the button fields are cleared.
        EventBus.getDefault().unregister(this);
        if (binding != null) binding.unbind();

        super.onDestroyView();
    }

    /* Listeners */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsChanged(Vl event) {
        refreshLabels();
    }

    @OnClick(R.id.theme)
    public void onThemeclicked() {
        if ((int) Com3.aux(PreferenceKeys.THEME_LIGHT) != 0) {
            Com3.aUx(PreferenceKeys.THEME_LIGHT, 0);
        } else {
            Com3.aUx(PreferenceKeys.THEME_LIGHT, 1);
        }

        // Restart with the selected theme
        getActivity().finish();
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        Intent intent = new Intent(getActivity(), getActivity().getClass());
        // Requires the parent fragment to be a WelcomeFragment; the current pager index travels as
        // the "page" extra.
        intent.putExtra("page", ((WelcomeFragment) getParentFragment()).viewPager.getCurrentItem());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.currency)
    public void onCurrencyClicked() {
        new CurrencyDialog().show(
                getChildFragmentManager(), "dialog-theme");
    }
}
