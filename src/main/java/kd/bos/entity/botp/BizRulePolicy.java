/*
 * Holds the business rules attached to a conversion rule and checks them. check first requires at
 * least one rule when the business-rule extension-control element exists with parameters. It then
 * asks each rule to check itself against the target entity type, all under one shared child check
 * point.
 */
package kd.bos.entity.botp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.extcontrol.ExtControlElement;
import kd.bos.entity.botp.extcontrol.enums.ExtControlModelEnum;
import kd.bos.exception.KDBizException;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public class BizRulePolicy
{
	private List<CRBizRuleElement> actions = new ArrayList<CRBizRuleElement>();
	
	@KSMethod
	@CollectionPropertyAttribute(collectionItemPropertyType = CRBizRuleElement.class)
	public List<CRBizRuleElement> getActions() {
		return actions;
	}
	public void setActions(List<CRBizRuleElement> actions) {
		this.actions = actions;
	}
	
	@ScriptDeprecated
	public void check(MainEntityType srcMainType, MainEntityType tgtMainType,
			ConvertRuleElement rule, CheckPoint parentPoint, CheckResult checkResult,
			Map<Integer, ExtControlElement> elementMap)
	{		
		CheckPoint checkPoint = new CheckPoint(parentPoint, ResManager.loadKDString("业务规则", "BizRulePolicy_0", "bos-botp-core", new Object[0]));
		ExtControlElement extControlElement = elementMap.get(ExtControlModelEnum.BUSINESS_RULE.getType());
		if (extControlElement != null && extControlElement.getExtControlParam().getParams().size() > 0) {
			if (actions.size() == 0) {			
	        	checkResult.addErrorMessage(checkPoint, 
	        			ResManager.loadKDString("业务规则出厂设置必录，请配置业务规则。", "BizRulePolicy_1", "bos-botp-core", new Object[0]));
	        }
		}
		// Rules are still checked after the emptiness error. A KDBizException with code
		// bos.fieldNotExist becomes an error naming the target entity, the rule name, the check
		// point path and the field, and the loop moves on to the next rule.
		for (CRBizRuleElement bizRule : actions)
		{
			try {
				bizRule.check(tgtMainType, checkPoint, checkResult);
			} catch (KDBizException exp) {
				// Exceptions with any other code are reported with their own message; exceptions of
				// other types are not caught and end the check.
				if(exp.getErrorCode().getCode().equals("bos.fieldNotExist")) {
					// The field name is the second exception argument cut at its first full-width
					// comma; with fewer than two arguments an empty string is used.
					checkResult.addErrorMessage(checkPoint, 
							String.format(ResManager.loadKDString("实体[%1$s]转换规则[%2$s]配置有误：[%3$s]中的字段[%4$s]，在源单上已不存在，请修改转换规则", "FieldNotExist_0", "bos-botp-core", new Object[0]), 
									rule.getTargetEntityNumber(), rule.getName(), checkPoint.fullPoint, exp.getArgs().length>1?exp.getArgs()[1].toString().split("，")[0]:""));
				} else {
					checkResult.addErrorMessage(checkPoint, exp.getMessage());
				}
			}
		}
	}	
}
