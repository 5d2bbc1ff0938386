/*
 * Names the place in a conversion rule that a check looks at, nested under the place that holds
 * it. fullPoint gives the names from the root down, joined by dots, e.g. "规则.字段映射.数量";
 * a point without a parent is a root.
 */
package kd.bos.entity.botp;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public class CheckPoint {

    public String fullPoint;

    public CheckPoint(CheckPoint parent, String name) {
        this.fullPoint = parent == null ? name : parent.fullPoint + "." + name;
    }
}
