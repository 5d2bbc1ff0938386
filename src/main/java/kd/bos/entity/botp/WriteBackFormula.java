/*
 * Holds one write-back formula: which source-document field receives the value, an optional
 * condition, the expression that computes the value, and whether it adds, lessens or covers.
 * Persisted properties go through the annotated getters, with the write type stored as its enum
 * name string. check validates the setup against both the source and target entity types and
 * reports into a caller-supplied CheckResult.
 */
package kd.bos.entity.botp;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.IIsvFlag;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.formula.RowDataModel;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

@SdkPublic
@KSObject
public class WriteBackFormula implements IIsvFlag {
    private final static String BOS_BOTP_CORE = "bos-botp-core";
    private long id;
    private int seq;
    private boolean disabled;
    private CRCondition condition;
    private CRFormula formula;
    private String sourceCommitFieldKey;
    private WriteBackType writeBackType;
    private String isvStr = "";
    @SimplePropertyAttribute(isPrimaryKey = true)
    @KSMethod()
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @SimplePropertyAttribute
    @KSMethod()
    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    @SimplePropertyAttribute
    @KSMethod()
    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @ComplexPropertyAttribute
    @KSMethod()
    public CRCondition getCondition() {
        return condition;
    }

    public void setCondition(CRCondition condition) {
        this.condition = condition;
    }

    @ComplexPropertyAttribute
    @KSMethod()
    public CRFormula getFormula() {
        return formula;
    }

    public void setFormula(CRFormula formula) {
        this.formula = formula;
    }


    @SimplePropertyAttribute
    @KSMethod()
    public String getSourceCommitFieldKey() {
        return sourceCommitFieldKey;
    }

    public void setSourceCommitFieldKey(String sourceCommitFieldKey) {
        this.sourceCommitFieldKey = sourceCommitFieldKey;
    }

    /**
     * Not a persisted property itself; the annotated writeType string below is the serialized form
     * of this value.
     */
    @KSMethod()
    public WriteBackType getWriteBackType() {
        return writeBackType;
    }

    public void setWriteBackType(WriteBackType writeBackType) {
        this.writeBackType = writeBackType;
    }


    /**
     * Requires writeBackType to be set, since name() is called on it directly; Cover yields the
     * string Cover.
     */
    @SimplePropertyAttribute
    public String getWriteType(){
        return this.writeBackType.name();
    }

    /**
     * Enum.valueOf matches the exact constant name, so Lessen maps to Lessen, while an unknown or
     * differently cased string throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public void setWriteType(String writeType){
        this.writeBackType = WriteBackType.valueOf(writeType);
    }

    public boolean check(MainEntityType srcMainType, MainEntityType tgtMainType, CheckPoint parentPoint, CheckResult checkResult) {
        CheckPoint checkPoint = parentPoint;
        // Errors collect in a fresh result first, so the return value reflects only this formula
        // and not errors already in the caller's result; they are merged in at the end.
        CheckResult myResult = new CheckResult();
        if (StringUtils.isBlank(sourceCommitFieldKey)) {
            myResult.addErrorMessage(checkPoint,
                    ResManager.loadKDString("未设置反写源单字段", "WriteBackFormula_0", BOS_BOTP_CORE, new Object[0]));
        } else {
            DynamicProperty prop = RowDataModel.findProperty(srcMainType, sourceCommitFieldKey);
            if (prop == null) {
                myResult.addErrorMessage(checkPoint,
                        ResManager.loadKDString("设置的源单反写字段，已经不存在了", "WriteBackFormula_1", BOS_BOTP_CORE, new Object[0]));
            } else {
                // Only when the source field resolves does the check point narrow to a node naming
                // that field's display name, so later condition and formula errors nest under it;
                // otherwise they attach directly to parentPoint.
                checkPoint = new CheckPoint(parentPoint,
                        String.format(ResManager.loadKDString("反写[%s]", "WriteBackFormula_2", BOS_BOTP_CORE, new Object[0]), prop.getDisplayName().toString()));
            }
        }
        if (condition != null)
            condition.check(tgtMainType, new CheckPoint(checkPoint, ResManager.loadKDString("前置条件", "WriteBackFormula_3", BOS_BOTP_CORE, new Object[0])), myResult);
        // A formula object with a blank expression counts as missing and is not checked further;
        // condition and formula are checked against the target type, unlike the source field
        // lookup.
        if (formula == null || StringUtils.isBlank(formula.getExpression()))
            myResult.addErrorMessage(checkPoint, ResManager.loadKDString("未设置反写值计算公式", "WriteBackFormula_4", BOS_BOTP_CORE, new Object[0]));
        else
            formula.check(tgtMainType, new CheckPoint(checkPoint, ResManager.loadKDString("反写公式", "WriteBackFormula_5", BOS_BOTP_CORE, new Object[0])), myResult);
        checkResult.merge(myResult);
        return myResult.isPass();
    }

    public String getIsv(){
        return this.isvStr;
    }
    public void setIsv(String isvStr){
        this.isvStr = isvStr;
    }
}
