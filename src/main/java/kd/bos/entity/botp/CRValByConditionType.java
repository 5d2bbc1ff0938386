/*
 * Lists how a conditional value rule picks its value; the rules name only ByCondition.
 */
package kd.bos.entity.botp;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public enum CRValByConditionType {

    /**
     * 按条件取值
     */
    ByCondition
}
