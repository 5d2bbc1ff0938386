/*
 * Holds a bill-conversion condition made of a grid filter (FilterCondition) and a hand-written
 * expression inherited from CRFormula, and joins the two into one formula string. When both a
 * current and a new grid filter exist, a new grid filter is merged into the current one row by
 * row. During deserialization, setFilterString only stores raw JSON. endInit then parses it,
 * carries over the ISV flags, and clears it, so beginInit and endInit must bracket the property
 * loading. check builds the full formula and reports every variable that is not a property of the
 * main entity type.
 */
package kd.bos.entity.botp;

import java.util.List;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.DefaultValueAttribute;
import kd.bos.dataentity.entity.ISupportInitialize;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.dataentity.utils.Uuid16;
import kd.bos.entity.IIsvFlag;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.filter.FilterValue;
import kd.bos.entity.filter.SimpleFilterRow;
import kd.bos.entity.formula.RowDataModel;
import kd.bos.formula.FormulaEngine;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.bos.service.ITimeService;
import kd.bos.service.IUserService;
import kd.bos.service.TimeService;
import kd.sdk.annotation.SdkPublic;

/**
 * 条件
 */
@KSObject
@SdkPublic
public class CRCondition extends CRFormula implements ISupportInitialize,IIsvFlag {

    /**
     * True between beginInit and endInit; isInitialized reports it.
     */
    private transient boolean _isInitialize;

    private FilterCondition filterCondition;

    /**
     * Raw JSON held from setFilterString until endInit parses it; endInit always resets it to
     * null, and getFilterString never reads it.
     */
    private String filterString;

    private boolean enabled = true;

    private String id;

    private int seq;

    private String isvStr = "";

    @ComplexPropertyAttribute
    @KSMethod
    public FilterCondition getFilterCondition() {
        return filterCondition;
    }
    
    /**
     * When both the current and the new condition exist, the current FilterCondition object is
     * kept and updated in place: row i of the new one overwrites row i of the current one, extra
     * new rows are appended as they are, and surplus current rows are trimmed from the end.
     * Example: 3 current rows and 2 new rows gives two rows updated and the third removed; 4 new
     * rows gives two updated and two appended. If either side is null, the field is simply
     * replaced.
     */
    public void setFilterCondition(FilterCondition newFilterCondition) {
    	if(filterCondition != null && newFilterCondition != null) {
    		int rowIndex = 0;
    		List<SimpleFilterRow> srcRows = newFilterCondition.getFilterRow();
    		List<SimpleFilterRow> targetRows = filterCondition.getFilterRow();
    		for(SimpleFilterRow srcRow : srcRows) {
    			if(rowIndex+1 > targetRows.size()) {
    				targetRows.add(srcRow);
    			}
    			else {
    				SimpleFilterRow targetRow = targetRows.get(rowIndex);
    				targetRow.setCompareType(srcRow.getCompareType());
					targetRow.setCompareTypeDesc(srcRow.getCompareTypeDesc());
					targetRow.setEntityNumber(srcRow.getEntityNumber());
					targetRow.setFieldName(srcRow.getFieldName());
					targetRow.setLeftBracket(srcRow.getLeftBracket());
					targetRow.setLogic(srcRow.getLogic());
					targetRow.setRightBracket(srcRow.getRightBracket());
					targetRow.setIsv(srcRow.getIsv());
					targetRow.setId(srcRow.getId());
					mergeValues(targetRow.getValue(),srcRow.getValue());
					mergeValues(targetRow.getBaseDataIds(),srcRow.getBaseDataIds());
    			}
    			rowIndex++;
    		}
    		// rowIndex now equals the number of new rows; removing from the end downward keeps the
    		// lower indexes valid while deleting.
    		for(int i=targetRows.size()-1;i>=rowIndex;i--) {
    			targetRows.remove(i);
    		}
    	}
    	else {
    		filterCondition = newFilterCondition;
    	}
    }
    
    /**
     * The same positional merge for value lists: matching positions get setValue, extra source
     * values are appended, and surplus targets are trimmed. A null or empty source empties the
     * target. The target list must be non-null, since its size is read.
     */
    private void mergeValues(List<FilterValue> targetValues, List<FilterValue> srcValues) {
    	if(srcValues != null && !srcValues.isEmpty()) {
    		int valIndex = 0;
    		for(FilterValue srcValue : srcValues) {
    			if(valIndex+1 > targetValues.size()) {
    				targetValues.add(srcValue);
    			}
    			else {
    				targetValues.get(valIndex).setValue(srcValue.getValue());
    			}
    			valIndex++;
    		}
    		for(int i=targetValues.size()-1;i>=valIndex;i--) {
    			targetValues.remove(i);
    		}
    	}
    	else {
    		targetValues.clear();
    	}
    }

