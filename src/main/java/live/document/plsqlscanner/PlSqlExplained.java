/*
 * Collects the PL/SQL units found in one parse in the order they are accepted; the getter hands
 * out the live list.
 */
package live.document.plsqlscanner;

import java.util.ArrayList;
import java.util.List;

public class PlSqlExplained {
    private final List<PlSqlObject> plSqlObjects = new ArrayList<>();

    public void accept(PlSqlObject plSqlObject) {
        plSqlObjects.add(plSqlObject);
    }

    public List<PlSqlObject> getPlSqlObjects() {
        return plSqlObjects;
    }
}
