/*
 * Replaces a recognizer's error listeners with one that prints each syntax error to standard
 * error. The printed message is capped at 200 characters. When infos holds a "sql" string, up to
 * 50 characters of source on each side of the offending token are appended. The three ambiguity
 * and full-context callbacks do nothing, so those prediction diagnostics are dropped. Install it
 * before parsing starts.
 */
package live.document.util;

import java.util.BitSet;
import java.util.Map;

import org.antlr.v4.runtime.ANTLRErrorListener;
import org.antlr.v4.runtime.CommonToken;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.atn.ATNConfigSet;
import org.antlr.v4.runtime.dfa.DFA;

public class AntlerUtil {
    public static void installErrorListener(Recognizer recognizer, Map<String, Object> infos) {
        // Removing the existing listeners first drops the default console listener, so each error
        // is printed once, in this format.
        recognizer.removeErrorListeners();
        ANTLRErrorListener listener = new ANTLRErrorListener() {
            @Override
            public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int charPositionInLine, String msg, RecognitionException e) {
                StringBuilder msgBuilder = new StringBuilder();
                String newMsg = msg.length() > 200 ? msg.substring(0, 200) : msg;
                msgBuilder.append("line ").append(line).append(':').append(charPositionInLine).append(" message:").append(newMsg);
                if (infos != null) {
                    if (infos.containsKey("sql")) {
                        // The "sql" entry must be a String, or this cast throws
                        // ClassCastException.
                        String sql = (String) infos.get("sql");
                        if (offendingSymbol instanceof CommonToken) {
                            CommonToken ct = (CommonToken) offendingSymbol;
                            // For a token spanning indexes 10 to 14 in 40-character SQL, the start
                            // becomes -40 and is clamped to 0, and the end becomes 64 and is
                            // clamped to 40, so the whole text is shown.
                            int contentStart = ct.getStartIndex() - 50;
                            int contentEnd = ct.getStopIndex() + 50;
                            if (contentStart < 0) {
                                contentStart = 0;
                            }
                            if (contentEnd > sql.length()) {
                                contentEnd = sql.length();
                            }
                            msgBuilder.append(" ref content:").append(sql, contentStart, contentEnd);
                        }
                    }
                }
                System.err.println(msgBuilder);
            }

            @Override
            public void reportAmbiguity(Parser recognizer, DFA dfa, int startIndex, int stopIndex, boolean exact, BitSet ambigAlts, ATNConfigSet configs) {

            }

            @Override
            public void reportAttemptingFullContext(Parser recognizer, DFA dfa, int startIndex, int stopIndex, BitSet conflictingAlts, ATNConfigSet configs) {

            }

            @Override
            public void reportContextSensitivity(Parser recognizer, DFA dfa, int startIndex, int stopIndex, int prediction, ATNConfigSet configs) {

            }
        };
        recognizer.addErrorListener(listener);
    }
}
