/*
 * Wraps an ANTLR character stream so that look-ahead reads return upper- or lower-cased
 * characters, while every other call, getText included, passes straight through to the wrapped
 * stream. A lexer reading through it can match keywords in one case, yet the text it copies into
 * tokens keeps the source's own case.
 */
package live.document.plsqlscanner;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.misc.Interval;

public class CaseChangingCharStream implements CharStream {
    private final CharStream stream;
    private final boolean upper;

    public CaseChangingCharStream(CharStream stream, boolean upper) {
        this.stream = stream;
        this.upper = upper;
    }

    @Override
    public int LA(int i) {
        int c = stream.LA(i);
        // Values at or below zero, such as EOF (-1), are passed back unchanged so that end of
        // input is never case-mapped.
        if (c <= 0) {
            return c;
        }
        return upper ? Character.toUpperCase(c) : Character.toLowerCase(c);
    }

    @Override
    public String getText(Interval interval) {
        return stream.getText(interval);
    }

    @Override
    public void consume() {
        stream.consume();
    }

    @Override
    public int mark() {
        return stream.mark();
    }

    @Override
    public void release(int marker) {
        stream.release(marker);
    }

    @Override
    public int index() {
        return stream.index();
    }

    @Override
    public void seek(int index) {
        stream.seek(index);
    }

    @Override
    public int size() {
        return stream.size();
    }

    @Override
    public String getSourceName() {
        return stream.getSourceName();
    }
}
