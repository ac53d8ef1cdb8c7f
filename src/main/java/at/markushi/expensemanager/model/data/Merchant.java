/*
 * A merchant entity that holds nothing but a public name.
 */
package at.markushi.expensemanager.model.data;

public class Merchant extends BaseEntity {

    public String name;

    public Merchant() {
        // no arguments constructor
    }
}
