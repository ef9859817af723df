/*
 * Parses the PL/SQL script file named by the first argument and prints each unit's type, schema,
 * name and called names. It then parses the second argument as one SQL statement and prints its
 * action and tables.
 */
import java.nio.file.Path;

import live.document.plsqlscanner.PlSqlObject;
import live.document.plsqlscanner.PlSqlReader;
import live.document.sqlscanner.SqlExplained;
import live.document.sqlscanner.SqlReader;

public class Example {
    public static void main(String[] args) {
        for (PlSqlObject o : new PlSqlReader().parseSqlFile(Path.of(args[0])).getPlSqlObjects()) {
            System.out.println(o.getType() + " schema=" + o.getSchema() + " name=" + o.getName() + " calls=" + o.getFunctionCalls().keySet());
        }
        SqlExplained sql = new SqlReader().parse(args[1]);
        System.out.println(sql.getAction() + " " + sql.getTables());
    }
}
