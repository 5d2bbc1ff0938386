/*
 * Stands in for the host platform's class EntityType: an entity (bill header, entry or sub-entry)
 * with its key, display name, the entity that holds it and its fields by key.
 */
package kd.bos.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class EntityType {
    private final String name;
    private final LocaleString displayName;
    private final EntityType parent;
    private final Map<String, DynamicProperty> properties = new LinkedHashMap<>();

    public EntityType(String name, String displayName, EntityType parent) {
        this.name = name;
        this.displayName = new LocaleString(displayName);
        this.parent = parent;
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

    public Map<String, DynamicProperty> getProperties() {
        return properties;
    }

    public DynamicProperty addProperty(String key, String displayName) {
        DynamicProperty property = new DynamicProperty(this, key, displayName);
        properties.put(key, property);
        return property;
    }
}
