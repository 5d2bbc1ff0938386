/*
 * Raised when a conversion ends; carries no data of its own.
 */
package kd.bos.entity.botp.plugin.args;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 单据转换后事件参数
 */
@KSObject
@SdkPublic
public class AfterConvertEventArgs extends ConvertPluginEventArgs {
}
