/*
 * An account entity with a name and a token. Each setter stores its value and then passes the
 * field's name to addChange; createNew only calls the no-argument constructor.
 */
package at.markushi.expensemanager.model.data;

public class Account extends BaseEntity {

    private String name;
    private String token;

    public Account() {
        // no arguments constructor
    }

    public static Account createNew() {
        return new Account();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        addChange("name");
    }

    public void setToken(String token) {
        this.token = token;
        addChange("token");
    }
}
