/*
 * Shows a dialog for entering a limit amount, using the "id" and "value" arguments that onCreate
 * copies into fields before onCreateDialog runs. A positive value is prefilled and adds a neutral
 * disable button; each button gets an lpT1 listener made from this fragment and its own code 0, 1
 * or 2.
 */
package com.google.android.gms;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import at.markushi.expensemanager.R;

public class lPT1 extends AppCompatDialogFragment
{
	public String COm4;

	public long coM4;

	public EditText cOm4;

	@Override
	public final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Arguments must be set before creation, because this method does not check them for null.
		COm4 = getArguments().getString("id");
		coM4 = getArguments().getLong("value");
	}

	@Override
	public final Dialog onCreateDialog(final Bundle savedInstanceState)
	{
		// The platform OK label is the fallback when there are no arguments or they hold no "ok"
		// id.
		int okText = android.R.string.ok;
		if (getArguments() != null)
			okText = getArguments().getInt("ok", android.R.string.ok);

		final AlertDialog.Builder builder = new AlertDialog.Builder((Context) getActivity());
		final Context context = builder.getContext();

		builder.setTitle(context.getText(R.string.set_limit));

		final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_amount, null);
		builder.setView(dialogView);

		Amount amountFormatter;
		// Kept in a field so the show listener below can focus it once the dialog is displayed.
		cOm4 = (EditText) dialogView.findViewById(R.id.input);
		// An existing limit is prefilled and can be disabled
		if (coM4 > 0L)
		{
			amountFormatter = new Amount(getActivity(), coM4);
			cOm4.setText(amountFormatter.format(false, false));
			// Selecting the prefilled text lets the first keystroke replace the old limit.
			cOm4.selectAll();

			final lpT1 disableListener = new lpT1(this, 0);
			builder.setNeutralButton(context.getText(R.string.disable), disableListener);
		}

		final lpT1 okListener = new lpT1(this, 1);
		builder.setPositiveButton(context.getText(okText), okListener);

		final lpT1 cancelListener = new lpT1(this, 2);
		builder.setNegativeButton(context.getText(android.R.string.cancel), cancelListener);

		final Dialog result = builder.create();
		// Once shown, the amount field takes the focus and the keyboard opens.
		result.setOnShowListener(dialog -> {
			cOm4.requestFocus();
			((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(cOm4, InputMethodManager.SHOW_IMPLICIT);
		});

		return result;
	}
}
