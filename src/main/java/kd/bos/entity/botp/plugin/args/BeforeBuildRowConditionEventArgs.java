/*
 * Collects the options a plugin sets before row filter conditions are built: whether to ignore the
 * rule's filter policy, custom QFilters, a custom filter expression and description, selected
 * rows, and advanced custom filters. Every list starts empty and non-null. custQFilters has no
 * setter, so plugins add to the list its getter returns.
 */
package kd.bos.entity.botp.plugin.args;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.botp.AdvancedCustomFilter;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.orm.query.QFilter;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

/**
 * 构建行过滤条件前事件参数
 */
@KSObject
@SdkPublic
public class BeforeBuildRowConditionEventArgs extends ConvertPluginEventArgs {

    private boolean ignoreRuleFilterPolicy = false;
    private List<QFilter> custQFilters = new ArrayList<>();
    private String custFilterExpression;
    private String custFilterDesc;
    // 选中行,可在插件中根据需要赋值此变量
    private List<ListSelectedRow> selectedRows = new ArrayList<>();
    private boolean advancedCustomCondition = false;
    private List<AdvancedCustomFilter> advancedCustomFilters = new ArrayList<>();

    /**
     * 选中行,可在插件中根据需要赋值此变量
     * 
     * @return 选中行
     */
    @KSMethod
    public List<ListSelectedRow> getSelectedRows() {
        return selectedRows;
    }

    /**
     * 选中行,传入的行会替换现有的选中行; 传入null时清空
     */
    @KSMethod
    public void setSelectedRows(List<ListSelectedRow> selectedRows) {
        // Clears and refills the existing list instead of replacing the reference, so a list
        // obtained earlier from getSelectedRows sees the new rows; the rows passed in are copied
        // first, so passing the very list returned by getSelectedRows keeps its rows.
        List<ListSelectedRow> rows = selectedRows == null ? null : new ArrayList<>(selectedRows);
        this.selectedRows.clear();
        if (rows != null)
            this.selectedRows.addAll(rows);
    }

    @KSMethod
    public boolean isIgnoreRuleFilterPolicy() {
        return ignoreRuleFilterPolicy;
    }

    /**
     * <p>
     * 忽略配置规则-过滤策略-过滤条件集合的过滤
     * </p>
     */
    @KSMethod
    public void setIgnoreRuleFilterPolicy(boolean ignoreRuleFilterPolicy) {
        this.ignoreRuleFilterPolicy = ignoreRuleFilterPolicy;
    }

    /**
     * No setter exists; the filters are supplied by adding to this returned list.
     */
    @KSMethod
    public List<QFilter> getCustQFilters() {
        return custQFilters;
    }

    @KSMethod
    public String getCustFilterExpression() {
        return custFilterExpression;
    }

    @KSMethod
    public void setCustFilterExpression(String custFilterExpression) {
        this.custFilterExpression = custFilterExpression;
    }

    @KSMethod
    public String getCustFilterDesc() {
        return custFilterDesc;
    }

    @KSMethod
    public void setCustFilterDesc(String custFilterDesc) {
        this.custFilterDesc = custFilterDesc;
    }

    public boolean isAdvancedCustomCondition() {
        return advancedCustomCondition;
    }

    @ScriptDeprecated
    public void setAdvancedCustomCondition(boolean advancedCustomCondition) {
        this.advancedCustomCondition = advancedCustomCondition;
    }

    public List<AdvancedCustomFilter> getAdvancedCustomFilters() {
        return advancedCustomFilters;
    }

    @ScriptDeprecated
    public void setAdvancedCustomFilters(List<AdvancedCustomFilter> advancedCustomFilters) {
        // Unlike setSelectedRows, this replaces the reference, so a list obtained earlier is no
        // longer the one held, and a null argument is stored as is.
        this.advancedCustomFilters = advancedCustomFilters;
    }

}
