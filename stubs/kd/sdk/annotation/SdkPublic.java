/*
 * Stands in for the host platform's annotation SdkPublic: marks a type as part of the public SDK.
 */
package kd.sdk.annotation;

public @interface SdkPublic {}
