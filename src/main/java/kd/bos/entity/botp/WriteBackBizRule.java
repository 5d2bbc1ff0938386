/*
 * Describes one conditional write-back rule: an optional precondition, the service element to run
 * when it holds, and another for when it fails. The property annotations expose id, seq, enabled
 * and the three parts for metadata serialization. check validates the configuration by appending
 * error messages to a shared CheckResult rather than returning a verdict.
 */
package kd.bos.entity.botp;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.DefaultValueAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.dataentity.utils.Uuid16;
import kd.bos.entity.IIsvFlag;
import kd.bos.entity.MainEntityType;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 定义要写回的规则
 * **/
@SdkPublic
@KSObject
public class WriteBackBizRule implements IIsvFlag {
    private String id;
    private int seq;
    private boolean enabled;
    private CRCondition preCondition;
    private CRBizRuleElement bizRuleTrue;
    private CRBizRuleElement bizRuleFalse;
    private String isvStr = "";
    /**
     * Enabled starts true, matching the declared default value of the Enabled property, so a newly
     * built rule is active.
     */
    public WriteBackBizRule(){
        enabled = true;
    }
    @SimplePropertyAttribute(isPrimaryKey = true)
    @KSMethod()
    public String getId() {
        // A blank id is replaced by a new Uuid16 and stored, so the first read fixes the key and
        // later reads return the same value.
        if (StringUtils.isBlank(this.id)){
            this.id = Uuid16.create().toString();
        }
        return id;
    }
    public void setId(String value) {
        this.id = value;
    }

    @SimplePropertyAttribute()
    @KSMethod()
    public int getSeq() {
        return seq;
    }
    public void setSeq(int seq) {
        this.seq = seq;
    }
    @SimplePropertyAttribute(name = "Enabled")
    @DefaultValueAttribute("true")
    @KSMethod()
    public boolean isEnabled() {
        return enabled;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    @ComplexPropertyAttribute
    @KSMethod()
    public CRCondition getPreCondition() {
        return preCondition;
    }

    public void setPreCondition(CRCondition preCondition) {
        this.preCondition = preCondition;
    }
    @ComplexPropertyAttribute
    @KSMethod()
    public CRBizRuleElement getBizRuleTrue() {
        return bizRuleTrue;
    }

    public void setBizRuleTrue(CRBizRuleElement bizRuleTrue) {
        this.bizRuleTrue = bizRuleTrue;
    }

    @ComplexPropertyAttribute
    @KSMethod()
    public CRBizRuleElement getBizRuleFalse() {
        return bizRuleFalse;
    }

    public void setBizRuleFalse(CRBizRuleElement bizRuleFalse) {
        this.bizRuleFalse = bizRuleFalse;
    }

    /**
     * Errors are added under parentPoint in this order: precondition errors from its own check
     * against the source type, then a missing true-branch service, then a false-branch service
     * configured without a precondition, matching the message that a failure service needs an
     * execution condition.
     */
    public void check(MainEntityType srcMainType, String srcEntityKey, CheckPoint parentPoint, CheckResult checkResult) {
        if (this.preCondition != null)
            this.preCondition.check(srcMainType, parentPoint, checkResult);

        if (this.bizRuleTrue == null)
            checkResult.addErrorMessage(parentPoint, ResManager.loadKDString("必须配置条件成立时执行的服务", "WriteBackBizRule_0","bos-botp-core", new Object[0]));

        if ((this.bizRuleFalse != null) && (this.preCondition == null))
            checkResult.addErrorMessage(parentPoint,  ResManager.loadKDString("配置了条件失败时执行的服务，则需要配置执行条件", "WriteBackBizRule_1","bos-botp-core", new Object[0]));
    }

    /**
     * The Isv accessors satisfy IIsvFlag and, unlike the getters above, carry no property
     * annotation.
     */
    public String getIsv() {
        return this.isvStr;
    }
    public void setIsv(String isvStr) {
        this.isvStr = isvStr;
    }
}
