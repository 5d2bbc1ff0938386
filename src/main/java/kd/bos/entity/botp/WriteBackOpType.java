/*
 * Lists the downstream document operation, save or audit, during which write-back happens.
 */
package kd.bos.entity.botp;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

/**
 * 写回发生时，下游单据所属的操作类型
 * */
@SdkPublic
@KSObject
public enum  WriteBackOpType {
    Save(0),
    Audit(1);

    int value;

    WriteBackOpType(int value) {
        this.value = value;
    }

    /**
     * Only 1 gives Audit; every other number, such as 0 or 7, gives Save.
     */
    @ScriptDeprecated
    public static WriteBackOpType valueOf(int value){
        WriteBackOpType type = Save;
        if (value == 1)
            type  = Audit;

        return  type;
    }
}
