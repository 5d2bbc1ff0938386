/*
 * Stands in for the host platform's class LinkSetItemElement: one item of a bill's link settings,
 * naming the entity whose rows are linked and the table that records the links.
 */
package kd.bos.entity;

public class LinkSetItemElement {
    private final String parentEntityKey;
    private final String tableName;

    public LinkSetItemElement(String parentEntityKey, String tableName) {
        this.parentEntityKey = parentEntityKey;
        this.tableName = tableName;
    }

    public String getParentEntityKey() {
        return parentEntityKey;
    }

    public String getTableName() {
        return tableName;
    }
}
