/*
 * Stands in for the host platform's class FilterValue: one value of a filter grid row.
 */
package kd.bos.entity.filter;

public class FilterValue {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
