/*
 * Stored schedule record linking a template id with a type, a params string and the time of its
 * last check. Its setters don't call addChange, so saving a schedule changed only through them
 * sets needsSync to 0.
 */
package at.markushi.expensemanager.model.data;

import android.app.AlarmManager;

import java.util.UUID;

public class Schedule extends BaseEntity {

    private String params;
    private long lastCheck;
    private String templateId;
    private int type;
    private boolean visible;

    public static Schedule createNew(Account account) {
        return createNew(account.getId());
    }

    public long getLastCheck() {
        return lastCheck;
    }

    public String getParams() {
        return params;
    }

    public String getTemplateId() {
        return templateId;
    }

    public int getType() {
        return type;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setLastCheck(long lastCheck) {
        this.lastCheck = lastCheck;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public static Schedule createNew(String accountId) {

        // The id is assigned at creation, so isNew is already false before the first save.
        Schedule schedule = new Schedule();
        schedule.setId(UUID.randomUUID().toString());
        schedule.setAccountId(accountId);
        schedule.type = 1;
        schedule.params = "1";
        // AlarmManager.INTERVAL_DAY is 86,400,000 ms, so lastCheck starts exactly one day before
        // the creation time.
        schedule.lastCheck = System.currentTimeMillis() - AlarmManager.INTERVAL_DAY;
        schedule.visible = true;

        return schedule;
    }
}
