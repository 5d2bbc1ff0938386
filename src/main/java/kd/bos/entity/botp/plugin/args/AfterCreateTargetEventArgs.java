/*
 * Raised after the target bills are created; carries no data of its own.
 */
package kd.bos.entity.botp.plugin.args;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 创建目标单据数据包后事件参数
 */
@KSObject
@SdkPublic
public class AfterCreateTargetEventArgs extends ConvertPluginEventArgs {
}
