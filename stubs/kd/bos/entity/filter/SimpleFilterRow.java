/*
 * Stands in for the host platform's class SimpleFilterRow: one row of a filter grid. compareType
 * holds the compare operator (such as =, >, like), logic joins the row to the next one (and, or),
 * and the brackets hold the row's opening and closing parentheses. A blank id gets a new Uuid16 on
 * first read, so a row keeps its id through its stored JSON.
 */
package kd.bos.entity.filter;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.dataentity.utils.Uuid16;

public class SimpleFilterRow {
    private String id;
    private String fieldName;
    private String compareType;
    private String compareTypeDesc;
    private String entityNumber;
    private String leftBracket;
    private String rightBracket;
    private String logic;
    private String isv;
    private final List<FilterValue> value = new ArrayList<>();
    private final List<FilterValue> baseDataIds = new ArrayList<>();

    public String getId() {
        if (StringUtils.isBlank(id)) {
            id = Uuid16.create().toString();
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getCompareType() {
        return compareType;
    }

    public void setCompareType(String compareType) {
        this.compareType = compareType;
    }

    public String getCompareTypeDesc() {
        return compareTypeDesc;
    }

    public void setCompareTypeDesc(String compareTypeDesc) {
        this.compareTypeDesc = compareTypeDesc;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public String getLeftBracket() {
        return leftBracket;
    }

    public void setLeftBracket(String leftBracket) {
        this.leftBracket = leftBracket;
    }

    public String getRightBracket() {
        return rightBracket;
    }

    public void setRightBracket(String rightBracket) {
        this.rightBracket = rightBracket;
    }

    public String getLogic() {
        return logic;
    }

    public void setLogic(String logic) {
        this.logic = logic;
    }

    public String getIsv() {
        return isv;
    }

    public void setIsv(String isv) {
        this.isv = isv;
    }

    public List<FilterValue> getValue() {
        return value;
    }

    public List<FilterValue> getBaseDataIds() {
        return baseDataIds;
    }
}
