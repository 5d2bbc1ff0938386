/*
 * Lists the write-back modes, add, lessen and cover, each tagged with a number.
 */
package kd.bos.entity.botp;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

/**
 * 写回方式
 * */
@SdkPublic
@KSObject
public enum WriteBackType {
    Add(0),
    Lessen(1),
    Cover(2);

    int value;

    WriteBackType(int value) {
        this.value = value;
    }
    /**
     * Maps 0, 1 and 2 to Add, Lessen and Cover; any other number, such as -1 or 3, falls back to
     * Add.
     */
    @ScriptDeprecated
    public static WriteBackType valueOf(int value){
        WriteBackType type = Add;
        switch (value){
            case 0:
                type = Add;
                break;
            case 1:
                type = Lessen;
                break;
            case 2:
                type = Cover;
                break;
            default:
                type = Add;
                break;
        }
        return  type;
    }
}
