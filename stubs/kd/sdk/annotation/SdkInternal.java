/*
 * Stands in for the host platform's annotation SdkInternal: marks a member as internal to the platform.
 */
package kd.sdk.annotation;

public @interface SdkInternal {}
