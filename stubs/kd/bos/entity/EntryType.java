/*
 * Stands in for the host platform's class EntryType: an entry (row grid) of a bill. It registers
 * itself with the bill's main entity type that it lies under.
 */
package kd.bos.entity;

public class EntryType extends EntityType {

    public EntryType(String name, String displayName, EntityType parent) {
        super(name, displayName, parent);
        EntityType mainType = parent;
        while (!(mainType instanceof MainEntityType)) {
            mainType = mainType.getParent();
        }
        ((MainEntityType) mainType).getAllEntities().put(name, this);
    }
}
