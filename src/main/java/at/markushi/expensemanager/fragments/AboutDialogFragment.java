/*
 * Builds the about dialog: an alert with a title and the about text rendered from HTML, with an OK
 * button.
 */
package at.markushi.expensemanager.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import androidx.fragment.app.DialogFragment;
import android.text.Html;

import at.markushi.expensemanager.R;

public class AboutDialogFragment extends DialogFragment {

    public static AboutDialogFragment newInstance() {
	AboutDialogFragment dialog = new AboutDialogFragment();
	return dialog;
    }

    /**
     * Static, so a caller needs only an Activity and no fragment instance. The OK listener is
     * null, so pressing the button just closes the dialog.
     */
    public static Dialog getDialog(final Activity activity) {
	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	builder.setInverseBackgroundForced(true);
	builder.setTitle(R.string.about);
	builder.setMessage(Html.fromHtml(activity
		.getString(R.string.about_description)));
	builder.setPositiveButton(android.R.string.ok, null);
	return builder.create();
    }

}
