/*
 * Holds the factory settings of one part of a conversion rule: its parameters name what that part
 * of every rule must fill in or switch on. The policies read them, keyed by ExtControlModelEnum.
 */
package kd.bos.entity.botp.extcontrol;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 出厂设置
 */
@KSObject
@SdkPublic
public class ExtControlElement {

    private ExtControlParam extControlParam = new ExtControlParam();

    public ExtControlParam getExtControlParam() {
        return extControlParam;
    }
}
