/*
 * Link-recording modes for a conversion rule: Link (code 0) records relations, OnlyCopy (code 1)
 * only carries data.
 */
package kd.bos.entity.botp;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public enum LinkRecordType {
	Link(0),
	OnlyCopy(1);
	
	int value;
	
	private LinkRecordType(int value) {
		this.value = value;
	}
	
	@ScriptDeprecated
	public int getValue() {
		return value;
	}
}
