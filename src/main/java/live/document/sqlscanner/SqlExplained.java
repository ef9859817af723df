/*
 * Holds the result of parsing one SQL statement: its action, which is null until set, and its
 * table names in the order added, with duplicates kept.
 */
package live.document.sqlscanner;

import java.util.ArrayList;
import java.util.List;

public class SqlExplained {
    private SqlActionEnum action;
    private final List<String> tables = new ArrayList<>();

    public SqlActionEnum getAction() {
        return action;
    }

    public void setAction(SqlActionEnum action) {
        this.action = action;
    }

    public void addTable(String table) {
        tables.add(table);
    }

    public List<String> getTables() {
        return tables;
    }
}
