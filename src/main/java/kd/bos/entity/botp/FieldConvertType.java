/*
 * Lists the ways a target field gets its value during conversion, each with a fixed integer code
 * from 0 to 3 exposed by getValue.
 */
package kd.bos.entity.botp;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

/**
 * 字段转换方式
 */
@KSObject
@SdkPublic
public enum FieldConvertType {

	/**
	 * 值拷贝
	 */
	SourceField(0),

	/**
	 * 取值公式
	 */
	Formula(1),

	/**
	 * 按条件取值
	 */
	ByCondition(2),

	/**
	 * 常数赋值
	 */
	CONSTANT(3);

	int value;

	private FieldConvertType(int value) {
		this.value = value;
	}

	@ScriptDeprecated
	public int getValue() {
		return value;
	}
}
