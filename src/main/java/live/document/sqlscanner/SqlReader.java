/*
 * Parses SQL with the generic grammar's parse rule and returns what a fresh MySqlVisitor collects
 * from the tree. No error listener is installed here, so ANTLR's default console reporting
 * applies.
 */
package live.document.sqlscanner;

import live.document.sql.SqlLexer;
import live.document.sql.SqlParser;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.tree.ParseTree;

public class SqlReader {

    public SqlExplained parse(String sql){
        SqlLexer lexer = new SqlLexer(CharStreams.fromString(sql));
        CommonTokenStream stream = new CommonTokenStream(lexer);
        ParseTree tree = new SqlParser(stream).parse();
        MySqlVisitor visitor = new MySqlVisitor();
        tree.accept(visitor);
        return visitor.getResult();
    }
}
