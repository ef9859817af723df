package live.document.plsql;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.TokenStream;

public abstract class PlSqlParserBase extends Parser {
    public PlSqlParserBase(TokenStream input) {
        super(input);
    }
}
