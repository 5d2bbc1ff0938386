/*
 * Stands in for the host platform's class MainEntityType: the header entity of a bill, which knows
 * all of the bill's entities by key, itself included.
 */
package kd.bos.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class MainEntityType extends EntityType {
    private final Map<String, EntityType> allEntities = new LinkedHashMap<>();

    public MainEntityType(String name, String displayName) {
        super(name, displayName, null);
        allEntities.put(name, this);
    }

    public Map<String, EntityType> getAllEntities() {
        return allEntities;
    }
}
