/*
 * Click listener that runs one of several actions chosen by the int given at construction, each
 * casting the stored object to the type that action expects. The index and object are fixed when
 * the listener is built, so one class serves a category screen's back action, opening a
 * transaction from a history row, submitting a promotion code and starting a database restore.
 * Each branch reads state only from the object it was given and returns when done.
 */
package com.google.android.gms;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import at.markushi.expensemanager.model.service.WebserviceImpl;
import at.markushi.expensemanager.view.dialogs.PromotionCodeDialog;
import at.markushi.expensemanager.view.main.history.HistoryFragment;
import at.markushi.expensemanager.view.main.transaction.TransactionActivity;
import at.markushi.expensemanager.view.settings.CategoryFragment;
import at.markushi.expensemanager.view.settings.RestoreDataActivity;
import at.markushi.expensemanager.view.settings.RestoreDatabaseTask;
import at.markushi.expensemanager.view.util.HistoryAdapter$TransactionViewHolder;

import java.io.InputStream;

public final class coM4 implements View.OnClickListener {
    public final int aUx;
    public final Object AUx;

    public coM4(int i, Object obj) {
        this.aUx = i;
        this.AUx = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.AUx;
        // Values outside 2 to 5 do nothing. An index paired with the wrong object type throws
        // ClassCastException only when the click happens.
        switch (this.aUx) {
            case 2:
                ((CategoryFragment) obj).getActivity().onBackPressed();
                return;
            case 3:
                HistoryAdapter$TransactionViewHolder transactionViewHolder = (HistoryAdapter$TransactionViewHolder) obj;
                HistoryAdapter adapter = transactionViewHolder.adapter;
                String transactionId = transactionViewHolder.transactionId;
                // adapter.listener must be a HistoryFragment, or the cast fails when a row is clicked.
                HistoryFragment historyFragment = (HistoryFragment) adapter.listener;
                // The clicked row's transaction id goes into the "id" extra, which is how
                // TransactionActivity is told which transaction to open.
                Intent intent = new Intent(historyFragment.getActivity(), TransactionActivity.class);
                intent.putExtra("id", transactionId);
                historyFragment.startActivity(intent);
                return;
            case 4:
                PromotionCodeDialog promotionCodeDialog = (PromotionCodeDialog) ((LpT1) obj).Aux;
                Mt.pRN(promotionCodeDialog.getActivity(), promotionCodeDialog.txtPromoCode);
                // The dialog is dismissed only when shown was already true, for example after an
                // earlier click; the flag is set to true either way.
                if (promotionCodeDialog.shown) {
                    promotionCodeDialog.dialog.dismiss();
                }
                promotionCodeDialog.shown = true;
                // -1 is DialogInterface.BUTTON_POSITIVE, so that button stays disabled until
                // something re-enables it; 8 is GONE and 0 is VISIBLE.
                promotionCodeDialog.dialog.getButton(-1).setEnabled(false);
                promotionCodeDialog.txtMessage.setVisibility(8);
                promotionCodeDialog.progress.setVisibility(0);
                // INVISIBLE (4) rather than GONE, so the code field keeps its layout space while
                // the progress bar shows.
                promotionCodeDialog.txtPromoCode.setVisibility(4);
                promotionCodeDialog.progress.setVisibility(0);
                // The code is read from the field's text at click time, and nothing here uses the
                // result of registerPromotionCode.
                new WebserviceImpl(promotionCodeDialog.getActivity()).registerPromotionCode(promotionCodeDialog.txtPromoCode.getText().toString());
                return;
            case 5:
                RestoreDataActivity restoreDataActivity = (RestoreDataActivity) obj;
                Uri uri = restoreDataActivity.dataUri;
                RestoreDatabaseTask restoreDatabaseTask = restoreDataActivity.restoreTask;
                // Only start a new restore when none is running
                if (restoreDatabaseTask == null || restoreDatabaseTask.finished) {
                    try {
                        // Opening the stream can throw, for example when the URI cannot be
                        // resolved; the catch reports it through screenLogger and no task is
                        // created.
                        InputStream openInputStream = restoreDataActivity.getContentResolver().openInputStream(uri);
                        RestoreDatabaseTask task = new RestoreDatabaseTask(restoreDataActivity);
                        // The task is stored before execute, so a second click finds it and does
                        // nothing while finished is still false.
                        restoreDataActivity.restoreTask = task;
                        task.execute(openInputStream);
                        return;
                    } catch (Exception e) {
                        restoreDataActivity.screenLogger.reportError(e);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
