package com.google.android.gms;

import android.app.Activity;
import android.os.Build;
import android.preference.Preference;

import at.markushi.expensemanager.R;

public final class Zl implements Preference.OnPreferenceChangeListener {
    public final cm Aux;
    public final int aux;

    public Zl(cm fragment, int i) {
        this.aux = i;
        this.Aux = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // aux selects which preference this listener handles; the default branch handles the theme
        // value.
        switch (this.aux) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                cm settingsFragment = this.Aux;
                // Returning false rejects the change, so the switch stays off until the
                // notification permission is granted.
                if (!gc.coM1(settingsFragment.getActivity()) && booleanValue) {
                    Activity activity = settingsFragment.getActivity();
                    if (Build.VERSION.SDK_INT >= 33) {
                        // The request is only made on API 33 and up; older versions reject
                        // silently.
                        gc.COm2(101, activity, new String[]{"android.permission.POST_NOTIFICATIONS"});
                    }
                    return false;
                }
                // The setting is stored before the scheduler is built and run.
                settingsFragment.aUx.aUx(Ep.con, obj);
                fk reminderScheduler = new fk(settingsFragment.getActivity());
                ((dm) reminderScheduler.auX).aUx(Ep.coN, -1);
                reminderScheduler.auX();
                return true;
            case 1:
                this.Aux.aUx.aUx(Ep.COn, (Boolean) obj);
                fk reminderScheduler2 = new fk(this.Aux.getActivity());
                ((dm) reminderScheduler2.auX).aUx(Ep.coN, -1);
                reminderScheduler2.auX();
                return true;
            case 2:
                Boolean enabled = (Boolean) obj;
                boolean booleanValue2 = enabled.booleanValue();
                this.Aux.aUx.aUx(Ep.AuX, enabled);
                // Disabling also forces Ep.auX off; enabling leaves it as it was.
                if (booleanValue2) {
                    return true;
                }
                this.Aux.aUx.aUx(Ep.auX, Boolean.FALSE);
                return true;
            case 3:
                this.Aux.aUx.aUx(Ep.auX, (Boolean) obj);
                return true;
            default:
                int i;
                // Any value other than "0" or "1" maps to 2.
                if (obj.equals("0")) {
                    i = 0;
                } else if (obj.equals("1")) {
                    i = 1;
                } else {
                    i = 2;
                }
                // The automatic theme needs the coarse location permission.
                if (i == 2) {
                    // A result other than 0 (PERMISSION_GRANTED) shows the explanation dialog and
                    // keeps the old theme.
                    if (this.Aux.getActivity().checkPermission("android.permission.ACCESS_COARSE_LOCATION", android.os.Process.myPid(), android.os.Process.myUid()) != 0) {
                        nf.aux(this.Aux.getString(R.string.theme_auto_permission_title), 100, this.Aux.getString(R.string.theme_auto_permission_description)).show(this.Aux.getFragmentManager(), "dialog-location-permission");
                        return false;
                    }
                }
                this.Aux.Aux(i);
                return true;
        }
    }
}
