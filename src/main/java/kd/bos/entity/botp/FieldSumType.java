/*
 * Lists the ways a target field combines values from several source rows when they are merged,
 * each mode with a fixed integer code. valueOf(int) maps a code back to its mode.
 */
package kd.bos.entity.botp;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public enum FieldSumType {
    First(0),
    Sum(1),
    Average(2),
    Count(3),
    Max(4),
    Min(5),
    Join(6),
    Date_Max(7),
    Date_Min(8);

    FieldSumType(int value) {
        this.value = value;
    }

    /**
     * The fixed code, 0 to 8, in declaration order.
     */
    int value;

    @ScriptDeprecated
    public int getValue() {
        return this.value;
    }

    @ScriptDeprecated
    public static FieldSumType valueOf(int value) {
        FieldSumType sumType = First;
        switch (value) {
            case 0:
                sumType = First;
                break;
            case 1:
                sumType = Sum;
                break;
            case 2:
                sumType = Average;
                break;
            case 3:
                sumType = Count;
                break;
            case 4:
                sumType = Max;
                break;
            case 5:
                sumType = Min;
                break;
            case 6:
                sumType = Join;
                break;
            case 7:
                sumType = Date_Max;
                break;
            case 8:
                sumType = Date_Min;
                break;
            default:
                break;
        }
        return sumType;
    }
}
