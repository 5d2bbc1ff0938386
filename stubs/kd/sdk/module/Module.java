/*
 * Stands in for the host platform's interface Module: the marker every SDK module class implements.
 */
package kd.sdk.module;

public interface Module {}
