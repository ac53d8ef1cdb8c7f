/*
 * Public-field holder for a data string plus a revision number and a version number.
 */
package at.markushi.expensemanager.service.sync;

public class AccountData {

    public String data;

    public long revision;

    public int version;

}
