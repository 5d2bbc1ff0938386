/*
 * Enumerates the conversion operation types, each with a fixed integer code from 0 (Push) to 4
 * (SpecDraw) returned by getValue.
 */
package kd.bos.entity.botp;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

/**
 * 转换操作类型（宿主的操作）
 */
@KSObject
@SdkPublic
public enum ConvertOpType {

	/**
	 * 下推
	 */
	Push(0),

	/**
	 * 定量推
	 */
	SpecPush(1),

	/**
	 * 层选单前
	 */
	BeforeDraw(2),

	/**
	 * 层选取
	 */
	Draw(3),

	/**
	 * 定量取
	 */
	SpecDraw(4);

	private int value;

	private ConvertOpType(int value) {
		this.value = value;
	}

	@ScriptDeprecated
	public int getValue() {
		return value;
	}
}
