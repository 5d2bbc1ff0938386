/*
 * Stands in for the host platform's class DistributeCacheHAPolicy: the high-availability options
 * of a shared cache, which an in-memory cache has no use for.
 */
package kd.bos.cache;

public class DistributeCacheHAPolicy {

    public DistributeCacheHAPolicy(boolean failover, boolean readFromSlave) {
    }
}
