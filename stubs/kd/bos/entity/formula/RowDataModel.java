/*
 * Stands in for the host platform's class RowDataModel: finds a field by key on a bill's header or
 * on any of its entries and sub-entries.
 */
package kd.bos.entity.formula;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityType;
import kd.bos.entity.MainEntityType;

public class RowDataModel {

    public static DynamicProperty findProperty(MainEntityType mainType, String key) {
        for (EntityType entityType : mainType.getAllEntities().values()) {
            DynamicProperty property = entityType.getProperties().get(key);
            if (property != null) {
                return property;
            }
        }
        return null;
    }
}
