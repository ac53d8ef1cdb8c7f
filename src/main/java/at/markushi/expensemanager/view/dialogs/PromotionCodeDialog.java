/*
 * Lets the user enter a promotion code, or shows a message for a code passed in the arguments, and
 * displays the server's answer. onCreateDialog binds the views, attaches a text watcher and a show
 * listener, and registers with EventBus. A PromotionResponse delivered on the main thread then
 * replaces the progress view with a result image. On failure it also shows a message chosen by the
 * response code. Cancelling and dismissing both unregister from EventBus.
 */
package at.markushi.expensemanager.view.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.service.data.PromotionResponse;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.BaseThemedActivity;
import com.google.android.gms.LpT1;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.dm;
import com.google.android.gms.n0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionCodeDialog extends DialogFragment {

    @BindView(R.id.promotion_code)
    public EditText txtPromoCode;

    @BindView(R.id.message)
    public TextView txtMessage;

    @BindView(R.id.progress)
    public View progress;

    @BindView(R.id.result)
    public ImageView imgResult;

    public AlertDialog dialog;
    public boolean shown = false;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.promotion_title);

        // The builder gives OK no handler of its own. With a null listener, AlertDialog still
        // closes the dialog when the button is pressed.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setNegativeButton(android.R.string.cancel, null);

        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_promotion_code, null);
        ButterKnife.bind(this, view);
        builder.setView(view);

        // make the message (link) clickable
        txtMessage.setMovementMethod(LinkMovementMethod.getInstance());

        BaseBundle args = getArguments();
        // The icon and code arguments are optional. Without any arguments the dialog shows the
        // plain input form.
        if (args != null && args.containsKey("icon")) {
            builder.setIcon(args.getInt("icon"));
        }

        if (args != null && args.containsKey("code")) {
            // a code was passed in: show its message instead of the input
            txtPromoCode.setText(args.getString("code"));
            txtPromoCode.setVisibility(View.GONE);

            String message = args.getString("message");
            // Newlines become <br /> tags because Html.fromHtml treats plain line breaks as
            // whitespace. For example, "Line1\nLine2" becomes "Line1<br />Line2" and renders on
            // two lines.
            message = message.replace("\n", "<br />");

            // create html
            txtMessage.setText(Html.fromHtml(message));
            txtMessage.setVisibility(View.VISIBLE);

        } else {
            // show the code input
            txtPromoCode.setVisibility(View.VISIBLE);
            txtMessage.setVisibility(View.GONE);
        }

        txtPromoCode.addTextChangedListener(new n0(1, this));

        // The dialog is kept in a field because onEvent later re-enables its positive button
        // through getButton.
        dialog = builder.create();
        dialog.setOnShowListener(new LpT1(this, 1));

        // Registration happens on every dialog creation. The matching unregister calls are in
        // onCancel and onDismiss.
        EventBus.getDefault().register(this);

        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        EventBus.getDefault().unregister(this);
        super.onDismiss(dialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PromotionResponse event) {
        FragmentActivity context = getActivity();

        // check the response
        if (event.code == 0) {
            // success

            dm.Aux(context).aUx(PreferenceKeys.UPGRADED, "PROMO");

            // On success, a host that is a BaseThemedActivity is asked to refresh its night mode.
            // Other activities skip this step.
            if (context instanceof BaseThemedActivity) {
                ((BaseThemedActivity) context).refreshNightMode();
            }

            // OK is re-enabled in both the success and failure paths, and the progress view gives
            // way to the result image.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);

            progress.setVisibility(View.GONE);
            imgResult.setVisibility(View.VISIBLE);
            imgResult.setImageResource(R.drawable.img_restore_ok);

            return;
        }

        // failed
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        progress.setVisibility(View.GONE);
        imgResult.setVisibility(View.VISIBLE);
        imgResult.setImageResource(R.drawable.img_restore_failed);
        txtMessage.setVisibility(View.VISIBLE);

        // Failure codes map to messages: -1 to the network-required text, 100 to expired, 101 to
        // invalid, and any other nonzero code, for example 500, to the generic server error.
        switch (event.code) {
            case -1:
                txtMessage.setText(R.string.network_required);
                break;
            case 100:
                txtMessage.setText(R.string.promotion_code_expired);
                break;
            case 101:
                txtMessage.setText(R.string.promotion_code_invalid);
                break;
            default:
                txtMessage.setText(R.string.server_error);
        }
    }
}
