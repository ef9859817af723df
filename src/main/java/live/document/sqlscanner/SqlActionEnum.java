/*
 * Statement kinds that a parsed plain SQL statement can report.
 */
package live.document.sqlscanner;

public enum SqlActionEnum {
    SELECT, UPDATE
}
