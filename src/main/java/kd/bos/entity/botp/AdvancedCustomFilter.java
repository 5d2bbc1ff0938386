/*
 * Holds a custom filter for conversion as three independent values: a list of QFilter conditions,
 * an expression string and a description string. Nothing here relates or checks them against each
 * other, so callers must keep them consistent.
 */
package kd.bos.entity.botp;

import java.util.ArrayList;
import java.util.List;

import kd.bos.orm.query.QFilter;

public class AdvancedCustomFilter {

	 /** 自定义过滤条件 **/
    private List<QFilter> custQFilters = new ArrayList<>();
    /** 自定义过滤条件表达式 **/
    private String custFilterExpression;
    /** 自定义过滤描述 **/
    private String custFilterDesc;
    
    public AdvancedCustomFilter(List<QFilter> custQFilters, String custFilterExpression, String custFilterDesc) {
        // The argument replaces the empty list the field starts with, so passing null makes
        // getCustQFilters return null rather than an empty list.
        this.custQFilters = custQFilters;
        this.custFilterExpression = custFilterExpression;
        this.custFilterDesc = custFilterDesc;
    }

    public List<QFilter> getCustQFilters() {
        return custQFilters;
    }

    public void setCustQFilters(List<QFilter> custQFilters) {
        this.custQFilters = custQFilters;
    }

    public String getCustFilterExpression() {
        return custFilterExpression;
    }

    public void setCustFilterExpression(String custFilterExpression) {
        this.custFilterExpression = custFilterExpression;
    }

    public String getCustFilterDesc() {
        return custFilterDesc;
    }

    public void setCustFilterDesc(String custFilterDesc) {
        this.custFilterDesc = custFilterDesc;
    }

}
