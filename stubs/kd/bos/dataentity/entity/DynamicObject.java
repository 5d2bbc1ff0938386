/*
 * Stands in for the host platform's class DynamicObject: a data row of an entity; only its type is used here.
 */
package kd.bos.dataentity.entity;

public class DynamicObject {}
