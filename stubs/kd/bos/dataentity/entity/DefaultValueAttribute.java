/*
 * Stands in for the host platform's annotation DefaultValueAttribute: declares the default value of a metadata property.
 */
package kd.bos.dataentity.entity;

public @interface DefaultValueAttribute {
    String value();
}
