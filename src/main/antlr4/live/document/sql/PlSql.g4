grammar PlSql;

sql_script : (unit_statement ';'? '/'?)* EOF ;
unit_statement : create_unit | block | dml ;
create_unit : 'CREATE' ('OR' 'REPLACE')? ('PROCEDURE' | FUNCTION) (schema=ID '.')? object=ID ('(' parameter (',' parameter)* ')')?
              ('RETURN' type)? ('IS' | 'AS') declaration* body ;
parameter : ID ('IN' | 'OUT')* type ;
type : ID ('(' NUMBER ')')? ;
declaration : ID type (':=' expression)? ';' ;
block : ('DECLARE' declaration*)? body ;
body : 'BEGIN' (statement ';')+ 'END' ID? ;
statement : call_statement | name ':=' expression | 'NULL' | 'RETURN' expression?
          | 'IF' expression 'THEN' (statement ';')+ ('ELSIF' expression 'THEN' (statement ';')+)* ('ELSE' (statement ';')+)? 'END' 'IF'
          | block | dml ;
call_statement : function_call | name ;
function_call : name '(' ('*' | expression (',' expression)*)? ')' ;
dml : 'SELECT' ('*' | expression (',' expression)*) ('INTO' name (',' name)*)? 'FROM' name (',' name)* ('WHERE' expression)?
    | 'INSERT' 'INTO' name ('(' name (',' name)* ')')? 'VALUES' '(' expression (',' expression)* ')'
    | 'UPDATE' name 'SET' name '=' expression (',' name '=' expression)* ('WHERE' expression)?
    | 'DELETE' 'FROM'? name ('WHERE' expression)? ;
name : ID ('.' ID)* ;
expression : NUMBER | STRING | 'NULL' | '?' | function_call | name | '(' expression ')'
           | expression ('*' | '/') expression | expression ('+' | '-' | '||') expression
           | expression ('=' | '<>' | '!=' | '<' | '<=' | '>' | '>=') expression
           | 'NOT' expression | expression 'AND' expression | expression 'OR' expression ;

FUNCTION : 'FUNCTION' ;
ID : [A-Z] [A-Z_0-9$#]* ;
NUMBER : [0-9]+ ('.' [0-9]+)? ;
STRING : '\'' ('\'\'' | ~'\'')* '\'' ;
COMMENT : ('--' ~[\r\n]* | '/*' .*? '*/') -> skip ;
WS : [ \t\r\n]+ -> skip ;
