/*
 * Shows a bottom sheet with a four-column grid of swatches built from resource ids passed in the
 * fragment arguments, and reports the user's choice. onCreateView inflates the layout and binds
 * the views, then onViewCreated reads the arguments and installs the adapter. Tapping a swatch
 * calls onSwatchPicked, which stores its color, schedules an animation and posts a sticky EventBus
 * event. When the sheet collapses, onCollapsed returns the stored color to the host activity and
 * finishes it.
 */
package at.markushi.expensemanager.view.settings;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.bottomsheet.BottomSheet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.Lb;
import com.google.android.gms.h1;
import com.google.android.gms.j3;
import com.google.android.gms.tj;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet with a grid of swatches. selectedColor stays 0 until a swatch is picked, and onCollapsed
 * treats 0 as "nothing picked".
 */
public class PickColorFragment extends androidx.fragment.app.Fragment implements h1 {
    public int tint, resType;
    public int selectedColor = 0;
    @BindView(R.id.list)
    protected RecyclerView listView;
    @BindView(R.id.bottom_sheet)
    protected BottomSheet bottomSheet;
    @BindView(R.id.title)
    protected TextView txtTitle;
    public PickColorAdapter adapter;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        bottomSheet.setListener(this);
        // The 244dp peek height is converted to pixels for the current screen density, since
        // setPeakSize takes pixels.
        bottomSheet.setPeakSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 244, requireContext().getResources().getDisplayMetrics()));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        listView.setLayoutManager(layoutManager);
        // The touch listener is given this fragment as its h1 callback, the same interface the
        // bottom sheet calls back through.
        tj listener = new tj(getActivity(), listView, PickColorFragment.this);
        listView.addOnItemTouchListener(listener);

        // The fragment must be created with arguments holding resIds, tint, resType and title,
        // because every key is read here without a fallback.
        int[] resIds = getArguments().getIntArray("resIds");
        tint = getArguments().getInt("tint");
        resType = getArguments().getInt("resType");
        int title = getArguments().getInt("title");
        // title is a string resource id, so setText(int) resolves it rather than printing the
        // number.
        txtTitle.setText(title);
        adapter = new PickColorAdapter(this, getActivity(), resIds, resType);
        listView.setAdapter(adapter);
    }

    public final void onSwatchPicked(int position) {
        // position indexes the adapter's colors array directly, so a position outside that array
        // throws.
        selectedColor = adapter.colors[position];
        bottomSheet.postDelayed(new ListEntranceAnimator(0, this), 200);
        // broadcast the pick; the event type depends on the kind of resource shown
        if (resType == 2) {
            EventBus dispatcher = EventBus.getDefault();
            int color = selectedColor;
            j3 event = new j3();
            // For resType 2 the event carries the chosen color value.
            event.aux = color;
            dispatcher.postSticky(event);
        } else if (resType == 0) {
            EventBus dispatcher = EventBus.getDefault();
            Lb event = new Lb();
            // For resType 0 the event carries the grid position instead of the color, and any
            // other resType posts no event at all.
            event.aux = position;
            dispatcher.postSticky(event);
        }
    }

    @Override
    public final void onCollapsed() {
        Activity activity = getActivity();
        // The color is written into the activity's own launching intent, which is then handed back
        // as the result data.
        activity.getIntent().putExtra("color", selectedColor);
        // A selectedColor of 0 is reported as RESULT_CANCELED, so a swatch whose color is 0 cannot
        // be told apart from no pick.
        activity.setResult(selectedColor == 0 ? Activity.RESULT_CANCELED : Activity.RESULT_OK, activity.getIntent());
        activity.finish();
        activity.overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_color, container, false);
        // Binding right after inflation sets listView, bottomSheet and txtTitle before
        // onViewCreated uses them.
        ButterKnife.bind(PickColorFragment.this, view);
        return view;
    }

    /**
     * imgIcon is filled in by PickColorFragment$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swatch)
        public ImageView imgIcon;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
