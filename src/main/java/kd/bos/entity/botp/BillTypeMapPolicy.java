/*
 * Holds the ordered list of bill type mapping entries for a conversion rule and validates the list
 * against extension-control settings. check adds an error under a child check point only when the
 * extension-control element for bill type mapping exists with at least one parameter and the list
 * is empty. It does not validate the individual entries.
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
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public class BillTypeMapPolicy
{
	private List<BillTypeMapItem> items = new ArrayList<BillTypeMapItem>();
	
	@KSMethod
	@CollectionPropertyAttribute(collectionItemPropertyType = BillTypeMapItem.class)
	public List<BillTypeMapItem> getItems() {
		return items;
	}
	@ScriptDeprecated
	public void setItems(List<BillTypeMapItem> items) {
		this.items = items;
	}
	
	public void check(MainEntityType srcMainType, MainEntityType tgtMainType,
			ConvertRuleElement rule, CheckPoint parentPoint, CheckResult checkResult,
			Map<Integer, ExtControlElement> elementMap)
	{
		// The child check point is built from the parent and a localized label, and it is where
		// any error from this policy is recorded.
		CheckPoint checkPoint = new CheckPoint(parentPoint, ResManager.loadKDString("单据类型映射", "BillTypeMapPolicy_0", "bos-botp-core", new Object[0]));
		// elementMap is keyed by the integer type of the extension-control model; a missing entry,
		// or one with no parameters, lets the list stay empty without error.
		ExtControlElement extControlElement = elementMap.get(ExtControlModelEnum.BILLTYPE_MAPING.getType());
		if (extControlElement != null && extControlElement.getExtControlParam().getParams().size() > 0) {
			if (items.size() == 0) {			
	        	checkResult.addErrorMessage(checkPoint, 
	        			ResManager.loadKDString("单据类型映射出厂设置必录，请配置单据类型映射。", "BillTypeMapPolicy_1", "bos-botp-core", new Object[0]));
	        }
		}
	}

}
