/*
 * Describes one parsed PL/SQL unit: its schema, kind, name and parse-tree node, plus each name it
 * calls mapped to the parse node of that call.
 */
package live.document.plsqlscanner;

import java.util.LinkedHashMap;
import java.util.Map;

import org.antlr.v4.runtime.ParserRuleContext;

public class PlSqlObject {
    private final String schema;
    private final PlSqlObjectTypeEnum type;
    private final String name;
    private final ParserRuleContext context;
    /**
     * Keys keep the order in which names first appear; a name called twice keeps its first
     * position, but its value becomes the later call's node.
     */
    private final Map<String, ParserRuleContext> functionCalls = new LinkedHashMap<>();

    public PlSqlObject(String schema, PlSqlObjectTypeEnum type, String name, ParserRuleContext context) {
        this.schema = schema;
        this.type = type;
        this.name = name;
        this.context = context;
    }

    public void addFunctionCall(String name, ParserRuleContext context) {
        functionCalls.put(name, context);
    }

    public String getSchema() {
        return schema;
    }

    public PlSqlObjectTypeEnum getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public ParserRuleContext getContext() {
        return context;
    }

    public Map<String, ParserRuleContext> getFunctionCalls() {
        return functionCalls;
    }
}
