/*
 * Shows one onboarding page: it inflates a fixed frame, then inflates the page's own layout into
 * the stage container and sets the title and description from a WelcomeItem passed in its
 * arguments. WelcomeItem carries the fragment class to create, the layout and string ids and two
 * further ints, and is Parcelable so it can travel in a Bundle.
 */
package at.markushi.expensemanager.view.welcome;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import at.markushi.expensemanager.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.BaseFragment;

public class WelcomeItemFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView txtTitle;

    @BindView(R.id.description)
    TextView txtDescription;

    @BindView(R.id.stage)
    FrameLayout stage;

    @Override
    public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_welcome_item, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Requires arguments with a "data" entry, as WelcomePagerAdapter.getItem supplies; a
        // fragment created any other way gets null here or from getArguments, and this line or the
        // next fails.
        WelcomeItem data = (WelcomeItem) getArguments().getParcelable("data");

        // attachToRoot true adds the page layout straight into stage, so layout must name a real
        // layout resource.
        LayoutInflater.from(view.getContext()).inflate(data.layout, stage, true);

        txtTitle.setText(data.title);
        txtDescription.setText(data.description);
    }

    public static class WelcomeItem implements Parcelable {
        public Class clazz;
        public int layout;
        public int title;
        public int description;
        public int background;
        public int trackingName;

        public WelcomeItem(Class clazz, int layout, int title, int description, int background, int trackingName) {
            this.clazz = clazz;
            this.layout = layout;
            this.title = title;
            this.description = description;
            this.background = background;
            this.trackingName = trackingName;
        }

        /**
         * Uses WelcomeItemFragment as the class to create.
         */
        public WelcomeItem(int layout, int title, int description, int background, int trackingName) {
            this(WelcomeItemFragment.class, layout, title, description, background, trackingName);
        }

        /**
         * Leaves clazz null and every id 0.
         */
        public WelcomeItem(){

        }

        public WelcomeItem(Parcel in){
            clazz = (Class) in.readSerializable();
            layout = in.readInt();
            title = in.readInt();
            description = in.readInt();
            background = in.readInt();
            trackingName = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The write order must match the read order in the Parcel constructor: class, layout,
            // title, description, background, trackingName.
            parcel.writeSerializable(clazz);
            parcel.writeInt(layout);
            parcel.writeInt(title);
            parcel.writeInt(description);
            parcel.writeInt(background);
            parcel.writeInt(trackingName);
        }

        public static final Creator<WelcomeItem> CREATOR = new WelcomeItemCreator();
    }
}
