/*
 * Serializable sync operation holding an id, category id, credit and debit amounts, enabled flag,
 * note, a long recorded value and two type codes.
 */
package at.markushi.expensemanager.service.sync;

import java.io.Serializable;

public class Transaction implements Serializable, Operation {

    private static final long serialVersionUID = -7438905431798134295L;

    public String id;

    public String categoryId;

    public double credit;
    public double debit;

    public boolean enabled;

    public String note;

    public long recorded;

    public int type;

    public int typeId;

}
