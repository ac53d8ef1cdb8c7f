/*
 * Opens the app's SQLite file through SQLiteOpenHelper and maps seven entity classes with
 * Cupboard. On first creation it builds their tables and a full-text index of transaction notes
 * and tags, then seeds a default account and six categories. Upgrades run their version steps
 * cumulatively. From before version 2, legacy tables are renamed, copied into the new schema,
 * given random UUID keys and re-linked. Before 5, date bucket columns are derived, and before 6 a
 * setting key is renamed. Each entry point rebuilds registry and tableManager on the database it
 * receives. onCreate and onUpgrade also store that database in the field that
 * createTablesAndTriggers executes through.
 */
package com.google.android.gms;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Account;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.model.data.Limit;
import at.markushi.expensemanager.model.data.Merchant;
import at.markushi.expensemanager.model.data.Schedule;
import at.markushi.expensemanager.model.data.Setting;
import at.markushi.expensemanager.model.data.TransactionItem;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardBuilder;
import nl.qbusict.cupboard.DatabaseCompartment;

public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * File name and schema version handed to SQLiteOpenHelper; raising DB_VERSION above the
     * version stored in the file makes the next open run onUpgrade with the stored value as
     * oldVersion.
     */
    private static final String DB_FILE = "db1";
    private static final int DB_VERSION = 6;

    public final Context context;
    /**
     * Assigned only in onCreate and onUpgrade; getWritableDatabase leaves it as it was, so
     * createTablesAndTriggers and the migration SQL run on whatever database those callbacks last
     * received.
     */
    public SQLiteDatabase database;

    /**
     * Both are replaced with fresh instances on every initRegistry call; tableManager is bound to
     * the database passed to that call.
     */
    public Cupboard registry;
    public DatabaseCompartment tableManager;

    public DatabaseHelper(final Context context) {
        super(context, DB_FILE, null, DB_VERSION);
        // The application context is kept instead of the caller's so the helper does not hold on
        // to a short-lived context; onCreate reads seed colors and names from it.
        this.context = context.getApplicationContext();
    }

    // SQL subquery producing a random version 4 UUID, correlated with the given column expression
    public static String uuidExpression(String tableName) {
        // hex(randomblob(16)) gives 32 hex characters, cut into groups of 8, 4, 3, 3 and 12 around
        // a fixed '4' and a variant character v from '89ab', giving 36 characters with dashes. The
        // column expression is used as (expr % 1) + 1, which for an integer _id such as 42 is 0 +
        // 1 = 1, so v stays one character while the subquery is re-evaluated per row and each row
        // gets its own value.
        return vf.nUl("(select substr(u,1,8)||'-'||substr(u,9,4)||'-4'||substr(u,13,3)||'-'||v||substr(u,17,3)||'-'||substr(u,21,12) as uuid from (select lower(hex(randomblob(16))) as u, substr('89ab',abs(random()) % 4 + 1, (", tableName, "%1)+1) as v))");
    }

    /**
     * Must run before createTablesAndTriggers or upgradeTables, since both act through
     * tableManager; the seven register calls decide which tables createTables and upgradeTables
     * manage.
     */
    public final void initRegistry(final SQLiteDatabase db) {
        this.registry = new CupboardBuilder().useAnnotations().build();

        this.registry.register(Account.class);
        this.registry.register(Category.class);
        this.registry.register(Limit.class);
        this.registry.register(Merchant.class);
        this.registry.register(TransactionItem.class);
        this.registry.register(Setting.class);
        this.registry.register(Schedule.class);

        this.tableManager = new DatabaseCompartment(this.registry, db);
    }

    /**
     * Precondition: database and tableManager are both set for the same connection. Entity tables
     * come first because the triggers reference TransactionItem; the three triggers keep
     * historySearch rows keyed by the transaction rowid, so inserts, edits and deletes of note or
     * tags stay searchable without a separate sync step.
     */
    public final void createTablesAndTriggers() {
        this.tableManager.createTables();
        this.database.execSQL(
                "CREATE VIRTUAL TABLE historySearch USING FTS4(searchNote, searchTags);");
        this.database.execSQL("CREATE TRIGGER historySearchTriggerI AFTER INSERT ON TransactionItem BEGIN INSERT INTO historySearch(rowid, searchNote, searchTags) VALUES(new.rowid, new.note, new.tags); END;");
        this.database.execSQL("CREATE TRIGGER historySearchTriggerU AFTER UPDATE ON TransactionItem BEGIN UPDATE historySearch SET searchNote = new.note, searchTags = new.tags WHERE rowid = new.rowid; END;");
        this.database.execSQL("CREATE TRIGGER historySearchTriggerD AFTER DELETE ON TransactionItem BEGIN DELETE FROM historySearch WHERE rowid = old.rowid; END;");
    }

    /**
     * super.getWritableDatabase runs onCreate or onUpgrade when the file is new or older, and
     * those callbacks build their own registry; the registry is rebuilt here on the returned
     * handle so tableManager always targets the open database.
     */
    @Override
    public final SQLiteDatabase getWritableDatabase() {
        final SQLiteDatabase writableDb = super.getWritableDatabase();
        this.initRegistry(writableDb);
        return writableDb;
    }
    @Override
    public final void onCreate(final SQLiteDatabase database) {
        // Set before createTablesAndTriggers, which executes through this field rather than
        // through the parameter.
        this.database = database;
        this.initRegistry(database);
        this.createTablesAndTriggers();
        // A second compartment over the same registry and database, used only for the seed saves
        // below.
        final DatabaseCompartment ds = new DatabaseCompartment(this.registry, this.database);
        final Account account = Account.createNew();
        account.setName("default");
        account.setToken("token");
        // The account is saved before any category is created from it.
        account.save(ds);
        final Context ctx = this.context;
        // Each category gets a palette color and a fixed emblem number; all six are built first
        // and saved afterwards, in this order.
        final Category category1 = Category.createNew(account, ctx.getResources().getColor(R.color.red_500_primary));
        category1.setName(ctx.getString(R.string.default_category_2));
        category1.setEmblem(25);

        final Category category2 = Category.createNew(account, ctx.getResources().getColor(R.color.orange_500_primary));
        category2.setName(ctx.getString(R.string.default_category_3));
        category2.setEmblem(7);

        final Category category3 = Category.createNew(account, ctx.getResources().getColor(R.color.light_green_500_primary));
        category3.setName(ctx.getString(R.string.default_category_4));
        category3.setEmblem(30);

        final Category category4 = Category.createNew(account, ctx.getResources().getColor(R.color.light_blue_500_primary));
        category4.setName(ctx.getString(R.string.default_category_5));
        category4.setEmblem(22);

        final Category category5 = Category.createNew(account, ctx.getResources().getColor(R.color.grey_500_primary));
        category5.setName(ctx.getString(R.string.default_category_6));
        category5.setEmblem(3);

        final Category category6 = Category.createNew(account, ctx.getResources().getColor(R.color.purple_500_primary));
        category6.setName(ctx.getString(R.string.default_category_7));
        category6.setEmblem(32);
        category1.save(ds);
        category2.save(ds);
        category3.save(ds);
        category4.save(ds);
        category5.save(ds);
        category6.save(ds);
    }

    /**
     * Steps are guarded by oldVersion only, so a file at version 1 runs all three blocks while one
     * at version 4 runs only the version 5 and 6 blocks.
     */
    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        this.database = db;
        this.initRegistry(db);
        if (oldVersion < 2) {
            // Clearing any existing old_* table first keeps the renames below from colliding with
            // a table of the same name.
            this.database.execSQL("DROP TABLE IF EXISTS old_categories");
            this.database.execSQL("DROP TABLE IF EXISTS old_bills");
            this.database.execSQL("DROP TABLE IF EXISTS old_overheads");
            this.database.execSQL("DROP TABLE IF EXISTS old_limits");
            this.database.execSQL("DROP TABLE IF EXISTS old_settings");

            this.database.execSQL("ALTER TABLE categories RENAME TO old_categories");
            this.database.execSQL("ALTER TABLE bills RENAME TO old_bills");
            this.database.execSQL("ALTER TABLE overheads RENAME TO old_overheads");
            this.database.execSQL("ALTER TABLE limits RENAME TO old_limits");
            this.database.execSQL("ALTER TABLE settings RENAME TO old_settings");

            // New tables are created under the entity names from the registry, next to the renamed
            // old_* tables that the copies below read from.
            this.createTablesAndTriggers();

            final DatabaseCompartment ds = new DatabaseCompartment(this.registry, this.database);
            Account account = Account.createNew();
            account.setName("default");
            account.setToken("token");
            account.save(ds);

            // migrate categories (skipping _id 1)
            this.database.execSQL("INSERT INTO category(_id, accountId, name, color, emblem, showAsCredit, showAsDebit, sort, visible) SELECT _id, '"
                    + account.getId() + "', name, color, -1, 1, 1, sort, 1 FROM old_categories WHERE _id != 1");
            // Legacy ids stay in _id so later steps can join on them while id receives a distinct
            // UUID per row.
            this.database.execSQL("UPDATE category SET id = " + DatabaseHelper.uuidExpression(" category._id "));

            // migrate transactions
            this.database.execSQL("INSERT INTO transactionItem(id, type, accountId, note, accountId, categoryId, credit, debit, scheduleId, lastModified, timestamp, visible) SELECT _id, 0, '"
                    + account.getId() + "', note, 1, CASE WHEN category_id = 1 THEN 0 ELSE category_id END, "
                    + "CASE WHEN amount < 0 THEN CAST(ROUND(amount * -100) AS LONG) ELSE 0 END, "
                    + "CASE WHEN amount > 0 THEN CAST(ROUND(amount * 100) AS LONG) ELSE 0 END, "
                    + "CASE WHEN type = 2 THEN type_id ELSE NULL END,"
                    + "recorded*1000, recorded*1000, 1 FROM old_bills WHERE amount != 0");

            // One timestamp is shared by all migrated overhead rows and the schedules built from
            // them.
            long time = System.currentTimeMillis();

            // Bill rows above were inserted as type 0, with timestamps from recorded*1000 and
            // scheduleId from type_id when type is 2; overhead rows become hidden type 2 templates
            // whose legacy _id is staged in scheduleId. Both use the same cents conversion: amount
            // -12.34 gives credit 1234 and debit 0, amount 5.5 gives debit 550; legacy category 1
            // becomes 0.
            this.database.execSQL("INSERT INTO transactionItem(id, type, accountId, note, accountId, categoryId, credit, debit, scheduleId, lastModified, timestamp, visible) SELECT _id, 2, '"
                    + account.getId() + "', name, 1, CASE WHEN category_id = 1 THEN 0 ELSE category_id END, "
                    + "CASE WHEN amount < 0 THEN CAST(ROUND(amount * -100) AS LONG) ELSE 0 END, "
                    + "CASE WHEN amount > 0 THEN CAST(ROUND(amount * 100) AS LONG) ELSE 0 END, "
                    + "_id, "
                    + time + ", " + time + ", 0 FROM old_overheads WHERE amount != 0");

            // map category references of all transactions to the new category ids
            this.database.execSQL("UPDATE transactionItem SET categoryId = (SELECT id FROM category WHERE _id = transactionItem.categoryId)");

            // update all transaction ids
            this.database.execSQL("UPDATE transactionItem SET id = " + DatabaseHelper.uuidExpression(" transactionItem._id "));

            // build schedules from type 2 transactions
            this.database.execSQL("INSERT INTO schedule(id, type, accountId, params, lastCheck, visible, templateId) SELECT transactionItem.scheduleId, 1, '"
                    + account.getId()
                    + "', '1', " + time + ", 1, transactionItem.id FROM transactionItem WHERE type = 2");

            // update all schedule references
            this.database.execSQL("UPDATE transactionItem SET scheduleId = (SELECT _id FROM schedule WHERE schedule.id = transactionItem.scheduleId)");

            // update all schedule ids
            this.database.execSQL("UPDATE 'schedule' SET id = " + DatabaseHelper.uuidExpression(" 'schedule'._id "));

            // update all schedule references
            this.database.execSQL("UPDATE transactionItem SET scheduleId = (SELECT id FROM schedule WHERE schedule._id = transactionItem.scheduleId)");

            // The preceding updates route schedule links through schedule._id because schedule.id
            // is overwritten with UUIDs in between; any lookup without a match, such as categoryId
            // 0, ends as NULL. Template rows used scheduleId only as the staging key, so clearing
            // it leaves links only on bill rows whose type_id matched an overhead.
            this.database.execSQL("UPDATE transactionItem SET scheduleId = NULL WHERE type = 2");

            // migrate limits
            this.database.execSQL("INSERT INTO 'limit'(id, accountId, categoryId, amount) SELECT  _id, '" + account.getId()
                    + "', category_id, CAST(ROUND(amount_limit * 100) AS LONG) FROM old_limits WHERE _id != 1");
            // limit is quoted because LIMIT is an SQL keyword; amounts were converted to cents the
            // same way as transactions.
            this.database.execSQL("UPDATE 'limit' SET id = " + DatabaseHelper.uuidExpression(" 'limit'._id "));
            // Maps legacy category ids to the new UUIDs; a category_id with no migrated category
            // becomes NULL.
            this.database.execSQL("UPDATE 'limit' SET categoryId = (SELECT id FROM category WHERE _id = 'limit'.categoryId)");

            // migrate settings
            this.database.execSQL("INSERT INTO setting(key, value) SELECT key, value FROM old_settings");
        }
        // yearId is filled first because monthId and dayId are computed from it; all three use the
        // device's local time zone.
        if (oldVersion < 5) {
            // derive year, month and day ids from the timestamp
            this.database.execSQL("UPDATE transactionItem SET yearId = CAST(strftime('%Y', datetime(timestamp/1000, 'unixepoch', 'localtime')) as int)");

            // Months are stored zero-based, so year Y and March give Y*100 + 2.
            this.database.execSQL("UPDATE transactionItem SET monthId = yearId*100+(CAST(strftime('%m', datetime(timestamp/1000, 'unixepoch', 'localtime')) as int) -1)");

            // Day of year runs 1 to 366, so year Y and its first day give Y*1000 + 1.
            this.database.execSQL("UPDATE transactionItem SET dayId = yearId*1000+CAST(strftime('%j', datetime(timestamp/1000, 'unixepoch', 'localtime')) as int)");
        }
        if (oldVersion < 6) {
            // move an enabled 'feature.income' setting to 'income.enabled'
            final Cursor cursor = this.database.rawQuery("SELECT COUNT(*) FROM setting WHERE key='feature.income' AND VALUE = 1", null);
            if (cursor != null) {
                // COUNT(*) always returns exactly one row, so moving to the first row is enough to
                // read the count.
                cursor.moveToFirst();
                boolean enabled = false;
                if (cursor.getInt(0) > 0) {
                    enabled = true;
                }
                cursor.close();
                if (enabled) {
                    // Removing any existing income.enabled row first means the rename leaves a
                    // single row with that key.
                    this.database.execSQL("DELETE FROM setting WHERE key='income.enabled'");
                    this.database.execSQL("UPDATE setting SET key='income.enabled', value=1 WHERE key='feature.income'");
                }
            }
        }

        // Rebinds registry and tableManager to db just before the final table upgrade.
        initRegistry(db);

        // create missing tables and bring existing ones up to the current columns
        this.tableManager.upgradeTables();
    }
}
