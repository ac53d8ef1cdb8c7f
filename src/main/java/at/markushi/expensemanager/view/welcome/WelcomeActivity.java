package at.markushi.expensemanager.view.welcome;

import android.os.Bundle;

import androidx.fragment.app.AUx;
import androidx.fragment.app.Aux;

import at.markushi.expensemanager.R;

import com.google.android.gms.q0;
import com.google.android.gms.y0;

public class WelcomeActivity extends y0 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);

        // Only on first creation; after recreation the fragment tagged "welcome" is not added a
        // second time.
        if (savedInstanceState == null) {
            AUx fm = Con();
            q0 ft = new q0(fm);

            // Intent extras become the fragment's arguments, so a "page" extra selects the
            // starting page.
            final Bundle bundle = getIntent().getExtras();
            Aux fragment = new WelcomeFragment();
            if (bundle != null) {
                fragment.cOM2(bundle);
            }
            ft.Con(R.id.content, fragment, "welcome");
            ft.AUx(false);
        }
    }
}
