/*
 * Raised before the target bills are created; carries no data of its own.
 */
package kd.bos.entity.botp.plugin.args;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 创建目标单据数据包前事件参数
 */
@KSObject
@SdkPublic
public class BeforeCreateTargetEventArgs extends ConvertPluginEventArgs {
}
