/*
 * Stands in for the host platform's class EntityMetadataCache, which reads bill metadata from the
 * platform's store. This stand-in keeps the link settings in memory, registered by the caller.
 */
package kd.bos.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EntityMetadataCache {
    private static final Map<String, LinkSetElement> LINK_SETS = new ConcurrentHashMap<>();

    public static void putLinkSet(String entityNumber, LinkSetElement linkSet) {
        LINK_SETS.put(entityNumber, linkSet);
    }

    public static LinkSetElement getLinkSet(String entityNumber) {
        return LINK_SETS.get(entityNumber);
    }
}
