/*
 * Walks a parse tree from the generic SQL grammar and fills one SqlExplained. Select cores set the
 * action to SELECT, update statements set it to UPDATE, and each table name's text is added. Every
 * override calls super so child nodes are still visited. Results accumulate, so use one instance
 * per statement.
 */
package live.document.sqlscanner;

import live.document.sql.SqlBaseVisitor;
import live.document.sql.SqlParser;

public class MySqlVisitor extends SqlBaseVisitor {
    private SqlExplained result = new SqlExplained();

    @Override
    public Object visitSql_stmt(SqlParser.Sql_stmtContext ctx) {
        return super.visitSql_stmt(ctx);
    }


    @Override
    public Object visitSelect_core(SqlParser.Select_coreContext ctx) {
        result.setAction(SqlActionEnum.SELECT);
        return super.visitSelect_core(ctx);
    }

    @Override
    public Object visitTable_name(SqlParser.Table_nameContext ctx) {
        // getText joins the name's tokens without whitespace, keeping their original case.
        result.addTable(ctx.any_name().getText());
        return super.visitTable_name(ctx);
    }

    @Override
    public Object visitUpdate_stmt(SqlParser.Update_stmtContext ctx) {
        result.setAction(SqlActionEnum.UPDATE);
        return super.visitUpdate_stmt(ctx);
    }

    public SqlExplained getResult() {
        return result;
    }
}
