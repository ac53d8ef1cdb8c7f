/*
 * Stored income or expense entry with credit and debit amounts, category and subcategory ids,
 * merchant, note, location, date parts and tags. Each setter records its field name, so a later
 * save marks the entry for sync and keeps the list of changed fields. setCategory splits a chosen
 * category into parent and sub ids. createNew stamps a new entry with its account, the current
 * time and a day id computed from the current Calendar.
 */
package at.markushi.expensemanager.model.data;

import com.google.android.gms.kx;

import java.io.Serializable;
import java.util.Calendar;

public class TransactionItem extends BaseEntity implements Serializable, Cloneable {

    /**
     * Values for the type field; an entry from createNew keeps type 0 until setType is called.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SCHEDULE = 2;

    private String categoryId;
    private String subCategoryId;
    private String merchantId;
    private long credit;
    private long debit;

    private String note;
    private float lat;
    private float lng;
    private int type;
    private int dayId;
    private int monthId;
    private int yearId;
    private int week;
    private long timestamp;
    private int hourOfDay;
    private String tags;
    /**
     * Starts false; createNew doesn't set it.
     */
    private boolean visible;

    private String scheduleId;

    public String getCategoryId() {
        return categoryId;
    }

    public long getCredit() {
        return credit;
    }

    public int getDayId() {
        return dayId;
    }

    public long getDebit() {
        return debit;
    }

    public int getHourOfDay() {
        return hourOfDay;
    }

    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public int getMonthId() {
        return monthId;
    }

    public String getNote() {
        return note;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public String getTags() {
        return tags;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public int getWeek() {
        return week;
    }

    public int getYearId() {
        return yearId;
    }

    /**
     * An entry is a debit only when debit is above zero, so one with both amounts at 0 isn't a
     * debit.
     */
    public boolean isDebit() {
        return debit > 0;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setCategory(Category category) {

        // The ids follow the category's level. A subcategory with id "b" and parent "a" gives
        // categoryId "a" and subCategoryId "b". A top-level category clears subCategoryId, and
        // null clears both ids.
        if (category == null) {
            setCategoryId(null);
            setSubCategoryId(null);
        } else if (category.isSubCategory()) {
            setSubCategoryId(category.getId());
            setCategoryId(category.getParentId());
        } else {
            setCategoryId(category.getId());
            setSubCategoryId(null);
        }

        // These repeat names the setters above already recorded; the change set ignores
        // duplicates, so each name appears once.
        addChange("categoryId");
        addChange("subCategoryId");
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        addChange("categoryId");
    }

    public void setCredit(long credit) {
        this.credit = credit;
        addChange("credit");
    }

    public void setDayId(int dayId) {
        this.dayId = dayId;
        addChange("dayId");
    }

    public void setDebit(long debit) {
        this.debit = debit;
        addChange("debit");
    }

    public void setHourOfDay(int hourOfDay) {
        this.hourOfDay = hourOfDay;
        addChange("hourOfDay");
    }

    public void setLat(float lat) {
        this.lat = lat;
        addChange("lat");
    }

    public void setLng(float lng) {
        this.lng = lng;
        addChange("lng");
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        addChange("merchantId");
    }

    public void setMonthId(int monthId) {
        this.monthId = monthId;
        addChange("monthId");
    }

    public void setNote(String note) {
        this.note = note;
        addChange("note");
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
        addChange("scheduleId");
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
        addChange("subCategoryId");
    }

    public void setTags(String tags) {
        this.tags = tags;
        addChange("tags");
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        addChange("timestamp");
    }

    public void setType(int type) {
        this.type = type;
        addChange("type");
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        addChange("visible");
    }

    public void setWeek(int week) {
        this.week = week;
        addChange("week");
    }

    public void setYearId(int yearId) {
        this.yearId = yearId;
        addChange("yearId");
    }

    public static TransactionItem createNew(Account account) {
        return createNew(account.getId());
    }

    /**
     * Timestamp and dayId go through tracking setters, so a new entry already holds the changes
     * {timestamp, dayId}. Its first save therefore sets needsSync to 1. setAccountId isn't
     * tracked.
     */
    public static TransactionItem createNew(String accountId) {

        TransactionItem item = new TransactionItem();
        item.setAccountId(accountId);
        item.setTimestamp(System.currentTimeMillis());
        item.setDayId(kx.NUl(Calendar.getInstance()));

        return item;
    }
}
