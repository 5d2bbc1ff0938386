/*
 * Holds the settings of one conversion rule: its id and name, flags for visibility, visibility
 * control and display on the canvas, a default bill type, and an all-bill-types flag. It also
 * keeps two lists of bill type ids, filled by callers through their getters.
 */
package kd.bos.entity.botp.runtime;

import java.util.ArrayList;
import java.util.List;

import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkInternal;
import kd.sdk.annotation.SdkPublic;

@SdkPublic
public class ConvertOpRule {


	/**
	 * Leaves id, name and default bill type null, all flags false and both lists empty.
	 */
	@SdkInternal
	public ConvertOpRule(){

	}

	public ConvertOpRule(String ruleId, String ruleName){
		this.ruleId = ruleId;
		this.ruleName = ruleName;
	}
	
	public String getRuleId() {
		return ruleId;
	}
	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}
	public String getRuleName() {
		return ruleName;
	}
	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}
	public boolean isVisibled() {
		return visibled;
	}
	public void setVisibled(boolean visibled) {
		this.visibled = visibled;
	}
	public boolean isVisibledCtrl() {
		return visibledCtrl;
	}
	@ScriptDeprecated
	public void setVisibledCtrl(boolean visibledCtrl) {
		this.visibledCtrl = visibledCtrl;
	}
	public boolean isDrawVisibled() {
		return drawVisibled;
	}
	public void setDrawVisibled(boolean drawVisibled) {
		this.drawVisibled = drawVisibled;
	}
	public Long getDefBillType() {
		return defBillType;
	}
	public void setDefBillType(Long defBillType) {
		this.defBillType = defBillType;
	}

	
	public boolean isAllBillType() {
		return allBillType;
	}
	public void setAllBillType(boolean allBillType) {
		this.allBillType = allBillType;
	}
	
	/**
	 * Returns the field's own list rather than a copy, and no setter exists, so callers add or
	 * remove ids through the returned list.
	 */
	public List<Long> getInvalidBillTypeIds() {
		return invalidBillTypeIds;
	}
	public List<Long> getBillTypeIds() {
		return billTypeIds;
	}
	private String ruleId, ruleName;
	private boolean visibled, visibledCtrl;
	private boolean drawVisibled;//画布上是否显示单据转换按钮
	private Long defBillType;
	private boolean allBillType;
	/**
	 * Both lists are created here and are never reassigned, so their getters never return null.
	 */
	private List<Long> billTypeIds = new ArrayList<Long>();
	private List<Long> invalidBillTypeIds = new ArrayList<Long>();
}
