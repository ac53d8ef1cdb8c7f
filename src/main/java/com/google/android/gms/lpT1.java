package com.google.android.gms;

import android.content.DialogInterface;

import at.markushi.expensemanager.view.main.limit.BudgetFragment;

/**
 * Handles clicks for the limit dialog, with the action chosen by the int given to the constructor;
 * the dialog's parent BudgetFragment receives the limit, and each case ends by calling Mt.pRN with
 * the activity and the input view.
 */
public final class lpT1 implements DialogInterface.OnClickListener {
    public final int aUx;
    public final lPT1 AUx;

    public lpT1(lPT1 setLimitDialogFragment, int i) {
        aUx = i;
        AUx = setLimitDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.aUx) {
            case 0: {
                lPT1 setLimitDialogFragment = this.AUx;
                BudgetFragment budgetFragment = (BudgetFragment) setLimitDialogFragment.getParentFragment();
                // getParentFragment returns null when there is no parent fragment; saving is then
                // skipped, but Mt.pRN still runs.
                if (budgetFragment != null) {
                    // Index 0 stores a limit of zero without reading the input.
                    budgetFragment.saveLimit(setLimitDialogFragment.COm4, 0L);
                }
                Mt.pRN(setLimitDialogFragment.getActivity(), setLimitDialogFragment.cOm4);
                return;
            }
            case 1: {
                lPT1 setLimitDialogFragment = this.AUx;
                BudgetFragment budgetFragment = (BudgetFragment) setLimitDialogFragment.getParentFragment();
                try {
                    // Empty or non-numeric text throws NumberFormatException, which is swallowed,
                    // so nothing is saved but Mt.pRN below still runs; for example "12.5" gives
                    // 1250 cents.
                    double amount = Double.parseDouble(setLimitDialogFragment.cOm4.getText().toString());
                    if (budgetFragment != null) {
                        // Stored in cents; rounded so values like 0.29 are not truncated.
                        budgetFragment.saveLimit(setLimitDialogFragment.COm4, Math.round(amount * 100.0));
                    }
                } catch (Exception ignored) {
                }
                Mt.pRN(setLimitDialogFragment.getActivity(), setLimitDialogFragment.cOm4);
                return;
            }
            // Any other index saves nothing and only calls Mt.pRN.
            default: {
                lPT1 setLimitDialogFragment = this.AUx;
                Mt.pRN(setLimitDialogFragment.getActivity(), setLimitDialogFragment.cOm4);
            }
        }
    }
}
