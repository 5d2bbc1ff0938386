/*
 * Base class of the event arguments that a write-back hands to its plug-ins.
 */
package kd.bos.entity.botp.plugin.args;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 反写插件事件参数基类
 */
@KSObject
@SdkPublic
public class WriteBackEventArgs {
}
