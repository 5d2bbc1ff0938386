/*
 * Stands in for the host platform's annotation SimplePropertyAttribute: declares a getter as a simple metadata property, optionally the primary key or under another name.
 */
package kd.bos.dataentity.entity;

public @interface SimplePropertyAttribute {
    boolean isPrimaryKey() default false;

    String name() default "";
}
