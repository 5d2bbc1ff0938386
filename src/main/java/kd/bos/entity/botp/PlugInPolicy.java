/*
 * Holds a rule's ordered list of conversion plugins and validates them. check first reports an
 * error when the EXTEND_PLUGIN extended-control element carries any param yet no plugin is
 * configured. It then lets every plugin check itself under the same child checkpoint.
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
public class PlugInPolicy {
	
	private List<CRPlugin> plugins = new ArrayList<CRPlugin>();

	@CollectionPropertyAttribute(collectionItemPropertyType=CRPlugin.class)
	@KSMethod
	public List<CRPlugin> getPlugins() {
		// Returns the live list, so additions made through it change this policy.
		return plugins;
	}

	@ScriptDeprecated
	public void setPlugins(List<CRPlugin> plugins) {
		this.plugins = plugins;
	}
	
	public void check(MainEntityType srcMainType, MainEntityType tgtMainType, ConvertRuleElement rule,
			CheckPoint parentPoint, CheckResult checkResult, Map<Integer, ExtControlElement> elementMap) {
		CheckPoint checkPoint = new CheckPoint(parentPoint,
				ResManager.loadKDString("转换插件", "PlugInPolicy_0", "bos-botp-core"));
		ExtControlElement extControlElement = elementMap.get(ExtControlModelEnum.EXTEND_PLUGIN.getType());
		if (extControlElement != null && extControlElement.getExtControlParam().getParams().size() > 0 && plugins.size() == 0) {
			checkResult.addErrorMessage(checkPoint, ResManager.loadKDString("插件出厂设置必录，请配置插件。", "PlugInPolicy_1", "bos-botp-core"));
		}
		// Runs even after the missing-plugin error; with an empty list it does nothing.
		for (CRPlugin plugin : plugins) {
			plugin.check(checkPoint, checkResult);
		}
	}
}
