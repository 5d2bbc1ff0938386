/*
 * Stands in for the host platform's class BillEntityType: the main entity type of a bill.
 */
package kd.bos.entity;

public class BillEntityType extends MainEntityType {

    public BillEntityType(String name, String displayName) {
        super(name, displayName);
    }
}
