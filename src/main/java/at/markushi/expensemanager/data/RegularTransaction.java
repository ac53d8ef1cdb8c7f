/*
 * A serializable recurring transaction with a recurrence type, a category id, a name, an offset,
 * and separate credit and debit amounts. set and get choose between the two amounts by a
 * TYPE_CREDIT or TYPE_DEBIT selector.
 */
package at.markushi.expensemanager.data;

import java.io.Serializable;

public class RegularTransaction implements Serializable {

	private static final long serialVersionUID = -4857792712503242145L;
	
	public static final int TYPE_MONTHLY = 0;
	
	public static final int TYPE_YEARLY = 2;
	
	public static final int DAY_START = 1;
	public static final int DAY_END = 28;
	
	public static final int TYPE_CREDIT = 0;
	public static final int TYPE_DEBIT = 2;

	public int id;
	public int type;
	public int category_id;
	public double credit;
	public double debit;
	public String name;
	public long offset;

	public RegularTransaction(
			int id, int type, int category_id, double debit, double credit, String name, int offset) {
		this.id = id;
		this.type = type;
		this.category_id = category_id;
		this.debit = debit;
		this.credit = credit;
		this.name = name;
		this.offset = offset;
	}
	
	/**
	 * Any selector other than TYPE_CREDIT, not only TYPE_DEBIT, writes the debit amount, and get
	 * reads it the same way.
	 */
	public void set(int type, double value) {
	    if (type == TYPE_CREDIT) {
	        this.credit = value;
	    } else {
	        this.debit = value;
	    }
	}
	
	public double get(int type) {
	    return type == TYPE_CREDIT ? credit : debit;
	}

	/**
	 * Offset starts at 1 here; the other constructor takes it as an int that widens to long.
	 */
	public RegularTransaction() {
	    this.offset = 1;
	}
}
