/*
 * Category record, possibly nested through parentId, whose setters record each changed field name
 * for sync. Instances are equal by id and sort by name. createNew builds a visible category for an
 * account with its color set directly.
 */
package at.markushi.expensemanager.model.data;

import android.text.TextUtils;

import java.io.Serializable;

public class Category extends BaseEntity implements Serializable, Comparable<Category> {

    public static String ID_NONE = "0000-0000-0000";

    private int color;
    private int emblem;
    private String name;
    private String parentId;
    private int sort;
    private boolean showAsCredit;
    private boolean showAsDebit;
    private int visible;

    public static Category createNew(Account account, int color) {
        return createNew(account.getId(), color);
    }

    @Override
    public boolean equals(Object obj) {

        // Equality uses the id alone, so this category needs a non-null id; calling this on one
        // whose id is null throws.
        if (obj instanceof Category) {
            Category other = (Category)obj;
            return getId().equals(other.getId());
        }

        return false;
    }

    public int getColor() {
        return color;
    }

    public int getEmblem() {
        return emblem;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public int getSort() {
        return sort;
    }

    public int getVisible() {
        return visible;
    }

    public boolean isShowAsCredit() {
        return showAsCredit;
    }

    public boolean isShowAsDebit() {
        return showAsDebit;
    }

    /**
     * Both a null and an empty parentId mean a top-level category.
     */
    public boolean isSubCategory() {
        return ! TextUtils.isEmpty(parentId);
    }

    public void setColor(int color) {
        this.color = color;
        addChange("color");
    }

    public void setEmblem(int emblem) {
        this.emblem = emblem;
        addChange("emblem");
    }

    public void setName(String name) {
        this.name = name;
        addChange("name");
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
        addChange("parentId");
    }

    public void setShowAsCredit(boolean showAsCredit) {
        this.showAsCredit = showAsCredit;
        addChange("showAsCredit");
    }

    public void setShowAsDebit(boolean showAsDebit) {
        this.showAsDebit = showAsDebit;
        addChange("showAsDebit");
    }

    public void setSort(int sort) {
        this.sort = sort;
        addChange("sort");
    }

    public void setVisible(int visible) {
        this.visible = visible;
        addChange("visible");
    }

    /**
     * Only visible goes through a tracking setter, so a fresh category starts with the change set
     * {visible}; color is assigned directly and isn't recorded, and setAccountId isn't tracked
     * either.
     */
    public static Category createNew(String accountId, int color) {

        Category category = new Category();
        category.setAccountId(accountId);
        category.setVisible(1);
        category.color = color;
        return category;
    }

    @Override
    public int compareTo(Category other) {
        // Ordering uses String.compareTo, which is case-sensitive, e.g. "Z" sorts before "a"; both
        // names must be non-null.
        return name.compareTo(other.name);
    }
}
