/*
 * Passes the target bill data set and a map of field properties to plugins after conversion
 * business rules run. The data set is held by reference and can be replaced through its setter,
 * while the map is a private copy made at construction.
 */
package kd.bos.entity.botp.plugin.args;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.ExtendedDataEntitySet;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 转换规则业务控制事件参数类 转换业务规则后
 */
@KSObject
@SdkPublic
public class AfterBizRuleEventArgs extends ConvertPluginEventArgs {

    private Map<String, DynamicProperty> fldProperties = new HashMap<>();
    private ExtendedDataEntitySet targetExtDataEntitySet;

    public AfterBizRuleEventArgs(ExtendedDataEntitySet targetExtDataEntitySet,
        Map<String, DynamicProperty> fldProperties) {
        this.targetExtDataEntitySet = targetExtDataEntitySet;
        // putAll copies the entries into this object's own map, so later changes to the caller's
        // map do not show here; a null map throws NullPointerException.
        this.fldProperties.putAll(fldProperties);
    }

    /**
     * <p>
     * 目标单数据包
     * </p>
     * 
     * @return 目标单数据包
     */
    @KSMethod
    public ExtendedDataEntitySet getTargetExtDataEntitySet() {
        return this.targetExtDataEntitySet;
    }

    @KSMethod
    public void setTargetExtDataEntitySet(ExtendedDataEntitySet targetExtDataEntitySet) {
        this.targetExtDataEntitySet = targetExtDataEntitySet;
    }

    /**
     * <p>
     * 字段属性集合,为构造时传入集合的副本
     * </p>
     * 
     * @return 字段属性
     */
    @KSMethod
    public Map<String, DynamicProperty> getFldProperties() {
        // Returns the internal copy itself, so a plugin's changes to it do reach this object.
        return this.fldProperties;
    }

}
