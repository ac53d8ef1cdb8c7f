package at.markushi.expensemanager.view.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import at.markushi.expensemanager.R;

/**
 * Hosts PickColorFragment, which closes this screen when a swatch is picked; the intent extras
 * (resIds, tint, resType, title) become its arguments.
 */
public class PickColorActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        if (savedInstanceState == null) {
            Fragment fragment = new PickColorFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }
}
