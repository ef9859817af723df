grammar Sql;

options { caseInsensitive = true; }

parse : sql_stmt? (';' sql_stmt?)* EOF ;
sql_stmt : select_core | update_stmt ;
select_core : 'select' ('*' | expr) (',' expr)* ('from' table_name ID? (',' table_name ID? | 'join' table_name ID? 'on' expr)*)? ('where' expr)? ;
update_stmt : 'update' table_name 'set' any_name '=' expr (',' any_name '=' expr)* ('where' expr)? ;
table_name : any_name ;
any_name : ID ('.' ID)* ;
expr : NUMBER | STRING | 'null' | any_name | any_name '(' ('*' | expr (',' expr)*)? ')' | '(' expr ')'
     | expr ('*' | '/') expr | expr ('+' | '-') expr
     | expr ('=' | '<>' | '<' | '<=' | '>' | '>=') expr
     | expr 'and' expr | expr 'or' expr ;

ID : [a-z_] [a-z_0-9]* ;
NUMBER : [0-9]+ ('.' [0-9]+)? ;
STRING : '\'' ~'\''* '\'' ;
WS : [ \t\r\n]+ -> skip ;
