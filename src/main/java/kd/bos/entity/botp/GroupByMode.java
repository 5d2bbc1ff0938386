/*
 * Lists how converted bills are split or merged, each constant carrying a stored integer, with a
 * lookup from that integer.
 */
package kd.bos.entity.botp;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public enum GroupByMode {
	AllInOne(0),
	OneToOne(1),
	GroupByField(2);
	
	int value;
	
	GroupByMode(int value) {
		this.value = value;
	}
	
	@ScriptDeprecated
	public int getValue() {
		return value;
	}
	
	@ScriptDeprecated
	public static GroupByMode valueOf(int value) {
		if (value == 2) {
			return GroupByMode.GroupByField;
		}
		else if (value == 0) {
			return GroupByMode.AllInOne;
		}
		else {
			return GroupByMode.OneToOne;
		}
	}
}
