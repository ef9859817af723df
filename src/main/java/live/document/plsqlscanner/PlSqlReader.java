/*
 * Turns a PL/SQL string or file into a PlSqlExplained. Surrounding braces are stripped first. A
 * statement starting with "CALL " skips the grammar: a plain string split records the procedure
 * name as a function call on a single STATEMENT object. Any other text goes through a
 * CaseChangingCharStream, is parsed as a sql_script by the generated PL/SQL parser and is walked
 * by a PlSqlVisitor, whose collected result is returned. parseSqlFile reads a file and feeds its
 * joined lines into parse.
 */
package live.document.plsqlscanner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;
import java.util.stream.Collectors;

import live.document.sql.PlSqlLexer;
import live.document.sql.PlSqlParser;
import live.document.util.AntlerUtil;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlSqlReader implements SqlParser {
    private final static Logger logger = LoggerFactory.getLogger(PlSqlReader.class);
    private final static String CALL_PREFIX = "CALL ";

    /**
     * Strips only when both ends are braces, so "{call p(1)}" becomes "call p(1)"; the outer text
     * is not trimmed first, so leading whitespace before "{" leaves it unchanged.
     */
    private String removeBrace(String sql) {
        // remove {....}
        if (sql.startsWith("{") && sql.endsWith("}")) {
            return sql.substring(1, sql.length() - 1).trim();
        }
        return sql;
    }

    @Override
    public PlSqlExplained parse(String orgSql) {
        Objects.requireNonNull(orgSql);

        String sql = removeBrace(orgSql);

        // The length check sends a bare "CALL " to the grammar, and the case-insensitive match
        // also accepts "call p".
        if (sql.length() > CALL_PREFIX.length() && CALL_PREFIX.equalsIgnoreCase(sql.substring(0, CALL_PREFIX.length()))) {
            return parseCallExp(sql);
        }

        CaseChangingCharStream upper = new CaseChangingCharStream(CharStreams.fromString(sql), true);
        PlSqlLexer lexer = new PlSqlLexer(upper);
        CommonTokenStream stream = new CommonTokenStream(lexer);
        PlSqlParser sqlParser = new PlSqlParser(stream);
        // Null infos means syntax errors print without the surrounding source excerpt.
        AntlerUtil.installErrorListener(sqlParser,null);
        PlSqlParser.Sql_scriptContext tree = sqlParser.sql_script();
        PlSqlVisitor visitor = new PlSqlVisitor();
        tree.accept(visitor);
        return visitor.getExplainedSql();
    }

    private PlSqlExplained parseCallExp(String sql) {
        sql = sql.substring(CALL_PREFIX.length());
        // For "P.X(1, 2)" the name is "P.X"; with no parenthesis, or one at index 0, the whole
        // remainder becomes the name.
        int i = sql.indexOf("(");
        String procedureName = "";
        if (i > 0) {
            procedureName = sql.substring(0, i);
        } else {
            procedureName = sql;
        }
        procedureName = procedureName.trim();

        PlSqlExplained plSqlExplained = new PlSqlExplained();
        PlSqlObject plSqlObject = new PlSqlObject("", PlSqlObjectTypeEnum.STATEMENT, "", null);
        plSqlObject.addFunctionCall(procedureName, null);
        plSqlExplained.accept(plSqlObject);
        return plSqlExplained;
    }

    public PlSqlExplained parseSqlFile(Path sqlFile) {
        try {
            // Returns null when the file cannot be read, so callers must check the result.
            String sql = Files.readAllLines(sqlFile).stream().collect(Collectors.joining(System.lineSeparator()));
            return this.parse(sql);
        } catch (IOException e) {
            logger.error("Failed to read file: " + sqlFile, e);
            return null;
        }
    }

}
