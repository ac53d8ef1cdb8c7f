package com.google.android.gms;

import android.content.Context;

import at.markushi.expensemanager.model.data.Schedule;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.util.cycle.Cycle;

import io.sentry.ILogger;

import java.io.File;

/**
 * The two constructors fill config, item and storage with unrelated types. A subclass must cast
 * them to match the constructor it used.
 */
public abstract class CycleTask {
   public final long lastCheck;
   public final Object config;
   public final Object item;
   public final Object storage;

   public CycleTask(Context context, Schedule schedule, TransactionItem transactionItem) {
      this.storage = AppDatabase.getInstance(context).getDataStore();
      this.config = schedule;
      this.item = transactionItem;
      // Read once here, so later changes on the schedule do not reach lastCheck.
      this.lastCheck = schedule.getLastCheck();
   }

   public CycleTask(io.sentry.Com3 hub, ILogger logger, long lastCheck, int queueSize) {
      this.config = hub;
      this.item = logger;
      this.lastCheck = lastCheck;
      io.sentry.AUX queue = new io.sentry.AUX(queueSize);
      this.storage = new io.sentry.k(queue);
   }

   public abstract boolean isIgnored(String fileName);

   public abstract void process(File file, io.sentry.com1 hint);

   public abstract Cycle getCycle();
}
