/*
 * Holds a conversion rule's name, its source and target entity numbers and its link-entity
 * settings, which start as new, empty settings. The policies read these while they check the rule.
 */
package kd.bos.entity.botp;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 转换规则
 */
@KSObject
@SdkPublic
public class ConvertRuleElement {

    private String name;
    private String sourceEntityNumber;
    private String targetEntityNumber;
    private LinkEntityPolicy linkEntityPolicy = new LinkEntityPolicy();

    @SimplePropertyAttribute
    @KSMethod
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SimplePropertyAttribute
    @KSMethod
    public String getSourceEntityNumber() {
        return sourceEntityNumber;
    }

    public void setSourceEntityNumber(String sourceEntityNumber) {
        this.sourceEntityNumber = sourceEntityNumber;
    }

    @SimplePropertyAttribute
    @KSMethod
    public String getTargetEntityNumber() {
        return targetEntityNumber;
    }

    public void setTargetEntityNumber(String targetEntityNumber) {
        this.targetEntityNumber = targetEntityNumber;
    }

    @ComplexPropertyAttribute
    @KSMethod
    public LinkEntityPolicy getLinkEntityPolicy() {
        return linkEntityPolicy;
    }

    public void setLinkEntityPolicy(LinkEntityPolicy linkEntityPolicy) {
        this.linkEntityPolicy = linkEntityPolicy;
    }
}
