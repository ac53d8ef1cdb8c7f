/*
 * Serializable sync operation that carries a list of ids, a delete-or-update action and a map of
 * string fields. Its nested enum is also called Operation, so the implemented interface is written
 * with its full package name.
 */
package at.markushi.expensemanager.service.sync;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class BulkUpdate implements Serializable, at.markushi.expensemanager.service.sync.Operation {

    enum Operation {
        DELETE, UPDATE
    }

    public List<String> ids;

    public Operation operation;

    public HashMap<String, String> fields;

}
