/*
 * Category extended with credit and debit sums and shares for one type value. Two summaries are
 * equal only with the same id and the same type.
 */
package at.markushi.expensemanager.model.data;

public class CategorySummary extends Category {

    public float creditShare;
    public float creditShareAbsolute;
    public long creditSum;
    public float debitShare;
    public float debitShareAbsolute;
    public long debitSum;
    public int type;

    public CategorySummary(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CategorySummary
                && this.getId().equals(((CategorySummary)obj).getId())
                && this.type == ((CategorySummary)obj).type;
    }

    @Override
    public String toString() {
        return "CategorySummary{" +
                "name=" + getName() +
                ", type=" + type +
                ", creditSum=" + creditSum +
                ", debitSum=" + debitSum +
                '}';
    }

    /**
     * Fields are copied through the tracking setters, so each copied field is also recorded as a
     * change and a later save would mark this object for sync.
     */
    public CategorySummary(Category entity, int type) {
        this(type);

        this.setId(entity.getId());
        this.setParentId(entity.getParentId());
        this.setAccountId(entity.getAccountId());
        this.setName(entity.getName());
        this.setSort(entity.getSort());
        this.setColor(entity.getColor());
        this.setEmblem(entity.getEmblem());
        this.setShowAsCredit(entity.isShowAsCredit());
        this.setShowAsDebit(entity.isShowAsDebit());
    }
}
