/*
 * Holds a backup service and its notification manager, and hands mg tasks to one pg shared by all
 * instances. aux creates that pg lazily from the application context under the AuX lock, then
 * posts each task as message 0 to the pg's Aux handler.
 */
package com.google.android.gms;

import android.app.NotificationManager;
import android.content.Context;

import at.markushi.expensemanager.model.BackupService;

import java.util.HashSet;

public final class qg {

	public static final Object aUx = new Object();
	public static HashSet auX = new HashSet();
	public static final Object AuX = new Object();
	// guarded by AuX
	public static pg aUX;

	public final BackupService aux;
	public final NotificationManager Aux;

	public static String AUx;

	public qg(BackupService service) {
		this.aux = service;
		Aux = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public final void aux(mg task) {
		synchronized (AuX) {
			if (aUX == null) {
				aUX = new pg(aux.getApplicationContext());
			}
			// Posting inside the lock means the pg is never used before it has been created.
			aUX.Aux.obtainMessage(0, task).sendToTarget();
		}
	}

}
