/*
 * Walks a PL/SQL parse tree, creating a PlSqlObject for each unit statement and attributing every
 * call found beneath it to that unit. Each unit visit replaces the shared current unit before
 * descending, so the call visits that follow add to it. A call is expected only inside a unit
 * statement, since current starts out null.
 */
package live.document.plsqlscanner;

import live.document.sql.PlSqlBaseVisitor;
import live.document.sql.PlSqlParser;

public class PlSqlVisitor extends PlSqlBaseVisitor {
    private final PlSqlExplained explainedSql = new PlSqlExplained();
    private PlSqlObject current;

    @Override
    public Object visitUnit_statement(PlSqlParser.Unit_statementContext ctx) {
        PlSqlParser.Create_unitContext unit = ctx.create_unit();
        if (unit == null) {
            // Anything other than a create unit becomes an anonymous STATEMENT with empty schema
            // and name.
            current = new PlSqlObject("", PlSqlObjectTypeEnum.STATEMENT, "", ctx);
        } else {
            String schema = unit.schema == null ? "" : unit.schema.getText();
            // Any create unit without the FUNCTION keyword is counted as a procedure.
            PlSqlObjectTypeEnum type = unit.FUNCTION() == null ? PlSqlObjectTypeEnum.PROCEDURE : PlSqlObjectTypeEnum.FUNCTION;
            current = new PlSqlObject(schema, type, unit.object.getText(), unit);
        }
        explainedSql.accept(current);
        // The super call visits the children, which is where calls get recorded; returning early
        // would lose them.
        return super.visitUnit_statement(ctx);
    }

    @Override
    public Object visitCall_statement(PlSqlParser.Call_statementContext ctx) {
        // CALL statements without a name are skipped.
        if (ctx.name() != null) {
            current.addFunctionCall(ctx.name().getText(), ctx);
        }
        return super.visitCall_statement(ctx);
    }

    @Override
    public Object visitFunction_call(PlSqlParser.Function_callContext ctx) {
        current.addFunctionCall(ctx.name().getText(), ctx);
        return super.visitFunction_call(ctx);
    }

    public PlSqlExplained getExplainedSql() {
        return explainedSql;
    }
}
