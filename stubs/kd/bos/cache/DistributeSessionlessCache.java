/*
 * Stands in for the host platform's class DistributeSessionlessCache, a client of the shared cache
 * server. This stand-in keeps the values in memory, thread-safe, by type and then key; an entry
 * past its timeout reads as absent.
 */
package kd.bos.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class DistributeSessionlessCache {
    private final Map<String, Map<String, Entry>> types = new ConcurrentHashMap<>();

    public void put(String type, String key, Object value, int timeout, TimeUnit unit) {
        types.computeIfAbsent(type, t -> new ConcurrentHashMap<>())
                .put(key, new Entry(value, System.currentTimeMillis() + unit.toMillis(timeout)));
    }

    public void put(String type, String key, Object value, int timeoutSeconds) {
        put(type, key, value, timeoutSeconds, TimeUnit.SECONDS);
    }

    public void put(String type, Map<String, String> values, int timeoutSeconds) {
        for (Map.Entry<String, String> value : values.entrySet()) {
            put(type, value.getKey(), value.getValue(), timeoutSeconds);
        }
    }

    public Object get(String type, String key) {
        Map<String, Entry> entries = types.get(type);
        Entry entry = entries == null ? null : entries.get(key);
        if (entry == null || entry.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return entry.value;
    }

    public void remove(String type, String key) {
        Map<String, Entry> entries = types.get(type);
        if (entries != null) {
            entries.remove(key);
        }
    }

    public void removeType(String type) {
        types.remove(type);
    }

    private static class Entry {
        private final Object value;
        private final long expiresAt;

        Entry(Object value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }
}
