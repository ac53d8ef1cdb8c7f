/*
 * Stored amount limit tied to a category id. Both setters record their field name for sync, and
 * amount is a boxed Long that may be null.
 */
package at.markushi.expensemanager.model.data;

public class Limit extends BaseEntity {

    private Long amount;
    private String categoryId;

    public Limit() {
        // no arguments constructor
    }

    public Long getAmount() {
        return amount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
        addChange("amount");
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        addChange("categoryId");
    }
}
