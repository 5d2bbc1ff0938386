/*
 * Describes one conversion value rule that pairs an optional CRCondition with a CRFormula, along
 * with an id, an order number, a select type and a constant flag. The select type is exposed both
 * as the enum and, for property serialization, as its name string. equals and hashCode compare
 * rules by content rather than identity: id, select type, ifconstant, the condition's serialized
 * filter and expression, and the formula's expression. check validates the condition and the
 * formula against the main entity type.
 */
package kd.bos.entity.botp;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.dataentity.utils.Uuid16;
import kd.bos.entity.MainEntityType;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

/**
 * 单据间转换字段赋值规则(按条件)
 */
@KSObject
@SdkPublic
public class CRValByCondition {

    private static final String BOS_BOTP_CORE = "bos-botp-core";

    private String id;
    private int seq;
    private int ifconstant;

    /**
     * Defaults to ByCondition until set.
     */
    private CRValByConditionType selectType = CRValByConditionType.ByCondition;
    private CRCondition condition;
    private CRFormula formula;

    @SimplePropertyAttribute(isPrimaryKey = true)
    @KSMethod
    public String getId() {
        // A blank id is replaced with a new Uuid16 value on first read and kept from then on.
        if (StringUtils.isBlank(id))
            this.id = Uuid16.create().toString();
        return this.id;
    }

    @ScriptDeprecated
    public void setId(String value) {
        this.id = value;
    }


    @SimplePropertyAttribute
    @KSMethod
    public int getSeq() {
        return seq;
    }

    @ScriptDeprecated
    public void setSeq(int seq) {
        this.seq = seq;
    }

    @KSMethod
    public CRValByConditionType getSelectType() {
        return selectType;
    }

    @ScriptDeprecated
    public void setSelectType(CRValByConditionType selectType) {
        this.selectType = selectType;
    }

    @SimplePropertyAttribute
    public String getSelect() {
        // Name form of selectType, used as the serialized property; it throws NullPointerException
        // if selectType was set to null.
        return selectType.name();
    }

    @ScriptDeprecated
    public void setSelect(String name) {
        // Enum valueOf: an unknown name throws IllegalArgumentException, and null throws
        // NullPointerException.
        selectType = CRValByConditionType.valueOf(name);
    }

    @ComplexPropertyAttribute
    @KSMethod
    public CRCondition getCondition() {
        return condition;
    }

    @ScriptDeprecated
    public void setCondition(CRCondition condition) {
        this.condition = condition;
    }

    @ComplexPropertyAttribute
    @KSMethod
    public CRFormula getFormula() {
        return formula;
    }

    @ScriptDeprecated
    public void setFormula(CRFormula formula) {
        this.formula = formula;
    }

    @SimplePropertyAttribute
    @KSMethod
    public int getIfconstant() {
        return ifconstant;
    }

    @ScriptDeprecated
    public void setIfconstant(int ifconstant) {
        this.ifconstant = ifconstant;
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares in a multiply-by-31 chain; because getId is
        // called, hashing a rule with a blank id assigns it a new id first.
        int hashCodeValue = 1;

        // getFilterString serializes the condition to JSON, so conditions whose filters serialize
        // identically contribute the same hash.
        String filterString = getCondition() == null ? null : getCondition().getFilterString();
        String expression = getCondition() == null ? null : getCondition().getExpression();
        String formula = getFormula() == null ? null : getFormula().getExpression();

        hashCodeValue = 31 * hashCodeValue + (getId() == null ? 0 : getId().hashCode());
        hashCodeValue = 31 * hashCodeValue + (getSelectType() == null ? 0 : getSelectType().hashCode());
        hashCodeValue = 31 * hashCodeValue + (filterString == null ? 0 : filterString.hashCode());
        hashCodeValue = 31 * hashCodeValue + (expression == null ? 0 : expression.hashCode());
        // ifconstant is an int and is added directly, without a null check.
        hashCodeValue = 31 * hashCodeValue + getIfconstant();
        hashCodeValue = 31 * hashCodeValue + (formula == null ? 0 : formula.hashCode());

        return hashCodeValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CRValByCondition)) {
            return false;
        }

        CRValByCondition other = (CRValByCondition) obj;

        // Scalar fields are compared first so mismatches exit early; ifconstant is boxed to
        // Integer for equalsValue.
        if (!(equalsValue(getId(), other.getId())
            && equalsValue(getSelectType(), other.getSelectType())
            && equalsValue(getIfconstant(), other.getIfconstant()))) {
            return false;
        }

        String filterString1 = getCondition() == null ? null : getCondition().getFilterString();
        String expression1 = getCondition() == null ? null : getCondition().getExpression();
        String formula1 = getFormula() == null ? null : getFormula().getExpression();

        String filterString2 = other.getCondition() == null ? null : other.getCondition().getFilterString();
        String expression2 = other.getCondition() == null ? null : other.getCondition().getExpression();
        String formula2 = other.getFormula() == null ? null : other.getFormula().getExpression();

        return equalsValue(filterString1, filterString2) && equalsValue(expression1, expression2)
            && equalsValue(formula1, formula2);

    }

    /**
     * Null-safe equality: two nulls are equal, and null against non-null is not.
     */
    private boolean equalsValue(Object v1, Object v2) {
        if (v1 == null)
            return v2 == null;
        return v1.equals(v2);
    }

    public void check(MainEntityType mainType, CheckPoint parentPoint, CheckResult checkResult) {

        // The condition is optional; when present, its errors are reported under a child check
        // point.
        if (condition != null) {
            condition.check(mainType,
                new CheckPoint(parentPoint, ResManager.loadKDString("取值条件", "CRValByCondition_0", BOS_BOTP_CORE, new Object[0])),
                checkResult);
        }

        // A missing formula or blank expression is an error on the parent point; otherwise the
        // formula is checked under its own child point.
        if (formula == null || StringUtils.isBlank(formula.getExpression())) {
            checkResult.addErrorMessage(parentPoint, ResManager.loadKDString("按条件取值，取值公式不能为空", "CRValByCondition_1", BOS_BOTP_CORE,
                new Object[0]));
        } else {
            formula.check(mainType,
            		new CheckPoint(parentPoint, ResManager.loadKDString("取值公式", "CRValByCondition_2", BOS_BOTP_CORE, new Object[0])),
                checkResult);
        }
    }
}
