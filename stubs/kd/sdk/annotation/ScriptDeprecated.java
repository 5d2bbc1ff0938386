/*
 * Stands in for the host platform's annotation ScriptDeprecated: marks a type, method or constructor that scripts should no longer call.
 */
package kd.sdk.annotation;

public @interface ScriptDeprecated {}