    @KSMethod
    @SimplePropertyAttribute
    public String getFilterString() {
        // With no condition, an empty FilterCondition is serialized, so callers get an empty
        // condition's JSON rather than a serialized null.
        if (filterCondition == null) {
            return SerializationUtils.toJsonString(new FilterCondition());
        } else {
            return SerializationUtils.toJsonString(getFilterCondition());
        }
    }

    @KSMethod
    public void setFilterString(String filterString) {
        this.filterString = filterString;
    }


    @SimplePropertyAttribute(name = "Enabled")
    @DefaultValueAttribute("true")
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

	@SimplePropertyAttribute(isPrimaryKey = true)
	@KSMethod
	public String getId() {
		// A blank id is replaced with a new Uuid16 value on first read and stored, so later reads
		// return the same id.
		if (StringUtils.isBlank(id))
			this.id = Uuid16.create().toString();
		return this.id;
	}

    public void setId(String value) {
        this.id = value;
    }

    @SimplePropertyAttribute
    @KSMethod
    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String buildFullFormula(MainEntityType mainType) {
        return buildFullFormula(mainType, null, null);
    }

    /**
     * The grid script is built only when the condition has at least one row, and only the first
     * entry of buildFilterScript's result is used. A null time service is replaced by a new
     * TimeService, while a null user service leaves the builder's own setting untouched.
     */
    public String buildFullFormula(MainEntityType mainType, IUserService userService, ITimeService timeService) {
        String gridFormula = "";
        String handFormula = getExpression();

        if (filterCondition != null && filterCondition.getFilterRow().size() > 0) {
            FilterBuilder filterBuilder = new FilterBuilder(mainType, filterCondition);
            if (userService != null)
                filterBuilder.setUserService(userService);
            if (timeService == null) {
                filterBuilder.setTimeService(new TimeService());
            } else {
                filterBuilder.setTimeService(timeService);
            }
            String[] filterScripts = filterBuilder.buildFilterScript();
            gridFormula = filterScripts[0];
        }
        
        return joinFilter(gridFormula, handFormula);
        
    }

    /**
     * Blank sides are dropped; otherwise both sides are bracketed and joined, e.g. "a > 1" and "b
     * = 2" give "(a > 1) and (b = 2)". When both are blank, filter2 is returned as given.
     */
    private String joinFilter(String filter1, String filter2) {

        if (StringUtils.isBlank(filter1))
            return filter2;
        if (StringUtils.isBlank(filter2))
            return filter1;
        return String.format("(%s) and (%s)", filter1, filter2);

    }

    @Override
    public void check(MainEntityType mainType, CheckPoint checkPoint, CheckResult checkResult) {

        // Uses the overload without services, so the filter is built with a default TimeService
        // and no user service.
        String fullExp = buildFullFormula(mainType);
        if (StringUtils.isBlank(fullExp))
            return;

        // Every variable in the combined formula must resolve to a property of mainType; each
        // unknown one adds its own error, and checking continues.
        String[] vars = FormulaEngine.extractVariables(fullExp);
        for (String var : vars) {
            if (RowDataModel.findProperty(mainType, var) == null) {
                String errMessage = String.format(
                        ResManager.loadKDString("条件包含了未知变量[%s]", "CRCondition_0", "bos-botp-core", new Object[0]), var);
                
                checkResult.addErrorMessage(checkPoint, errMessage);

            }
        }

    }

    @Override
    public void beginInit() {
        _isInitialize = true;
    }

    @Override
    public void endInit() {
        // A blank filterString leaves the current condition untouched.
        if (StringUtils.isNotBlank(filterString)) {
        	FilterCondition parsedCondition = SerializationUtils.fromJsonString(filterString,
                    FilterCondition.class);
        	
        	/**
        	 * 更新isv标识
        	 */
        	if(this.filterCondition != null) {
        		// For each parsed row, the ISV flag is copied from any current row with the same
        		// id whose flag is non-blank; rows without such a match keep the flag they were
        		// parsed with.
        		for(SimpleFilterRow parsedRow : parsedCondition.getFilterRow()) {
            		for(SimpleFilterRow currentRow : this.filterCondition.getFilterRow()) {
            			if(parsedRow.getId().equals(currentRow.getId()) && StringUtils.isNotBlank(currentRow.getIsv())) {
            				parsedRow.setIsv(currentRow.getIsv());
            			}
            		}
            	}
        	}
        	// The parsed condition replaces the current one, whether or not a condition existed
        	// before endInit.
        	this.filterCondition = parsedCondition;
        }
        // Always cleared, so the raw JSON is parsed at most once per init cycle.
        filterString = null;
        _isInitialize = false;
    }

    @Override
    public boolean isInitialized() {
        return _isInitialize;
    }

    @Override
    public String getIsv() {
        return isvStr;
    }

    @Override
    public void setIsv(String isvStr) {
        this.isvStr = isvStr;
        
    }

}
