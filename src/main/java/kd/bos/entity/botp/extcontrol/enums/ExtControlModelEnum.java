/*
 * Lists the parts of a conversion rule that factory settings can govern, each with the distinct
 * int type under which its ExtControlElement is kept in the settings map.
 */
package kd.bos.entity.botp.extcontrol.enums;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public enum ExtControlModelEnum {
    LINK_ENTRY(1),
    BILLTYPE_MAPING(2),
    FIELD_MAPING(3),
    BILL_GROUP(4),
    DATA_RANGE(5),
    BUSINESS_RULE(6),
    EXTEND_PLUGIN(7),
    ADVANCED_OPTION(8);

    private int type;

    private ExtControlModelEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
