/*
 * Holds the context of one excess check during write-back, namely the rule, the source sub-main
 * type, the source and target entity types and their active rows, together with two outputs a
 * plugin may set. The six context values are fixed by the constructor and have only getters.
 * excess and message are the only mutable fields, so a handler reports its verdict through
 * setExcess and setMessage.
 */
package kd.bos.entity.botp.plugin.args;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.BillEntityType;
import kd.bos.entity.EntityType;
import kd.bos.entity.botp.WriteBackRuleElement;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

/**
 * 超额校验后事件参数
 */
@KSObject
@SdkPublic
public class AfterExcessCheckEventArgs {

    private WriteBackRuleElement rule;
    private BillEntityType srcSubMainType;
    private EntityType srcEntity;
    private DynamicObject srcActiveRow;
    private EntityType targetEntity;
    private DynamicObject targetActiveRow;
    /**
     * Defaults to false because the constructor never sets it; only setExcess changes it.
     */
    private boolean excess;
    /**
     * Null until setMessage is called; the constructor does not set it.
     */
    private String message;

    @ScriptDeprecated
    public AfterExcessCheckEventArgs(WriteBackRuleElement rule, BillEntityType srcSubMainType, EntityType srcEntity,
        DynamicObject srcActiveRow, EntityType targetEntity, DynamicObject targetActiveRow) {
        this.rule = rule;
        this.srcSubMainType = srcSubMainType;
        this.srcEntity = srcEntity;
        this.srcActiveRow = srcActiveRow;
        this.targetEntity = targetEntity;
        this.targetActiveRow = targetActiveRow;
    }

    @KSMethod
    public WriteBackRuleElement getRule() {
        return rule;
    }

    @KSMethod
    public BillEntityType getSrcSubMainType() {
        return srcSubMainType;
    }

    @KSMethod
    public EntityType getSrcEntity() {
        return srcEntity;
    }

    @KSMethod
    public DynamicObject getSrcActiveRow() {
        return srcActiveRow;
    }

    @KSMethod
    public EntityType getTargetEntity() {
        return targetEntity;
    }

    @KSMethod
    public DynamicObject getTargetActiveRow() {
        return targetActiveRow;
    }

    @KSMethod
    public boolean isExcess() {
        return excess;
    }

    @KSMethod
    public void setExcess(boolean excess) {
        // Stores the value as given, replacing any earlier call; nothing ties it to message, so
        // each must be set on its own.
        this.excess = excess;
    }

    @KSMethod
    public String getMessage() {
        return message;
    }

    @KSMethod
    public void setMessage(String message) {
        this.message = message;
    }
}
