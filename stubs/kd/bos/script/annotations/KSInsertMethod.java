/*
 * Stands in for the host platform's annotation KSInsertMethod: exposes an event method that a script plug-in may override.
 */
package kd.bos.script.annotations;

public @interface KSInsertMethod {}
