/*
 * Builds a version 1 database by hand, with the old tables and one row of each kind, then lets
 * AppDatabase open it and checks the data after the upgrade to version 6. The shared AppDatabase
 * instance is closed and its file deleted first, so the hand-made file takes its place. The checks
 * cover amounts stored as real units becoming integer cents. The old bill and its category must
 * reach transactionItem and category, and the overhead must become a hidden template with a
 * schedule. The limit must keep its category. The income flag must read as true while no row with
 * its old key is left in the setting table.
 */
package com.google.android.gms;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import at.markushi.expensemanager.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

    @Test
    public void firstVersionDatabaseIsMigrated() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppDatabase appDatabase = AppDatabase.getInstance(app);
        // The instance is closed before its file is replaced; ensureOpen below is expected to
        // reopen from disk and find version 1.
        appDatabase.close();
        app.deleteDatabase("db1");

        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("db1"), null);
        old.execSQL("CREATE TABLE categories (_id INTEGER PRIMARY KEY AUTOINCREMENT, name text, color int, sort int)");
        old.execSQL("CREATE TABLE bills (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, type_id INTEGER, recorded LONG, amount real, note text, category_id INTEGER)");
        old.execSQL("CREATE TABLE overheads (_id INTEGER PRIMARY KEY AUTOINCREMENT, category_id INTEGER, type INTEGER, amount REAL, name TEXT)");
        old.execSQL("CREATE TABLE limits (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, category_id INTEGER, amount_limit real)");
        old.execSQL("CREATE TABLE settings (_id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, key TEXT, value TEXT)");
        // Category ids are fixed so that bills, overheads and limits can point at category 2 by
        // id.
        old.execSQL("INSERT INTO categories(_id, name, color, sort) VALUES (1, 'none', 0, 0), (2, 'Food', 255, 1)");
        // 1,400,000,000 s is 13 May 2014 (UTC).
        old.execSQL("INSERT INTO bills(type, recorded, amount, note, category_id) VALUES (0, 1400000000, 12.5, 'lunch', 2)");
        // The overhead amount of 30 units is expected back as 3000 cents in its template's debit.
        old.execSQL("INSERT INTO overheads(category_id, type, amount, name) VALUES (2, 0, 30, 'rent')");
        old.execSQL("INSERT INTO limits(_id, type, category_id, amount_limit) VALUES (2, 0, 2, 100)");
        old.execSQL("INSERT INTO settings(key, value) VALUES ('feature.income', '1')");
        old.setVersion(1);
        old.close();

        appDatabase.ensureOpen();
        SQLiteDatabase db = appDatabase.database;
        assertEquals(6, db.getVersion());

        Cursor bill = db.rawQuery("SELECT t.debit, t.note, t.dayId, c.name FROM transactionItem t JOIN category c ON c.id = t.categoryId WHERE t.type = 0", null);
        bill.moveToFirst();
        // 12.5 units is 1250 cents.
        assertEquals(1250, bill.getLong(0));
        assertEquals("lunch", bill.getString(1));
        // Integer division by 1000 keeps the year part of the day id, since day ids are year *
        // 1000 + day of year (see DayIdTest).
        assertEquals(2014, bill.getInt(2) / 1000);
        assertEquals("Food", bill.getString(3));
        bill.close();

        // Joined through templateId, so the debit and visibility come from the template
        // transaction made from the overhead.
        Cursor schedule = db.rawQuery("SELECT s.type, s.params, t.debit, t.visible FROM schedule s JOIN transactionItem t ON t.id = s.templateId", null);
        assertEquals(1, schedule.getCount());
        schedule.moveToFirst();
        // Type 1 with params "1" is the same monthly day-1 schedule that RecurringEntriesTest
        // builds; visible 0 marks the template as hidden.
        assertEquals(1, schedule.getInt(0));
        assertEquals("1", schedule.getString(1));
        assertEquals(3000, schedule.getLong(2));
        assertEquals(0, schedule.getInt(3));
        schedule.close();

        // limit is quoted because LIMIT is an SQL keyword.
        Cursor limit = db.rawQuery("SELECT l.amount, c.name FROM 'limit' l JOIN category c ON c.id = l.categoryId", null);
        limit.moveToFirst();
        // 100 units becomes 10000 cents.
        assertEquals(10000, limit.getLong(0));
        assertEquals("Food", limit.getString(1));
        limit.close();

        assertEquals(Boolean.TRUE, dm.Aux(app).aux(PreferenceKeys.INCOME_ENABLED));
        Cursor renamed = db.rawQuery("SELECT COUNT(*) FROM setting WHERE key = 'feature.income'", null);
        // COUNT(*) yields exactly one row, so moveToFirst needs no check.
        renamed.moveToFirst();
        assertEquals(0, renamed.getInt(0));
        renamed.close();
    }
}
