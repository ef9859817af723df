/*
 * Contract for turning SQL text into the PL/SQL units it contains.
 */
package live.document.plsqlscanner;

public interface SqlParser {
    PlSqlExplained parse(String sql);
}
