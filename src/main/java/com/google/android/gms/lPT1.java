package com.google.android.gms;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import at.markushi.expensemanager.R;

public class lPT1 extends H5
{
	public String COm4;

	public long coM4;

	public EditText cOm4;

	@Override
	public final void PRn(final Bundle savedInstanceState)
	{
		super.PRn(savedInstanceState);

		// The id and the current limit come from the fragment arguments; a missing "value" reads
		// as 0, meaning no limit is set.
		COm4 = AUX.getString("id");
		coM4 = AUX.getLong("value");
	}

	@Override
	public final Dialog COm3(final Bundle savedInstanceState)
	{
		// The positive button shows the platform OK label unless the arguments supply an "ok"
		// string resource.
		int okText = android.R.string.ok;
		if (AUX != null)
			okText = AUX.getInt("ok", android.R.string.ok);

		final cOM9 builder = new cOM9((Context) nul());
		final cOm9 params = (cOm9) builder.Aux_2;
		final Context context = params.aux;

		params.AUx = context.getText(R.string.set_limit);

		final View dialogView = LayoutInflater.from(nul()).inflate(R.layout.fragment_amount, null);
		params.cON = dialogView;

		LPt1 amountFormatter;
		cOm4 = (EditText) dialogView.findViewById(R.id.input);
		// An existing limit is prefilled and can be disabled
		if (coM4 > 0L)
		{
			amountFormatter = new LPt1(nul(), coM4);
			cOm4.setText(amountFormatter.Aux(false, false));
			// Selecting the prefilled amount lets the first keystroke replace it.
			cOm4.selectAll();

			final lpT1 disableListener = new lpT1(this, 0);
			params.Con = context.getText(R.string.disable);
			params.cOn = disableListener;
		}

		final lpT1 okListener = new lpT1(this, 1);
		params.AuX = context.getText(okText);
		params.aUX = okListener;

		final lpT1 cancelListener = new lpT1(this, 2);
		params.AUX = context.getText(android.R.string.cancel);
		params.con = cancelListener;

		final Dialog result = builder.aux();
		result.setOnShowListener(new LpT1(this, 0));

		return result;
	}
}
