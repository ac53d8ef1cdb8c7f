/*
 * Holds one lazily created, process-wide database handle. ensureOpen builds the helper, its
 * writable SQLiteDatabase and a SqlBrite wrapper on the io scheduler, and every accessor calls it
 * first, so the store reopens after close. close releases all three and clears the fields that
 * ensureOpen checks.
 */
package com.google.android.gms;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import nl.qbusict.cupboard.DatabaseCompartment;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class AppDatabase {
    public static AppDatabase instance;
    public final Context context;
    public BriteDatabase daoSession;
    public SQLiteDatabase database;
    public DatabaseHelper openHelper;

    public AppDatabase(Context context) {
        this.context = context;
        ensureOpen();
    }

    /**
     * The shared instance stores the application context rather than the caller's context, so it
     * can outlive any single screen.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public final void ensureOpen() {
        if (this.database == null) {
            this.openHelper = new DatabaseHelper(this.context);
            this.database = this.openHelper.getWritableDatabase();
            DatabaseHelper databaseHelper = this.openHelper;
            Scheduler scheduler = Schedulers.io();
            this.daoSession = SqlBrite.create().wrapDatabaseHelper(databaseHelper, scheduler);
        }
    }

    public final DatabaseCompartment getDataStore() {
        ensureOpen();
        return this.openHelper.tableManager;
    }

    public final void close() {
        try {
            this.database.close();
            this.openHelper.close();
            this.daoSession.close();
        } catch (Exception e) {
            Log.w("Store", "close");
        }
        // Clearing database makes the next ensureOpen build a new helper and wrapper, and this
        // step runs even when one of the closes above threw.
        this.database = null;
        this.openHelper = null;
    }
}
