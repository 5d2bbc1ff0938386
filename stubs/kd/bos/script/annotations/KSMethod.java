/*
 * Stands in for the host platform's annotation KSMethod: exposes a method to scripts.
 */
package kd.bos.script.annotations;

public @interface KSMethod {}
