/*
 * Raised before the source bills are read; carries no data of its own.
 */
package kd.bos.entity.botp.plugin.args;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 取源单数据前事件参数
 */
@KSObject
@SdkPublic
public class BeforeGetSourceDataEventArgs extends ConvertPluginEventArgs {
}
