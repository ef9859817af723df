/*
 * Kinds of PL/SQL unit: a named procedure or function, or any other top-level statement.
 */
package live.document.plsqlscanner;

public enum PlSqlObjectTypeEnum {
    PROCEDURE, FUNCTION, STATEMENT
}
