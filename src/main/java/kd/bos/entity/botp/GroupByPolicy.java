/*
 * Holds the split and merge settings of a conversion rule at three levels, bill header, entry rows
 * and sub-entry rows, and validates them. Each level pairs a GroupByMode with a comma-separated
 * string of field keys. Modes are read and written both as enums and, through the getGroupMode
 * methods marked as simple properties, as constant names. check reads the BILL_GROUP
 * extension-control element to learn which levels need a group field. Then, for each level set to
 * GroupByField, it either reports a missing required field or checks that every field key lies on
 * a linked source entity or the source sub-entry.
 */
package kd.bos.entity.botp;

import java.util.HashSet;
import java.util.Map;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.extcontrol.ExtControlElement;
import kd.bos.entity.botp.extcontrol.ExtControlParam;
import kd.bos.entity.botp.extcontrol.enums.ExtControlModelEnum;
import kd.bos.entity.formula.RowDataModel;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public class GroupByPolicy{
	
	/**
	 * Resource project passed to every loadKDString call in this class.
	 */
	private static final String BOS_BOTP_CORE = "bos-botp-core";
	
	/**
	 * The first level starts as OneToOne in both constructors, while levels two and three are set
	 * to OneToOne inside the constructors.
	 */
	private GroupByMode groupByMode = GroupByMode.OneToOne;
	private String groupByField;
	
	private GroupByMode groupByMode2;
	private String groupByField2;
	
	private GroupByMode groupByMode3;
	private String groupByField3;
	
	public GroupByPolicy() {
		groupByMode2 = GroupByMode.OneToOne;
		groupByMode3 = GroupByMode.OneToOne;
	}
	
	/**
	 * Seeds all three levels with the same field string, but every mode stays OneToOne, so the
	 * fields are ignored by check until a mode becomes GroupByField.
	 */
	public GroupByPolicy(String groupField) {
		
		groupByField = groupField;
		groupByMode2 = GroupByMode.OneToOne;
		groupByField2 = groupField;
		groupByMode3 = GroupByMode.OneToOne;
		groupByField3 = groupField;
	}
	
	@KSMethod()
	public GroupByMode getGroupByMode() {
		return groupByMode;
	}

	public void setGroupByMode(GroupByMode groupByMode) {
		this.groupByMode = groupByMode;
	}
	
	@SimplePropertyAttribute()
	public String getGroupMode() {
		// Returns the constant name, for example "GroupByField"; a null mode would throw
		// NullPointerException.
		return groupByMode.name();
	}
	
	public void setGroupMode(String groupMode) {
		// Uses the enum's built-in valueOf(String), not the integer overload, so the text must
		// exactly match a constant name or IllegalArgumentException is thrown.
		this.groupByMode = GroupByMode.valueOf(groupMode);
	}
	
	@SimplePropertyAttribute()
	@KSMethod()
	public String getGroupByField() {
		return groupByField;
	}
	
	public void setGroupByField(String groupByField) {
		this.groupByField = groupByField;
	}
	
	@KSMethod()
	public GroupByMode getGroupByMode2() {
		return groupByMode2;
	}

	public void setGroupByMode2(GroupByMode groupByMode2) {
		this.groupByMode2 = groupByMode2;
	}
	
	@SimplePropertyAttribute()
	public String getGroupMode2() {
		return groupByMode2.name();
	}
	
	public void setGroupMode2(String groupMode) {
		this.groupByMode2 = GroupByMode.valueOf(groupMode);
	}
	
	@SimplePropertyAttribute()
	@KSMethod()
	public String getGroupByField2() {
		return groupByField2;
	}

	public void setGroupByField2(String groupByField2) {
		this.groupByField2 = groupByField2;
	}
	
	@KSMethod()
	public GroupByMode getGroupByMode3() {
		return groupByMode3;
	}

	public void setGroupByMode3(GroupByMode groupByMode3) {
		this.groupByMode3 = groupByMode3;
	}
	
	@SimplePropertyAttribute()
	public String getGroupMode3() {
		return groupByMode3.name();
	}
	
	public void setGroupMode3(String groupMode) {
		this.groupByMode3 = GroupByMode.valueOf(groupMode);
	}
	
	@SimplePropertyAttribute()
	@KSMethod()
	public String getGroupByField3() {
		return groupByField3;
	}

	public void setGroupByField3(String groupByField3) {
		this.groupByField3 = groupByField3;
	}

	public void check(MainEntityType srcMainType,MainEntityType tgtMainType,ConvertRuleElement rule, CheckPoint parentPoint,CheckResult checkResult,Map<Integer,ExtControlElement> elementMap) {
		CheckPoint checkPoint = new CheckPoint(parentPoint,ResManager.loadKDString("分单合并", "GroupByPolicy_0", BOS_BOTP_CORE));
		// Starts from the rule's linked source entities and adds the source sub-entry key, so
		// sub-entry fields also count as valid group fields.
		HashSet<String> srcEntityKeys = rule.getLinkEntityPolicy().getSrcLinkEntitys(srcMainType);
		if (!srcEntityKeys.contains(rule.getLinkEntityPolicy().getSourceSubEntryKey())) {
			srcEntityKeys.add(rule.getLinkEntityPolicy().getSourceSubEntryKey());
		}
		ExtControlElement extControlElement = elementMap.get(ExtControlModelEnum.BILL_GROUP.getType());
		Boolean modeMustInput = false;
		Boolean mode2MustInput = false;
		Boolean mode3MustInput = false;
		if (extControlElement != null) {
			for (ExtControlParam.Param param : extControlElement.getExtControlParam().getParams()) {
				// Each key marks one level's group field as required: header, entry and sub-entry
				// in that order.
				switch (param.getKey()) {
				case "g_billcombo":
					modeMustInput = true;
					break;
				case "g_entrycombo":
					mode2MustInput = true;
					break;
				case "g_subentrycombo":
					mode3MustInput = true;
					break;
				default:
					break;
				}
			}
		}
		if (groupByMode == GroupByMode.GroupByField) {
			CheckPoint checkPoint1 = new CheckPoint(checkPoint, ResManager.loadKDString("单据分组", "GroupByPolicy_1", BOS_BOTP_CORE));
			// A blank field is an error only when required; otherwise, including a blank field
			// that is not required, the keys are passed to checkGroupField.
			if (StringUtils.isBlank(groupByField) && modeMustInput) {
				checkResult.addErrorMessage(checkPoint1, ResManager.loadKDString("分单策略出厂设置必录，分组字段不能为空。", "GroupByPolicy_5", BOS_BOTP_CORE));
			}else {
				checkGroupField(srcMainType,srcEntityKeys,groupByField,checkPoint1,checkResult);
			}
		}
		
		// The entry level follows the same rule, with its field validated under its own child
		// check point.
		if (groupByMode2 == GroupByMode.GroupByField) {
			CheckPoint checkPoint2 = new CheckPoint(checkPoint, ResManager.loadKDString("单据体分组", "GroupByPolicy_2", BOS_BOTP_CORE));
			if (StringUtils.isBlank(groupByField2) && mode2MustInput) {
				checkResult.addErrorMessage(checkPoint2, ResManager.loadKDString("单据体行合并策略出厂设置必录，分组字段不能为空。", "GroupByPolicy_6", BOS_BOTP_CORE));
			}else {
				checkGroupField(srcMainType,srcEntityKeys,groupByField2,checkPoint2,checkResult);
			}
			
		}
		
		// The sub-entry level follows the same rule, using the third mode and field.
		if (groupByMode3 == GroupByMode.GroupByField) {
			CheckPoint checkPoint3 = new CheckPoint(checkPoint, ResManager.loadKDString("子单据体分组", "GroupByPolicy_3", BOS_BOTP_CORE));
			if (StringUtils.isBlank(groupByField3) && mode3MustInput) {
				checkResult.addErrorMessage(checkPoint3, ResManager.loadKDString("子单据体行合并策略出厂设置必录，分组字段不能为空。", "GroupByPolicy_7", BOS_BOTP_CORE));
			}else {			
				checkGroupField(srcMainType,srcEntityKeys,groupByField3,checkPoint3,checkResult);
			}			
		}

	}

	private void checkGroupField(MainEntityType srcMainType,HashSet<String> srcEntityKeys,String groupField, CheckPoint checkPoint,CheckResult checkResult) {
		// A field list such as "a,b" is split into "a" and "b", and each key is resolved on its
		// own.
		String[] fldKeys = StringUtils.split(groupField,",");
		for(String key : fldKeys) {
			
			DynamicProperty prop = RowDataModel.findProperty(srcMainType, key);
			// Keys that do not resolve on the source type are skipped without a message.
			if (prop != null) {
				// The owning entity of the field, found through the property's parent name, must
				// be one of the collected source entity keys.
				if (!srcEntityKeys.contains(prop.getParent().getName())) {
					checkResult.addErrorMessage(checkPoint, String.format(ResManager.loadKDString("字段[%s]不是关联主实体的字段，不能作为分组字段", "GroupByPolicy_4", BOS_BOTP_CORE), prop.getDisplayName().toString()));
				}
			}
		}
	}
}
