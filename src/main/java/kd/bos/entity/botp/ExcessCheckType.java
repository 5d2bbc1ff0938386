/*
 * Lists the excess-check levels with integer codes 0 to 3. valueOf(int) turns a stored code back
 * into a constant, and desc turns a constant into localized display text loaded from the
 * bos-botp-core resources.
 */
package kd.bos.entity.botp;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

/**
 * 超额标准枚举
 */
@KSObject
@SdkPublic
public enum ExcessCheckType {
	
	/**
	 * 严格控制
	 */
	StrictControl(0),
	
	/**
	 * 单行允许一次超额
	 */
	CanExcessOneTime(1),
	
	/**
	 * 单行始终允许超额
	 */
	CanExcellAlways(2),
	
	/**
	 * 根据源单条件判定超额级别
	 */
	SelectByFormula(3);
	
	int value;
	
	private ExcessCheckType(int value) {
		this.value = value;
	}
	
	
	@ScriptDeprecated
	public static ExcessCheckType valueOf(int value) {
		// Codes outside 0 to 3, including negative ones, fall back to StrictControl, the same
		// result as code 0.
		ExcessCheckType type = StrictControl;
		switch(value) {
			case 0:
				type = StrictControl;
				break;
			case 1:
				type = CanExcessOneTime;
				break;
			case 2:
				type = CanExcellAlways;
				break;
			case 3:
				type = SelectByFormula;
				break;
			default:
				type = StrictControl;
				break;
		}
		return type;
	}
	
	
	/*
	 * 根据值获得其文本描述
	 */
	public static String desc(ExcessCheckType excessCheckType) {
		// Each known constant loads its text by key ExcessCheckType_0 to ExcessCheckType_3; a null
		// argument matches none of them and yields the fixed string "Not find".
		if (ExcessCheckType.StrictControl == excessCheckType) {
			return ResManager.loadKDString("严格控制", "ExcessCheckType_0", "bos-botp-core", new Object[0]);
		}
		
		if (ExcessCheckType.CanExcessOneTime == excessCheckType) {
			return ResManager.loadKDString("允许超额一次", "ExcessCheckType_1", "bos-botp-core", new Object[0]);
		}
		
		if (ExcessCheckType.CanExcellAlways == excessCheckType) {
			return ResManager.loadKDString("允许超额", "ExcessCheckType_2", "bos-botp-core", new Object[0]);
		}
		
		if (ExcessCheckType.SelectByFormula == excessCheckType) {
			return ResManager.loadKDString("根据源单条件选择级别", "ExcessCheckType_3", "bos-botp-core", new Object[0]);
		}
		
		return "Not find";
	}

	
}
