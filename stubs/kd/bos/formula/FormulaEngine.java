/*
 * Stands in for the host platform's class FormulaEngine: reads the variables of an expression.
 * Quoted strings, numbers, function names (a name followed by an opening parenthesis) and the
 * words of the expression language are not variables. A name may hold dots, as in entry.qty.
 */
package kd.bos.formula;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;

public class FormulaEngine {
    private static final Set<String> KEYWORDS = new HashSet<>(
            Arrays.asList("and", "or", "not", "null", "true", "false", "is", "like", "in"));

    public static String[] extractVariables(String expression) {
        Set<String> variables = new LinkedHashSet<>();
        int depth = 0;
        int i = 0;
        while (i < expression.length()) {
            char c = expression.charAt(i);
            if (c == '\'' || c == '"') {
                int end = expression.indexOf(c, i + 1);
                if (end < 0) {
                    throw syntaxError(expression, "引号未闭合");
                }
                i = end + 1;
            } else if (Character.isLetterOrDigit(c) || c == '_') {
                int start = i;
                while (i < expression.length() && isNamePart(expression.charAt(i))) {
                    i++;
                }
                String name = expression.substring(start, i);
                int next = i;
                while (next < expression.length() && Character.isWhitespace(expression.charAt(next))) {
                    next++;
                }
                boolean isFunction = next < expression.length() && expression.charAt(next) == '(';
                if (!Character.isDigit(c) && !isFunction && !KEYWORDS.contains(name.toLowerCase())) {
                    variables.add(name);
                }
            } else {
                depth += c == '(' ? 1 : c == ')' ? -1 : 0;
                i++;
            }
        }
        if (depth != 0) {
            throw syntaxError(expression, "括号不匹配");
        }
        return variables.toArray(new String[0]);
    }

    private static boolean isNamePart(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '.';
    }

    private static KDException syntaxError(String expression, String reason) {
        return new KDException(new ErrorCode("bos.formulaSyntaxError", "表达式[%s]语法错误：%s"), expression, reason);
    }
}
