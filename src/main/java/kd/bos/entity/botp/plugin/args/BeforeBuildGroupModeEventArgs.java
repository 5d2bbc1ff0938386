/*
 * Raised before the source rows are split and merged into target bills; carries no data of its own.
 */
package kd.bos.entity.botp.plugin.args;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 构建分单、合并策略前事件参数
 */
@KSObject
@SdkPublic
public class BeforeBuildGroupModeEventArgs extends ConvertPluginEventArgs {
}
