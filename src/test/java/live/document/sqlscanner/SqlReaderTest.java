/*
 * Checks that SqlReader reports the statement kind and the table names in written order. It uses a
 * SELECT that mixes a comma list, an alias and a JOIN, and a lowercase UPDATE.
 */
package live.document.sqlscanner;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class SqlReaderTest {
    @Test
    public void parse() {
        SqlExplained select = new SqlReader().parse("SELECT count(*) FROM a, b x JOIN c ON x.id = c.id WHERE a.x = 'y'");
        assertEquals(SqlActionEnum.SELECT, select.getAction());
        // The alias x is not listed; b appears once under its table name.
        assertEquals(List.of("a", "b", "c"), select.getTables());
        SqlExplained update = new SqlReader().parse("update t set x = x + 1");
        assertEquals(SqlActionEnum.UPDATE, update.getAction());
        assertEquals(List.of("t"), update.getTables());
    }
}
