/*
 * Tests PlSqlReader end to end by reducing its result to one line per unit and comparing it with
 * expected lists. Each line holds the type, schema.name and call names. The tests cover a script
 * file holding several units, a missing file, call statements in escape and plain form, and
 * syntax-error reporting to stderr.
 */
package live.document.plsqlscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import live.document.sql.PlSqlLexer;
import live.document.sql.PlSqlParser;
import live.document.util.AntlerUtil;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.junit.Test;

public class PlSqlReaderTest {
    /**
     * An empty schema and name print as ".", so an anonymous block reads "STATEMENT . [...]".
     */
    private static List<String> describe(PlSqlExplained explained) {
        return explained.getPlSqlObjects().stream()
                .map(o -> o.getType() + " " + o.getSchema() + "." + o.getName() + " " + o.getFunctionCalls().keySet())
                .collect(Collectors.toList());
    }

    @Test
    public void parseSqlFile() throws Exception {
        Path file = Files.createTempFile("script", ".sql");
        // The script holds three units, each ended by a slash line: a schema-qualified procedure
        // making a local, a dotted and a bare call, a function calling abs, and an anonymous block
        // calling the procedure.
        Files.writeString(file, "create procedure hr.up(p in number) is\n v number;\nbegin\n v := calc(p);\n"
                + " pkg.log(v);\n if v > 1 then\n  stop;\n end if;\nend up;\n/\n"
                + "create function calc(n number) return number as\nbegin\n return abs(n);\nend;\n/\n"
                + "begin\n hr.up(1);\nend;\n/\n");
        // Call names appear in order of first use, and the bare stop also counts as a call.
        assertEquals(List.of("PROCEDURE hr.up [calc, pkg.log, stop]", "FUNCTION .calc [abs]", "STATEMENT . [hr.up]"),
                describe(new PlSqlReader().parseSqlFile(file)));
        // A path that does not exist yields null rather than an exception.
        assertNull(new PlSqlReader().parseSqlFile(file.resolveSibling("missing.sql")));
    }

    @Test
    public void parseCallEscape() {
        // The braced escape form with placeholders and a bare CALL with no argument list both
        // record the called name.
        assertEquals(List.of("STATEMENT . [pkg.proc]"), describe(new PlSqlReader().parse("{call pkg.proc(?, ?)}")));
        assertEquals(List.of("STATEMENT . [pkg.proc]"), describe(new PlSqlReader().parse("CALL pkg.proc")));
    }

    @Test
    public void syntaxErrorsGoToStderr() {
        String sql = "BEGIN x := ; END;";
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush makes each report reach the buffer at once, so the checks below can read it.
        System.setErr(new PrintStream(out, true));
        new PlSqlReader().parse(sql);
        // A second parse, with the error listener installed directly, writes its report to the
        // same buffer.
        PlSqlParser parser = new PlSqlParser(new CommonTokenStream(new PlSqlLexer(CharStreams.fromString(sql))));
        AntlerUtil.installErrorListener(parser, Map.of("sql", sql));
        parser.sql_script();
        System.setErr(err);
        // Column 11 is the stray semicolon in "BEGIN x := ; END;", counting from zero.
        assertTrue(out.toString().startsWith("line 1:11 message:"));
        // The report also carries the SQL text that was passed in the map.
        assertTrue(out.toString().contains(" ref content:" + sql));
    }
}
