package com.google.android.gms;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import at.markushi.expensemanager.model.service.WebserviceImpl;
import at.markushi.expensemanager.view.dialogs.PromotionCodeDialog;
import at.markushi.expensemanager.view.main.history.HistoryFragment;
import at.markushi.expensemanager.view.main.transaction.TransactionActivity;
import at.markushi.expensemanager.view.settings.CategoryFragment;
import at.markushi.expensemanager.view.settings.RestoreDataActivity;
import at.markushi.expensemanager.view.settings.RestoreDatabaseTask;
import at.markushi.expensemanager.view.util.HistoryAdapter;

import java.io.InputStream;

/**
 * One click listener shared by several screens. aUx picks the action, and AUx holds the object
 * that action works on, cast to the type the action expects.
 */
public final class coM4 implements View.OnClickListener {
    public final int aUx;
    public final Object AUx;

    public coM4(int i, Object obj) {
        this.aUx = i;
        this.AUx = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Message obtainMessage;
        Ve expandedItem;
        Object obj = this.AUx;
        // Values outside 0 to 5 fall to the default, which expects AUx to be a Toolbar. An index
        // paired with the wrong object type throws ClassCastException only when the click happens.
        switch (this.aUx) {
            case 0:
                ((coM6) obj).aux();
                return;
            case 1:
                CoM9 controller = (CoM9) obj;
                if (view == controller.AUX && controller.Con != null) {
                    obtainMessage = Message.obtain(controller.Con);
                } else if (view == controller.cOn && controller.coN != null) {
                    obtainMessage = Message.obtain(controller.coN);
                } else if (view != controller.CoN || controller.CON == null) {
                    obtainMessage = null;
                } else {
                    obtainMessage = Message.obtain(controller.CON);
                }
                if (obtainMessage != null) {
                    obtainMessage.sendToTarget();
                }
                // This message is sent on every click, even when the view matched none of the
                // three buttons.
                controller.PrN.obtainMessage(1, controller.Aux).sendToTarget();
                return;
            case 2:
                ((CategoryFragment) obj).nul().onBackPressed();
                return;
            case 3:
                HistoryAdapter.TransactionViewHolder transactionViewHolder = (HistoryAdapter.TransactionViewHolder) obj;
                Aa adapter = transactionViewHolder.adapter;
                String transactionId = transactionViewHolder.transactionId;
                // adapter.Nul must be a HistoryFragment, or the cast fails when a row is clicked.
                HistoryFragment historyFragment = (HistoryFragment) adapter.Nul;
                Intent intent = new Intent(historyFragment.nul(), TransactionActivity.class);
                intent.putExtra("id", transactionId);
                historyFragment.startActivity(intent);
                return;
            case 4:
                PromotionCodeDialog promotionCodeDialog = (PromotionCodeDialog) ((LpT1) obj).Aux;
                Mt.pRN(promotionCodeDialog.nul(), promotionCodeDialog.txtPromoCode);
                // When the request is already marked as shown, a repeat click dismisses the dialog
                // before another registration starts.
                if (promotionCodeDialog.shown) {
                    promotionCodeDialog.dialog.dismiss();
                }
                promotionCodeDialog.shown = true;
                // -1 is the positive button. It stays disabled after this click.
                promotionCodeDialog.dialog.getButton(-1).setEnabled(false);
                promotionCodeDialog.txtMessage.setVisibility(8);
                promotionCodeDialog.progress.setVisibility(0);
                // INVISIBLE (4) rather than GONE (8) keeps the field's space while progress shows.
                promotionCodeDialog.txtPromoCode.setVisibility(4);
                promotionCodeDialog.progress.setVisibility(0);
                new WebserviceImpl(promotionCodeDialog.nul()).registerPromotionCode(promotionCodeDialog.txtPromoCode.getText().toString());
                return;
            case 5:
                RestoreDataActivity restoreDataActivity = (RestoreDataActivity) obj;
                Uri uri = restoreDataActivity.dataUri;
                RestoreDatabaseTask restoreDatabaseTask = restoreDataActivity.restoreTask;
                // Only start a new restore when none is running
                if (restoreDatabaseTask == null || restoreDatabaseTask.finished) {
                    try {
                        InputStream openInputStream = restoreDataActivity.getContentResolver().openInputStream(uri);
                        RestoreDatabaseTask task = new RestoreDatabaseTask(restoreDataActivity);
                        // The task is stored before execute, so a click during the restore finds
                        // an unfinished task and does nothing.
                        restoreDataActivity.restoreTask = task;
                        task.execute(openInputStream);
                        return;
                    } catch (Exception e) {
                        restoreDataActivity.errorHandler.onError(e);
                        return;
                    }
                } else {
                    return;
                }
            default:
                // This collapses the toolbar's expanded action view. With no presenter, or nothing
                // expanded, the click does nothing.
                eo menuPresenter = ((Toolbar) obj).cOM1;
                if (menuPresenter == null) {
                    expandedItem = null;
                } else {
                    expandedItem = menuPresenter.AUx;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
        }
    }
}
