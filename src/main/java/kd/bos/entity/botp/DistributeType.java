/*
 * Lists the two ways of handling more target rows than source rows, with integer codes 0 and 1.
 */
package kd.bos.entity.botp;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

/**
 * 目标单行数大于源单行数处理方式
 */

@KSObject
@SdkPublic
public enum DistributeType {
	TopDown(0), Weight(1);
	
	int value;
	
	@ScriptDeprecated
	private DistributeType(int value) {
		this.value = value;
	}
	
	
	/**
	 * Maps a code back to a constant; any code other than 1 gives TopDown.
	 */
	public static DistributeType valueOf(int value) {
		DistributeType type = TopDown;
		switch(value) {
			case 0:
				type = TopDown;
				break;
			case 1:
				type = Weight;
				break;
			default:
				type = TopDown;
				break;
		}
		return type;
	}

	
}
