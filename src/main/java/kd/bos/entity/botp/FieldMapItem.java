/*
 * Holds one field-mapping rule for a conversion between a source and a target entity type. The
 * rule names the target field, how its value is obtained (a source field, a formula, a constant,
 * or a list of conditional values) and how values from several source rows merge into one (the sum
 * type). It also carries several draw and filter flags. The annotated getters define the
 * serialized form. Between beginInit and endInit, setConvertType2 and setValByCondiionsString only
 * store raw text, and endInit parses that text into fieldConvertType and valByConditions. check
 * validates the rule against both entity types and reports problems into a shared CheckResult.
 */
package kd.bos.entity.botp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.ISupportInitialize;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.IIsvFlag;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.formula.RowDataModel;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public class FieldMapItem implements ISupportInitialize, IIsvFlag {
	/**
	 * Resource project name passed to ResManager.loadKDString for every localized message this
	 * class reports.
	 */
	private static final String BOS_BOTP_CORE = "bos-botp-core";

	/**
	 * A new item defaults to copying a source field, and keeps the first value when rows are
	 * merged.
	 */
	public FieldMapItem() {
		this.fieldConvertType = FieldConvertType.SourceField;
		this.fieldSumType = FieldSumType.First;
	}

    /**
     * 是否是有效的映射规则
     */
    public boolean isValid() {
        // A rule is usable only if it has a non-blank target key and the payload its convert type
        // needs: a source key, a non-blank formula or constant expression, or at least one
        // condition item. A null or unlisted type is never valid. FieldMapPolicy.endInit uses this
        // to drop invalid items that share a target key.
        if (StringUtils.isBlank(targetFieldKey)) return false;
        if (fieldConvertType == null) return false;
        switch (fieldConvertType) {
            case SourceField:
                return StringUtils.isNotBlank(sourceFieldKey);
            case Formula:
                return formula != null && StringUtils.isNotBlank(formula.getExpression());
            case CONSTANT:
                return constant != null && StringUtils.isNotBlank(constant.getExpression());
            case ByCondition:
                return valByConditions != null && !valByConditions.getItems().isEmpty();
            default:
                return false;
        }
    }
	
	// 目标字段
	private String targetFieldKey;

	/**
	 * The target key is the item's primary key in serialized form, and FieldMapPolicy.endInit
	 * keeps at most one item per key.
	 */
	@SimplePropertyAttribute(isPrimaryKey=true)
	@KSMethod
	public String getTargetFieldKey() {
		return this.targetFieldKey;
	}

	@ScriptDeprecated
	public void setTargetFieldKey(String value) {
		this.targetFieldKey = value;
	}

	// 取值方式
	private FieldConvertType fieldConvertType;

	@KSMethod
	public FieldConvertType getFieldConvertType() {
		return this.fieldConvertType;
	}

	@ScriptDeprecated
	public void setFieldConvertType(FieldConvertType value) {
		this.fieldConvertType = value;
	}

	/**
	 * The serialized name of the convert type. setConvertType goes through Enum.valueOf, so the
	 * text must match a constant name exactly.
	 */
	@SimplePropertyAttribute
	public String getConvertType() {
		return fieldConvertType.name();
	}

	@ScriptDeprecated
	public void setConvertType(String value) {
		fieldConvertType = FieldConvertType.valueOf(value);
	}

	/**
	 * Builds a "type,payload" text: the convert type's toString, a comma, then the source key or
	 * the expression. For ByCondition the payload is each condition rendered as
	 * id_select_condition_ifconstant_formula_hash, in ascending seq order, joined with ";". If the
	 * payload is blank, the result is null.
	 */
	@SimplePropertyAttribute
	public String getConvertType2() {
        String[] strs = new String[2];
        strs[0] = getFieldConvertType().toString();
        strs[1] = "";
        switch (getFieldConvertType()) {
            case SourceField:
				if (StringUtils.isNotBlank(getSourceFieldKey())) {
					strs[1] = getSourceFieldKey();
				}
				break;
			case Formula:
				if (getFormula() != null && StringUtils.isNotBlank(getFormula().getExpression())) {
					strs[1] = getFormula().getExpression();
				}
				break;
			case CONSTANT:
				if (getConstant() != null && StringUtils.isNotBlank(getConstant().getExpression())) {
					strs[1] = getConstant().getExpression();
				}
				break;
			case ByCondition:
				if (getValByConditions() != null && !getValByConditions().getItems().isEmpty()) {
					// The list is copied before sorting, so the item list held by valByConditions
					// keeps its own order.
					List<CRValByCondition> conObjList = new ArrayList<>(getValByConditions().getItems());
					conObjList.sort(new CRValByConditionComparator());
					List<String> conStrList = new ArrayList<>(conObjList.size());
					for (CRValByCondition item : conObjList) {
						String conStr = String.format("%s_%s_%s_%s_%s_%s",
								item.getId(),
								item.getSelect(),
								item.getCondition() != null ? item.getCondition().getExpression() : "",
								item.getIfconstant(),
								item.getFormula() != null ? item.getFormula().getExpression() : "",
								item.hashCode()
						);
						conStrList.add(conStr);
					}

					strs[1] = StringUtils.join(conStrList.toArray(), ";");
				}
				break;
		}
		
		// A rule whose chosen payload is missing yields null rather than a bare type name.
		if (StringUtils.isBlank(strs[1])) return null;
		return StringUtils.join(strs, ",");
	}

	/**
	 * Only stores the text. endInit later reads just the part before the first comma to set
	 * fieldConvertType, and the payload part is never read back.
	 */
	@ScriptDeprecated
	public void setConvertType2(String value) {
		convertType2 = value;
	}

	/**
	 * Raw text held between setConvertType2 and endInit, which resets it to null.
	 */
	private String convertType2;

	// 合单取值
	private FieldSumType fieldSumType;

	@KSMethod
	public FieldSumType getFieldSumType() {
		return this.fieldSumType;
	}

	@ScriptDeprecated
	public void setFieldSumType(FieldSumType value) {
		this.fieldSumType = value;
	}

	/**
	 * The serialized name of the sum type. setSumType uses the String valueOf, so the name must
	 * match exactly.
	 */
	@SimplePropertyAttribute
	public String getSumType() {
		return fieldSumType.name();
	}

	@ScriptDeprecated
	public void setSumType(String value) {
		fieldSumType = FieldSumType.valueOf(value);
	}

	// 源字段
	private String sourceFieldKey;

	@SimplePropertyAttribute
	@KSMethod
	public String getSourceFieldKey() {
		return this.sourceFieldKey;
	}

	@ScriptDeprecated
	public void setSourceFieldKey(String value) {
		this.sourceFieldKey = value;
	}

	// 取值公式
	private CRFormula formula;

	@ComplexPropertyAttribute
	@KSMethod
	public CRFormula getFormula() {
		return this.formula;
	}

	@ScriptDeprecated
	public void setFormula(CRFormula value) {
		this.formula = value;
	}

	// 根据条件取值
	private CRValByConditions valByConditions;

	@ComplexPropertyAttribute
	@KSMethod
	public CRValByConditions getValByConditions() {
		return this.valByConditions;
	}

	@ScriptDeprecated
	public void setValByConditions(CRValByConditions value) {
		this.valByConditions = value;
	}

	/**
	 * JSON form of the conditions, or null when there are none. The matching setter only stores
	 * the text, and endInit deserializes it.
	 */
	@SimplePropertyAttribute
	public String getValByCondiionsString() {
		if (getValByConditions() == null)
			return null;
		return SerializationUtils.toJsonString(getValByConditions());
	}

	@ScriptDeprecated
	public void setValByCondiionsString(String value) {
		valByCondiionsString = value;
	}

	private String valByCondiionsString;

	// 常量
	private CRFormula constant;

	@ComplexPropertyAttribute
	@KSMethod
	public CRFormula getConstant() {
		return this.constant;
	}

	@ScriptDeprecated
	public void setConstant(CRFormula value) {
		this.constant = value;
	}
	
	//是否使用表头取值过滤
	private boolean drawFilter;
	@SimplePropertyAttribute
	@KSMethod
	public boolean isDrawFilter() {
		return drawFilter;
	}

	@ScriptDeprecated
	public void setDrawFilter(boolean drawFilter) {
		this.drawFilter = drawFilter;
	}

	//是否重复过滤
	private boolean drawAgainFilter;
	@SimplePropertyAttribute
	@KSMethod
	public boolean isDrawAgainFilter() {
		return drawAgainFilter;
	}

	@ScriptDeprecated
	public void setDrawAgainFilter(boolean drawAgainFilter) {
		this.drawAgainFilter = drawAgainFilter;
	}
	
	//单据为未分配不允许下推
	private boolean breakForNoDistribute;
	@SimplePropertyAttribute
	@KSMethod
	public boolean isBreakForNoDistribute() {
		return breakForNoDistribute;
	}

	@ScriptDeprecated
	public void setBreakForNoDistribute(boolean breakForNoDistribute) {
		this.breakForNoDistribute = breakForNoDistribute;
	}
	
	//单据为审批中不允许下推
	private boolean onlyTakeApprovedData;
	@SimplePropertyAttribute
	@KSMethod
	public boolean isOnlyTakeApprovedData() {
		return onlyTakeApprovedData;
	}

	@ScriptDeprecated
	public void setOnlyTakeApprovedData(boolean onlyTakeApprovedData) {
		this.onlyTakeApprovedData = onlyTakeApprovedData;
	}
	
	//只要使用状态为已使用的单据
	private boolean onlyTakeUsedData;
	@SimplePropertyAttribute
	@KSMethod
	public boolean isOnlyTakeUsedData() {
		return onlyTakeUsedData;
	}

	@ScriptDeprecated
	public void setOnlyTakeUsedData(boolean onlyTakeUsedData) {
		this.onlyTakeUsedData = onlyTakeUsedData;
	}

	/**
	 * Returns without reporting anything when the target key is blank or is not a field of the
	 * target type. Otherwise it first runs the required-field check and then the check for the
	 * current convert type. A CONSTANT rule gets only the required-field check.
	 */
	public void check(MainEntityType srcMainType,
					  MainEntityType tgtMainType,
					  ConvertRuleElement rule,
					  CheckPoint parentPoint,
					  CheckResult checkResult,
					  Map<String,Boolean> fieldMap) {
		if (StringUtils.isBlank(getTargetFieldKey())) {
			return;
		}
		DynamicProperty tgtFieldProp = RowDataModel.findProperty(tgtMainType, getTargetFieldKey());
		
		if (tgtFieldProp == null) {
			return;
		}

		// Each message is filed under a check point named after the target field's display name,
		// nested under the caller's point.
		CheckPoint checkPoint = new CheckPoint(parentPoint, tgtFieldProp.getDisplayName().toString());

		//校验字段映射是否必录，是否为空
		if (fieldMap.get(getTargetFieldKey()) != null && fieldMap.get(getTargetFieldKey()) && (
				(fieldConvertType == FieldConvertType.SourceField && StringUtils.isBlank(sourceFieldKey))
				|| (fieldConvertType == FieldConvertType.Formula && (formula == null || StringUtils.isBlank(formula.getExpression())))
						|| (fieldConvertType == FieldConvertType.ByCondition && (valByConditions == null || valByConditions.getItems().size() == 0))
						|| (fieldConvertType == FieldConvertType.CONSTANT && (constant == null || StringUtils.isBlank(constant.getExpression()))))
		) {
			// fieldMap holds true for target keys that must be filled in. A key that is absent or
			// false is never reported here. The payload tests repeat those in isValid for the
			// current convert type.
			addErrorMessage(
					checkPoint,
					checkResult,
					String.format(ResManager.loadKDString("目标单字段[%s]出厂设置必录，不能为空。", "FieldMapItem_2", BOS_BOTP_CORE, new Object[0]),
							getTargetFieldKey()));
		}
		
		if (fieldConvertType == FieldConvertType.SourceField) {
			// A blank source key is not reported here, because only the required-field check above
			// covers it.
			if ((StringUtils.isNotBlank(getSourceFieldKey()))
					&& RowDataModel.findProperty(srcMainType, getSourceFieldKey()) == null) {
				addErrorMessage(
						checkPoint,
						checkResult,
						String.format(ResManager.loadKDString("源单字段[%s]已不存在，不能作为取值来源", "FieldMapItem_1", BOS_BOTP_CORE, new Object[0]),
								getSourceFieldKey())
				);
			}
		} else if (fieldConvertType == FieldConvertType.Formula) {
			// The formula is checked against the source type under its own child check point, so
			// its messages are filed separately from the field's.
			if (getFormula() != null && !StringUtils.isBlank(getFormula().getExpression())) {
				getFormula().check(
						srcMainType,
						new CheckPoint(checkPoint, ResManager.loadKDString("取值公式", "FieldMapItem_3", BOS_BOTP_CORE, new Object[0])),
						checkResult);
			}
		} else if (fieldConvertType == FieldConvertType.ByCondition) {
			// Condition items are checked against the source type under the field's check point.
			if ((getValByConditions() != null) && !getValByConditions().getItems().isEmpty()) {
				valByConditions.check(srcMainType, checkPoint, checkResult);
			}
		}
	}

	@ScriptDeprecated
	private void addErrorMessage(CheckPoint checkPoint, CheckResult checkResult, String errMessage){
		checkResult.addErrorMessage(checkPoint, errMessage);
	}

	/**
	 * Transient, so the flag is never serialized. It is true only between beginInit and endInit.
	 */
	private transient boolean _isInitialize;

	public void beginInit() {
		_isInitialize = true;
	}

	public void endInit() {
		// The first comma-separated part is compared, ignoring case, with each convert type's
		// toString. If it matches none of them, fieldConvertType keeps whatever setConvertType or
		// the constructor set.
		if (StringUtils.isNotBlank(convertType2)) {
			String[] strs = StringUtils.split(convertType2, ",");
            String fldConvType = strs[0];
            if (StringUtils.equalsIgnoreCase(fldConvType, FieldConvertType.SourceField.toString())) {
                this.fieldConvertType = FieldConvertType.SourceField;
            } else if (StringUtils.equalsIgnoreCase(fldConvType, FieldConvertType.Formula.toString())) {
                this.fieldConvertType = FieldConvertType.Formula;
            } else if (StringUtils.equalsIgnoreCase(fldConvType, FieldConvertType.ByCondition.toString())) {
                this.fieldConvertType = FieldConvertType.ByCondition;
            } else if (StringUtils.equalsIgnoreCase(fldConvType, FieldConvertType.CONSTANT.toString())) {
                this.fieldConvertType = FieldConvertType.CONSTANT;
            }
        }
		// Clearing the raw text means a repeated endInit cannot apply stale text again.
		convertType2 = null;
		if (StringUtils.isNotBlank(this.valByCondiionsString)) {
			// Non-blank JSON replaces any valByConditions already set through the complex
			// property.
			this.valByConditions = SerializationUtils.fromJsonString(this.valByCondiionsString, CRValByConditions.class);
		}
		this.valByCondiionsString = null;
		_isInitialize = false;
	}

    public boolean isInitialized() {
        return _isInitialize;
    }

    @Override
    public String toString() {
        // Returns the target key, which may be null.
        return targetFieldKey;
    }

    static class CRValByConditionComparator implements Comparator<CRValByCondition> {
        @Override
        public int compare(CRValByCondition o1, CRValByCondition o2) {
            // Sorts by seq in ascending order, so the summary in getConvertType2 does not depend
            // on the stored order.
            return o1.getSeq() - o2.getSeq();
        }
    }

    /**
     * Defaults to an empty string instead of null.
     */
    private String isvStr = "";

    @Override
    public String getIsv() {
        return this.isvStr;
    }

    @Override
    public void setIsv(String isvStr) {
        this.isvStr = isvStr;
    }
}
