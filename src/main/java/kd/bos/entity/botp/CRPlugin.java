/*
 * Describes one conversion plug-in of a rule by the class that implements it. check reports an
 * entry whose class name is blank, since no plug-in could be loaded for it.
 */
package kd.bos.entity.botp;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 转换插件
 */
@KSObject
@SdkPublic
public class CRPlugin {

    private String className;

    @SimplePropertyAttribute
    @KSMethod
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void check(CheckPoint parentPoint, CheckResult checkResult) {
        if (StringUtils.isBlank(className)) {
            checkResult.addErrorMessage(parentPoint,
                    ResManager.loadKDString("插件类名不能为空", "CRPlugin_0", "bos-botp-core", new Object[0]));
        }
    }
}
