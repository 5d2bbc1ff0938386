/*
 * Holds a formula of a conversion rule: the expression and a localized description. check reports
 * each variable of the expression that is not a field of the given entity type, one error each;
 * a blank expression has nothing to check. CRCondition extends it with a filter grid.
 */
package kd.bos.entity.botp;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.formula.RowDataModel;
import kd.bos.formula.FormulaEngine;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 公式
 */
@KSObject
@SdkPublic
public class CRFormula {

    private String expression;

    /**
     * Starts empty rather than null, so callers can read its text at once.
     */
    private LocaleString description = new LocaleString();

    @SimplePropertyAttribute
    @KSMethod
    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    @SimplePropertyAttribute
    @KSMethod
    public LocaleString getDescription() {
        return description;
    }

    public void setDescription(LocaleString description) {
        this.description = description;
    }

    public void check(MainEntityType mainType, CheckPoint checkPoint, CheckResult checkResult) {
        if (StringUtils.isBlank(expression))
            return;

        for (String var : FormulaEngine.extractVariables(expression)) {
            if (RowDataModel.findProperty(mainType, var) == null) {
                checkResult.addErrorMessage(checkPoint, String.format(
                        ResManager.loadKDString("公式包含了未知变量[%s]", "CRFormula_0", "bos-botp-core", new Object[0]), var));
            }
        }
    }
}
