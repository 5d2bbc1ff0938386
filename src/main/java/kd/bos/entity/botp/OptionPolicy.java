/*
 * Holds a conversion rule's advanced options as a serializable bean whose getters carry named
 * SimplePropertyAttribute tags. Two options are stored as the strings "true" and "false" rather
 * than as booleans. The multi-value base data setting is kept as one comma-separated string that
 * getMulComboBaseEnables splits on demand. check compares the boolean switches with the
 * factory-set constraints in the ADVANCED_OPTION extended-control element and adds one error for
 * each required switch that is off.
 */
package kd.bos.entity.botp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.extcontrol.ExtControlElement;
import kd.bos.entity.botp.extcontrol.ExtControlParam;
import kd.bos.entity.botp.extcontrol.enums.ExtControlModelEnum;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public class OptionPolicy {

    /** 合并分录 */
    private String mergeIntoLinkRow = "true";
    /** 只读单据体 */
    private String onlyReadBillTable = "false";
    /** 单据转换时启用网控 */
    private boolean pushMutex = false;
    /** 勾选了该选项,不允许再次生成下游单据 */
    private boolean pushOneTime = false;
    /** 启用基础资料状态 */
    private boolean checkBaseEnable = false;

    /**
     * Together with reportStartTime and reportEndTime this forms the report settings; check can
     * require it to be on.
     */
    private boolean createReport = false;

    /**
     * Comma-separated list of values; getMulComboBaseEnables gives the split form.
     */
    private String mulComboBaseEnableStr;

    private Date reportStartTime;

    private Date reportEndTime;

    /**
     * When on, condition checks keep leading and trailing spaces of field values, as the
     * withouttrim check message describes. Defaults to off.
     */
    private boolean withoutTrim = false;

    private boolean convertSnapshot = false;
	
	@SimplePropertyAttribute(name="MergeIntoLinkRow")
	public String getMergeIntoLinkRow() {
		return mergeIntoLinkRow;
	}

	@ScriptDeprecated
	public void setMergeIntoLinkRow(String mergeIntoLinkRow) {
		this.mergeIntoLinkRow = mergeIntoLinkRow;
	}

	@SimplePropertyAttribute(name="OnlyReadBillTable")
	public String getOnlyReadBillTable() {
		return onlyReadBillTable;
	}

	public void setOnlyReadBillTable(String onlyReadBillTable) {
		this.onlyReadBillTable = onlyReadBillTable;
	}

	@SimplePropertyAttribute(name="PushMutex")
	public boolean isPushMutex() {
		return pushMutex;
	}

	public void setPushMutex(boolean pushMutex) {
		this.pushMutex = pushMutex;
	}
	
	@SimplePropertyAttribute(name="PushOneTime")
	public boolean isPushOneTime() {
		return pushOneTime;
	}

	public void setPushOneTime(boolean pushOneTime) {
		this.pushOneTime = pushOneTime;
	}
	
    @SimplePropertyAttribute(name = "CheckBaseEnable")
    public boolean isCheckBaseEnable() {
		return checkBaseEnable;
    }

    public void setCheckBaseEnable(boolean checkBaseEnable) {
		this.checkBaseEnable = checkBaseEnable;
    }

    /**
     * Serialized under the lower-case name mulComboBaseEnableStr, unlike the capitalized names of
     * the other properties.
     */
    @SimplePropertyAttribute(name = "mulComboBaseEnableStr")
    public String getMulComboBaseEnableStr() {
	return mulComboBaseEnableStr;
    }

    public void setMulComboBaseEnableStr(String mulComboBaseEnableStr) {
	this.mulComboBaseEnableStr = mulComboBaseEnableStr;
    }

    /**
     * Returns a new mutable list on each call, so callers may change it without touching the
     * stored string. A blank string gives an empty list, and "a,b,c" gives [a, b, c].
     */
    public List<String> getMulComboBaseEnables() {

	if (StringUtils.isBlank(mulComboBaseEnableStr)) {
	    return new ArrayList<String>(1);
	}

	return new ArrayList<String>(Arrays.asList(StringUtils.split(mulComboBaseEnableStr, ",")));
    }

    @SimplePropertyAttribute(name = "CreateReport")
	public boolean isCreateReport() {
		return createReport;
	}

    @ScriptDeprecated
	public void setCreateReport(boolean createReport) {
		this.createReport = createReport;
	}

    @SimplePropertyAttribute(name = "ReportStartTime")
	public Date getReportStartTime() {
		return reportStartTime;
	}

    @ScriptDeprecated
	public void setReportStartTime(Date reportStartTime) {
		this.reportStartTime = reportStartTime;
	}

    @SimplePropertyAttribute(name = "ReportEndTime")
	public Date getReportEndTime() {
		return reportEndTime;
	}

    @ScriptDeprecated
	public void setReportEndTime(Date reportEndTime) {
		this.reportEndTime = reportEndTime;
	}
	
    @SimplePropertyAttribute(name = "ConvertSnapshot")
	public boolean isConvertSnapshot() {
		return convertSnapshot;
	}

    @ScriptDeprecated
	public void setConvertSnapshot(boolean convertSnapshot) {
		this.convertSnapshot = convertSnapshot;
	}

    /**
     * Only the ADVANCED_OPTION element of elementMap is read, and nothing is reported when it is
     * absent. A param key of pushmutex, pushonetime, createreport or withouttrim demands that
     * switch be on. Any other key is ignored, because the switch has no default branch.
     */
    public void check(MainEntityType srcMainType,
			MainEntityType tgtMainType, ConvertRuleElement rule,
			CheckPoint parentPoint, CheckResult checkResult, Map<Integer, ExtControlElement> elementMap) {
    	 	// All errors below go under this advanced-options child checkpoint of parentPoint.
    	 	CheckPoint checkPoint = new CheckPoint(parentPoint,ResManager.loadKDString("高级选项","OptionPolicy_3","bos-botp-core"));
    		ExtControlElement extControlElement = elementMap.get(ExtControlModelEnum.ADVANCED_OPTION.getType());
    		if (extControlElement != null) {
    			for (ExtControlParam.Param param : extControlElement.getExtControlParam().getParams()) {
    				switch (param.getKey()) {
    				case "pushmutex" :
    					if (!pushMutex) {
    						checkResult.addErrorMessage(checkPoint, ResManager.loadKDString("单据转换时启用网控出厂设置必需开启。", "OptionPolicy_0", "bos-botp-core"));
    					}
    					break;
    				case "pushonetime" :
    					if (!pushOneTime) {
    						checkResult.addErrorMessage(checkPoint, ResManager.loadKDString("不允许重复下推出厂设置必需开启。", "OptionPolicy_1", "bos-botp-core"));
    					}
    					break;
    				case "createreport":
    					if (!createReport) {
    						checkResult.addErrorMessage(checkPoint, ResManager.loadKDString("生成报告出厂设置必需开启。", "OptionPolicy_2", "bos-botp-core"));
    					}
    					break;
    				case "withouttrim":
    					if (!withoutTrim) {
    						checkResult.addErrorMessage(checkPoint, ResManager.loadKDString("条件校验保留字段值首尾空格出厂设置必需开启。", "OptionPolicy_4", "bos-botp-core"));
    					}
    					break;
    				}
    			}
    		}
	}
    
    @SimplePropertyAttribute(name="WithoutTrim")
	public boolean isWithoutTrim() {
		return withoutTrim;
	}

    @ScriptDeprecated
	public void setWithoutTrim(boolean withoutTrim) {
		this.withoutTrim = withoutTrim;
	}
}
