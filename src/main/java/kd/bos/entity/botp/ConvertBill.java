/*
 * Holds the settings for one downstream bill that a source bill can convert to: the source and
 * target entity numbers, the target name, a third-level push flag, and the list of conversion
 * operation rules that callers fill through getRules.
 */
package kd.bos.entity.botp;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.botp.runtime.ConvertOpRule;
import kd.bos.script.annotations.KSObject;

/**
 * 可转换到的下游单据的配置
 */
@KSObject
public class ConvertBill {
	private String sourceEntityNumber;
	private String entityNumber;
	private String entityName;
	
	/**
	 * 是否第三级下推
	 */
	private Boolean isThirdPush;
	
	

	/**
	 * 该单据可转换操作自身的配置规则
	 */
	private List<ConvertOpRule> rules = new ArrayList<ConvertOpRule>();

	/**
	 * 已废弃
	 */
	@Deprecated
	private List<Long> relationOrgIds = new ArrayList<Long>();

	public String getSourceEntityNumber() {
		return sourceEntityNumber;
	}

	public void setSourceEntityNumber(String sourceEntityNumber) {
		this.sourceEntityNumber = sourceEntityNumber;
	}

	public Boolean getThirdPush() {
		// An unset flag reads as false, so callers never receive null.
		if(isThirdPush == null) {
			return false;
		}
		return isThirdPush;
	}

	public void setThirdPush(Boolean thirdPush) {
		isThirdPush = thirdPush;
	}

	public String getEntityNumber() {
		return entityNumber;
	}

	public void setEntityNumber(String entityNumber) {
		this.entityNumber = entityNumber;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	/**
	 * Returns the live list, which has no setter, so callers add rules to it directly.
	 */
	public List<ConvertOpRule> getRules() { return rules; }

	@Deprecated
	public List<Long> getRelationOrgIds() {
		return relationOrgIds;
	}
}
