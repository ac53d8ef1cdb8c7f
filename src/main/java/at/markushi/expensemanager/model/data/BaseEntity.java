/*
 * Base record for stored entities. Subclass setters call addChange with a field name. save gives
 * an empty id a random UUID, sets needsSync from the recorded changes, joins their names into
 * changes and puts the object into the Cupboard store. The change set is rebuilt lazily from
 * changes, so names saved earlier merge with new ones.
 */
package at.markushi.expensemanager.model.data;

import android.text.TextUtils;

import com.google.android.gms.AppDatabase;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import nl.qbusict.cupboard.DatabaseCompartment;
import nl.qbusict.cupboard.annotation.Ignore;

public class BaseEntity implements Serializable {

    private Long _id;
    private String id;
    private String accountId;
    private int revision;
    private long lastModified;
    private int needsSync;
    private String changes;

    @Ignore
    private Set<String> changeSet;

    public BaseEntity() {

    }

    /**
     * @param key changed property
     */
    public void addChange(String key) {

        // On the first change after construction or loading, the set is seeded from the stored
        // string, e.g. "name#color" gives {name, color}, so earlier unsynced names aren't dropped.
        if (changeSet == null) {
            changeSet = new HashSet<>(10);

            if (! TextUtils.isEmpty(changes)) {
                String[] changesArray = changes.split("#");
                Collections.addAll(changeSet, changesArray);
            }
        }

        changeSet.add(key);
    }

    public String getAccountId() {
        return accountId;
    }

    public String getId() {
        return id;
    }

    public long getLastModified() {
        return lastModified;
    }

    public int getNeedsSync() {
        return needsSync;
    }

    public int getRevision() {
        return revision;
    }

    public boolean isNew() {
        return TextUtils.isEmpty(id);
    }

    public void save(AppDatabase db) {
        save(db.getDataStore());
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setNeedsSync(int needsSync) {
        this.needsSync = needsSync;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public void save(DatabaseCompartment store) {

        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
        }

        // needsSync becomes 1 only when addChange ran on this instance; otherwise it is reset to 0
        // and changes keeps its old value.
        needsSync = changeSet != null && ! changeSet.isEmpty() ? 1 : 0;

        if (needsSync == 1) {
            changes = TextUtils.join("#", changeSet);
        }

        store.put(this);
    }
}
