/*
 * Holds the data-range filter settings of a conversion rule and validates them: one plain
 * condition, a list of advanced conditions, and a flag that chooses which of the two applies. The
 * public check reads the DATA_RANGE extension-control element to learn which parts must be filled
 * in. It then sends either the plain condition (flag off) or every advanced condition (flag on)
 * through the private check. That check reports required-input gaps, runs the condition's own
 * check, turns exceptions into messages, and rejects filter fields that are not on a linked source
 * entity. Problems are added to the CheckResult rather than thrown.
 */
package kd.bos.entity.botp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.extcontrol.ExtControlElement;
import kd.bos.entity.botp.extcontrol.ExtControlParam;
import kd.bos.entity.botp.extcontrol.enums.ExtControlModelEnum;
import kd.bos.entity.filter.SimpleFilterRow;
import kd.bos.entity.formula.RowDataModel;
import kd.bos.exception.KDBizException;
import kd.bos.exception.KDException;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public class FilterPolicy {
	
	CRCondition condition = new CRCondition();
	
	// advanced conditions
	List<CRCondition> conditionList = new ArrayList<>(16);
	/**
	 * Chooses between condition (false) and conditionList (true); check unboxes it directly, so a
	 * null value set through the setter would throw NullPointerException there.
	 */
	Boolean advCondition = false;
	
	@ComplexPropertyAttribute
	@KSMethod()
	public CRCondition getCondition() {
		return condition;
	}

	@ScriptDeprecated
	public void setCondition(CRCondition condition) {
		this.condition = condition;
	}
	
	@CollectionPropertyAttribute(collectionItemPropertyType = CRCondition.class)
	@KSMethod()
	public List<CRCondition> getConditionList() {
		return conditionList;
	}

	@ScriptDeprecated
	public void setConditionList(List<CRCondition> conditionList) {
		this.conditionList = conditionList;
	}
	//高级条件出厂设置
	@SimplePropertyAttribute()
	public Boolean getAdvCondition() {
		return advCondition;
	}

	@ScriptDeprecated
	public void setAdvCondition(Boolean advCondition) {
		this.advCondition = advCondition;
	}
	
	
	public void check(MainEntityType srcMainType, MainEntityType tgtMainType, ConvertRuleElement rule,
			CheckPoint parentPoint, CheckResult checkResult, Map<Integer, ExtControlElement> elementMap) {
		// Every message from this policy, including those from each condition, is attached under
		// this one child check point.
		CheckPoint checkPoint = new CheckPoint(parentPoint, ResManager.loadKDString("数据筛选条件", "FilterPolicy_0", "bos-botp-core", new Object[0]));
		// With no DATA_RANGE element both required flags stay false, so only the conditions' own
		// rules are checked.
		ExtControlElement extControlElement = elementMap.get(ExtControlModelEnum.DATA_RANGE.getType());
		Boolean descMustInput = false;
		Boolean filterGridMustInput = false;
		if (extControlElement != null) {
			for (ExtControlParam.Param param : extControlElement.getExtControlParam().getParams()) {
				switch (param.getKey()) {
				// This key does not set a flag; it requires advanced mode to already be on, and
				// otherwise reports an error at once.
				case "advanced_conditions":
					if (!advCondition) {
						checkResult.addErrorMessage(checkPoint, ResManager.loadKDString("启用高级条件出厂设置必需开启。", "FilterPolicy_2", "bos-botp-core", new Object[0]));
					}
					break;
				case "filtergrid":
					filterGridMustInput = true;
					break;
				case "filterdesc":
					descMustInput = true;
					break;
				default:
					break;
				}
			}
		}
		// A null plain condition or filter condition skips plain-mode validation entirely,
		// required-input checks included.
		if (!advCondition && condition != null && condition.getFilterCondition() != null) {
			//普通条件
			check(srcMainType, rule, checkPoint, checkResult, condition, descMustInput, filterGridMustInput);
		}
		if (advCondition && conditionList != null && conditionList.size() >0) {
			for(CRCondition condition : conditionList) {
				check(srcMainType, rule, checkPoint, checkResult, condition, descMustInput, filterGridMustInput);
			}
		}else if (advCondition && conditionList != null) {
			if (descMustInput) {
				checkResult.addErrorMessage(checkPoint, ResManager.loadKDString("数据范围描述出厂设置必录，不能为空。", "FilterPolicy_4", "bos-botp-core", new Object[0]));
			}
			if (filterGridMustInput) {
				checkResult.addErrorMessage(checkPoint, ResManager.loadKDString("数据范围条件出厂设置必录，不能为空。", "FilterPolicy_3", "bos-botp-core", new Object[0]));
			}
		}
	}
	
	private void check(MainEntityType srcMainType, ConvertRuleElement rule,CheckPoint checkPoint, CheckResult checkResult, CRCondition condition,Boolean descMustInput, Boolean filterGridMustInput) {
		//高级条件出厂设置校验
		try {
			// Blank means null, empty or whitespace in the current locale's value of the
			// description.
			if (descMustInput && StringUtils.isBlank(condition.getDescription().getLocaleValue()) ) {
				checkResult.addErrorMessage(checkPoint, ResManager.loadKDString("数据范围描述出厂设置必录，不能为空。", "FilterPolicy_4", "bos-botp-core", new Object[0]));
			}
			// A filter grid counts as empty only when it has zero rows.
			if (filterGridMustInput && condition.getFilterCondition().getFilterRow().size() == 0) {
				checkResult.addErrorMessage(checkPoint, ResManager.loadKDString("数据范围条件出厂设置必录，不能为空。", "FilterPolicy_3", "bos-botp-core", new Object[0]));
			}
			condition.check(srcMainType,checkPoint,checkResult);
		} catch(KDBizException exp) {
			// For a missing source field, the field text is taken from the second exception
			// argument, cut at the first full-width comma; for example an argument "amount，..."
			// gives "amount", and fewer than two arguments give an empty name.
			if (exp.getErrorCode().getCode().equals("bos.fieldNotExist")) {
				checkResult.addErrorMessage(checkPoint, String.format(ResManager.loadKDString("实体[%1$s]转换规则[%2$s]配置有误：[%3$s]中的字段[%4$s]，在源单上已不存在，请修改转换规则", "FieldNotExist_0", "bos-botp-core", new Object[0]), rule.getSourceEntityNumber(), rule.getName(), checkPoint.fullPoint, exp.getArgs().length > 1 ? exp.getArgs()[1].toString().split("，")[0] : ""));
			} else {
				checkResult.addErrorMessage(checkPoint, exp.getMessage());
			}
		} catch(KDException e) {
			// Any other KDException, like a KDBizException with another code, is reported with its
			// own message and the loop below still runs.
			checkResult.addErrorMessage(checkPoint, e.getMessage());
		}
		
		//Basically, we only can select main entity fields.
		HashSet<String> entityKeys = rule.getLinkEntityPolicy().getSrcLinkEntitys(srcMainType);
		for(SimpleFilterRow filterRow : condition.getFilterCondition().getFilterRow()) {
			String key = filterRow.getFieldName();
			// Field keys that do not resolve on the source type are skipped here rather than
			// reported.
			DynamicProperty prop = RowDataModel.findProperty(srcMainType, key);
			if (prop != null) {
				if (!entityKeys.contains(prop.getParent().getName())) {
					checkResult.addErrorMessage(checkPoint, String.format(ResManager.loadKDString("字段[%s]不在关联主实体上，不能作为数据筛选条件", "FilterPolicy_1", "bos-botp-core", new Object[0]), prop.getDisplayName().toString()));
				}
			}
		}
	}
}
