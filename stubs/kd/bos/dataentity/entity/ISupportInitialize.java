/*
 * Stands in for the host platform's interface ISupportInitialize: an object whose loaded properties are applied between beginInit and endInit.
 */
package kd.bos.dataentity.entity;

public interface ISupportInitialize {
    void beginInit();

    void endInit();

    boolean isInitialized();
}
