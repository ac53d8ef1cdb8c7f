package at.markushi.expensemanager.view.welcome;

import android.os.Bundle;

import androidx.fragment.app.Aux;
import androidx.fragment.app.aUx;

import com.google.android.gms.x8;

import java.util.ArrayList;

public final class WelcomePagerAdapter extends x8 {
    public ArrayList items;

    public WelcomePagerAdapter(aUx fm) {
        super(fm);
    }

    /**
     * items must be assigned before the pager first asks for the count.
     */
    @Override
    public final int Aux() {
        return items.size();
    }

    @Override
    public final Aux auX(int position) {
        WelcomeItemFragment.WelcomeItem item = (WelcomeItemFragment.WelcomeItem) items.get(position);
        try {
            Aux fragment = (Aux) item.clazz.newInstance();
            Bundle args = new Bundle();
            // WelcomeItemFragment reads the item back under this same "data" key.
            args.putParcelable("data", item);
            fragment.cOM2(args);
            return fragment;
        } catch (Exception ex) {
            return null;
        }
    }
}
