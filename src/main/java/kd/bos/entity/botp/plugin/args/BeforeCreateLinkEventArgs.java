/*
 * Raised before the links between source and target rows are recorded; carries no data of its own.
 */
package kd.bos.entity.botp.plugin.args;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 记录关联关系前事件参数
 */
@KSObject
@SdkPublic
public class BeforeCreateLinkEventArgs extends ConvertPluginEventArgs {
}
