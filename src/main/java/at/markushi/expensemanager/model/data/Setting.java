/*
 * Stored key and value pair with public fields and no change tracking.
 */
package at.markushi.expensemanager.model.data;

public class Setting extends BaseEntity {

    public String key;
    public String value;


    public Setting() {
        // no arguments constructor
    }
}
