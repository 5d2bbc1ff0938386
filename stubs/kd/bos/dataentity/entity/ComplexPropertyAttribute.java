/*
 * Stands in for the host platform's annotation ComplexPropertyAttribute: declares a getter as a complex (nested object) metadata property.
 */
package kd.bos.dataentity.entity;

public @interface ComplexPropertyAttribute {}
