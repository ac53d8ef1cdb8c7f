/*
 * Shows an alert dialog for redeeming a promotion code. If a "code" argument is given, the code is
 * prefilled and hidden, and the "message" argument is shown as HTML. Without one, the user types
 * the code. All button behaviour is wired in onShow, and replacing the buttons' click listeners
 * keeps the dialog open after a tap. The first positive tap either unlocks locally for the
 * "APPTURBO" code inside a time window or sends the code to PromotionHelper, whose callbacks
 * update the dialog. Cancel, the negative button and a second positive tap close the dialog and
 * finish the host when it is a PromotionCodeActivity.
 */
package at.markushi.expensemanager.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.activities.HomeActivity;
import at.markushi.expensemanager.activities.PromotionCodeActivity;
import at.markushi.expensemanager.service.PromotionHelper;
import at.markushi.expensemanager.store.Store;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.Locale;

public class PromotionCodeDialogFragment extends DialogFragment {

    /**
     * False until the first positive tap; after that, the next positive tap dismisses the dialog
     * and finishes a PromotionCodeActivity host.
     */
    private boolean finishOnClick = false;

    /**
     * When a code is passed, message must not be null: onCreateDialog reads it whenever the "code"
     * key is present and calls replace on it.
     */
    public static PromotionCodeDialogFragment newInstance(String message, String code, int icon) {
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("code", code);
        args.putInt("icon", icon);
        PromotionCodeDialogFragment f = new PromotionCodeDialogFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Without arguments the dialog opens in entry mode, with the code field visible and the
     * message hidden.
     */
    public static PromotionCodeDialogFragment newInstance() {
        PromotionCodeDialogFragment f = new PromotionCodeDialogFragment();
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.promotion_title);
        // The null listeners are placeholders; the real click handling is attached to the buttons
        // in onShow.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setInverseBackgroundForced(true);

        // inflate view-layout
        LayoutInflater vi = LayoutInflater.from(getActivity());
        View v = vi.inflate(R.layout.fragment_dialog_promotion_code, null);
        builder.setView(v);
        final EditText edtPromoCode = (EditText)v.findViewById(R.id.promotion_code);
        final TextView txtMessage = (TextView)v.findViewById(R.id.message);
        txtMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // adjust icon
        Bundle args = getArguments();
        if (args != null && args.containsKey("icon")) {
            builder.setIcon(args.getInt("icon"));
        }
        if (args != null && args.containsKey("code")) {
            edtPromoCode.setText(args.getString("code"));
            edtPromoCode.setVisibility(View.GONE);
            // Line breaks are turned into <br /> because Html.fromHtml does not keep plain
            // newlines. The LinkMovementMethod set above makes links in the message clickable.
            txtMessage.setText(Html.fromHtml(args.getString("message").replace("\n", "<br />")));
            txtMessage.setVisibility(View.VISIBLE);
        }
        else {
            edtPromoCode.setVisibility(View.VISIBLE);
            txtMessage.setVisibility(View.GONE);
        }

        final AlertDialog alertDialog = builder.create();
        // The handlers are attached in onShow because AlertDialog.getButton returns null before
        // the dialog is shown.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                // Runs when the dialog is cancelled, for example with the back key, which bypasses
                // the negative button's listener.
                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // if the dialog is displayed within a promocode-activity, close this activity
                        if (getActivity()!=null && !getActivity().isFinishing() && getActivity() instanceof PromotionCodeActivity) {
                            PromotionCodeActivity host = (PromotionCodeActivity)getActivity();
                            host.finish();
                        }
                    }
                });

                edtPromoCode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Enables the positive button once the trimmed text is longer than two
                        // characters: "ab " stays disabled, "abc" enables it.
                        if (edtPromoCode.getText().toString().trim().length() > 2)
                            alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                    }
                });
                alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        // if the dialog is displayed within a promocode-activity, close this activity
                        if (getActivity()!=null && !getActivity().isFinishing() && getActivity() instanceof PromotionCodeActivity) {
                            PromotionCodeActivity host = (PromotionCodeActivity)getActivity();
                            host.finish();
                        }
                    }
                });

                // An empty field starts with the positive button disabled. A prefilled code from
                // the arguments leaves it enabled, so it can be redeemed at once.
                if (edtPromoCode.getText().length()<1) {
                    alertDialog
                            .getButton(android.app.AlertDialog.BUTTON_POSITIVE)
                            .setEnabled(false);
                }
                alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // close soft-keyboard, if opened
                        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edtPromoCode.getWindowToken(), 0);

                        // Second tap: the earlier attempt has finished and re-enabled the button,
                        // so this tap closes the dialog.
                        if (finishOnClick) {
                            alertDialog.dismiss();
                            // if the dialog is displayed within a promocode-activity, close this activity
                            if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof PromotionCodeActivity) {
                                PromotionCodeActivity host = (PromotionCodeActivity) getActivity();
                                host.finish();
                            }
                        }
                        // Arms the close-on-next-tap flag and disables the button while the
                        // attempt runs. INVISIBLE hides the code field but keeps its space, so the
                        // layout does not jump.
                        finishOnClick = true;
                        alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                        final EditText promoCode = (EditText) alertDialog.findViewById(R.id.promotion_code);
                        final View progressBar = alertDialog.findViewById(R.id.progressBar);
                        final ImageView status = (ImageView) alertDialog.findViewById(R.id.result);
                        txtMessage.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        promoCode.setVisibility(View.INVISIBLE);
                        progressBar.setVisibility(View.VISIBLE);

                        // get the code and send promo-code-request to server
                        String code = promoCode.getText().toString();

                        // the "APPTURBO"-code is unlocked locally, but only within a fixed time window
                        long now = System.currentTimeMillis();
                        // Uppercasing with Locale.US matches "appturbo" in any case, whatever the
                        // device locale. The current epoch milliseconds must lie strictly between
                        // the two fixed bounds.
                        if (code.toUpperCase(Locale.US).equals("APPTURBO") && now > 1381676400000L && now < 1381856400000L) {

                            Activity host = getActivity();
                            // Features are unlocked and a backup is requested only when the host
                            // is a live HomeActivity; in any other host only the preferences and
                            // the store setting below are written.
                            if (host!=null && !host.isFinishing() && host instanceof HomeActivity) {
                                // dataChanged asks the Android backup system to schedule a backup,
                                // so the unlocked state gets backed up.
                                BackupManager backupManager = new BackupManager(host);
                                backupManager.dataChanged();
                                ((HomeActivity)host).unlockAllFeatures(false);
                            }
                            // Re-enables the positive button so the next tap takes the
                            // finishOnClick path and closes the dialog.
                            alertDialog
                                    .getButton(android.app.AlertDialog.BUTTON_POSITIVE)
                                    .setEnabled(true);
                            progressBar.setVisibility(View.GONE);
                            status.setVisibility(View.VISIBLE);
                            status.setImageResource(R.drawable.restore_ok);
                            EasyTracker.getTracker().sendEvent("PromotionCode", "Register", "ok", 0L);

                            // Stores the token, feature set, code and activation time; commit
                            // writes synchronously before the store setting is changed.
                            final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                            sharedPref.edit()
                                      .putString("promotion.token", "APPTURBO")
                                      .putString("promotion.features", "ALL")
                                      .putString("promotion.code", "APPTURBO")
                                      .putLong("promotion.activated", System.currentTimeMillis())
                                      .commit();

                            // mark the store as upgraded by promotion
                            Store.getInstance().setSetting("upgraded", "PROMO");
                        }
                        else {
                            // Every other code, and APPTURBO outside its window, goes to
                            // PromotionHelper. Both callbacks post their UI work through the
                            // status view, so it runs on the main thread whatever thread
                            // PromotionHelper calls from.
                            PromotionHelper.getInstance(getActivity()).registerPromotionCode(getActivity(), code, new PromotionHelper.RegisterPromotionCodeListener() {
                                @Override
                                public void onSuccess() {
                                    // Success mirrors the local path's host unlock, backup request
                                    // and status views, then re-enables the button so the next tap
                                    // closes the dialog.
                                    status.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Activity host = getActivity();
                                            if (host!=null && !host.isFinishing() && host instanceof HomeActivity) {
                                                BackupManager backupManager = new BackupManager(host);
                                                backupManager.dataChanged();
                                                ((HomeActivity)host).unlockAllFeatures(false);
                                            }
                                            alertDialog
                                                .getButton(android.app.AlertDialog.BUTTON_POSITIVE)
                                                .setEnabled(true);
                                            progressBar.setVisibility(View.GONE);
                                            status.setVisibility(View.VISIBLE);
                                            status.setImageResource(R.drawable.restore_ok);
                                        }
                                    });
                                }

                                @Override
                                public void onError(final int errorCode, final String errorMessage) {
                                    status.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            alertDialog
                                                    .getButton(android.app.AlertDialog.BUTTON_POSITIVE)
                                                    .setEnabled(true);
                                            progressBar.setVisibility(View.GONE);
                                            status.setVisibility(View.VISIBLE);
                                            status.setImageResource(R.drawable.restore_failed);
                                            txtMessage.setVisibility(View.VISIBLE);

                                            // 100 shows expired, 101 shows invalid and -1 shows
                                            // network required. Because default shares the -2
                                            // branch, any other code, such as 500, shows the
                                            // server error text.
                                            switch (errorCode) {
                                                case 100:
                                                    txtMessage.setText(R.string.promotion_code_expired);
                                                    break;

                                                case 101:
                                                    txtMessage.setText(R.string.promotion_code_invalid);
                                                    break;

                                                case -1:
                                                    txtMessage.setText(R.string.network_required);
                                                    break;

                                                default:
                                                case -2:
                                                    txtMessage.setText(R.string.server_error);
                                                    break;
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }
        });

        return alertDialog;
    }
}
