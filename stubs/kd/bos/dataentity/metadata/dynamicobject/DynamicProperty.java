/*
 * Stands in for the host platform's class DynamicProperty: a field of an entity type, with its key,
 * its display name and the entity type that holds it.
 */
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.EntityType;

public class DynamicProperty {
    private final EntityType parent;
    private final String name;
    private final LocaleString displayName;

    public DynamicProperty(EntityType parent, String name, String displayName) {
        this.parent = parent;
        this.name = name;
        this.displayName = new LocaleString(displayName);
    }

    public String getName() {
        return name;
    }

    public LocaleString getDisplayName() {
        return displayName;
    }

    public EntityType getParent() {
        return parent;
    }
}
