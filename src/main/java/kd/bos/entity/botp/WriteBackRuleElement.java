/*
 * A write-back rule, as handed to plug-ins with the excess check event; this module reads none of
 * its settings.
 */
package kd.bos.entity.botp;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public class WriteBackRuleElement {
}
