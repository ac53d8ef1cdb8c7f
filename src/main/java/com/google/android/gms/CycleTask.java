/*
 * Abstract base that, when constructed, captures the app database's data store, the given schedule
 * and transaction item, and the schedule's last-check time. Subclasses supply the Cycle through
 * getCycle.
 */
package com.google.android.gms;

import android.content.Context;

import at.markushi.expensemanager.model.data.Schedule;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.util.cycle.Cycle;

public abstract class CycleTask {
   public final long lastCheck;
   public final Object config;
   public final Object item;
   public final Object storage;

   public CycleTask(Context context, Schedule schedule, TransactionItem transactionItem) {
      this.storage = AppDatabase.getInstance(context).getDataStore();
      this.config = schedule;
      this.item = transactionItem;
      this.lastCheck = schedule.getLastCheck();
   }

   public abstract Cycle getCycle();
}
