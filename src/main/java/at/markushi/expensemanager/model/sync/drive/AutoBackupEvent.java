/*
 * Event holding a backup status and the time, in epoch milliseconds, at which it was created.
 */
package at.markushi.expensemanager.model.sync.drive;

public class AutoBackupEvent {
    public int status;
    public long when;

    public AutoBackupEvent(int status) {
        this.status = status;
        when = System.currentTimeMillis();
    }
}
