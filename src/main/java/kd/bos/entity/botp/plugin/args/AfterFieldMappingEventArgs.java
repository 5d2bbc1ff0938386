/*
 * Raised after the field mappings fill the target bills; carries no data of its own.
 */
package kd.bos.entity.botp.plugin.args;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 字段映射后事件参数
 */
@KSObject
@SdkPublic
public class AfterFieldMappingEventArgs extends ConvertPluginEventArgs {
}
