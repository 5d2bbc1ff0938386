/*
 * Stands in for the host platform's class FilterBuilder: turns the rows of a filter grid into one
 * expression over the bill's fields, e.g. "(qty > 5 or price < 2.5) and name like '%a%'". A text
 * value is quoted, several values are put in parentheses, and each row's logic joins it to the
 * next row ("and" when blank). A row whose field is not on the bill throws bos.fieldNotExist.
 * The services serve the platform's date and user values, which this stand-in does not expand,
 * so it keeps neither.
 */
package kd.bos.entity.filter;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.formula.RowDataModel;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.service.ITimeService;
import kd.bos.service.IUserService;

public class FilterBuilder {
    private final MainEntityType mainType;
    private final FilterCondition condition;

    public FilterBuilder(MainEntityType mainType, FilterCondition condition) {
        this.mainType = mainType;
        this.condition = condition;
    }

    public void setUserService(IUserService userService) {
    }

    public void setTimeService(ITimeService timeService) {
    }

    public String[] buildFilterScript() {
        StringBuilder script = new StringBuilder();
        List<SimpleFilterRow> rows = condition.getFilterRow();
        for (int i = 0; i < rows.size(); i++) {
            SimpleFilterRow row = rows.get(i);
            if (RowDataModel.findProperty(mainType, row.getFieldName()) == null) {
                throw new KDBizException(new ErrorCode("bos.fieldNotExist", "实体[%s]上不存在字段[%s]"),
                        mainType.getName(), row.getFieldName());
            }
            List<String> values = new ArrayList<>();
            for (FilterValue value : row.getValue()) {
                values.add(value.getValue() instanceof String ? "'" + value.getValue() + "'" : String.valueOf(value.getValue()));
            }
            script.append(nullToEmpty(row.getLeftBracket())).append(row.getFieldName()).append(' ').append(row.getCompareType());
            if (values.size() == 1) {
                script.append(' ').append(values.get(0));
            } else if (values.size() > 1) {
                script.append(" (").append(String.join(", ", values)).append(')');
            }
            script.append(nullToEmpty(row.getRightBracket()));
            if (i < rows.size() - 1) {
                script.append(' ').append(StringUtils.isBlank(row.getLogic()) ? "and" : row.getLogic()).append(' ');
            }
        }
        return new String[] { script.toString() };
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
