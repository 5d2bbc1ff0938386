/*
 * Stands in for the host platform's annotation CollectionPropertyAttribute: declares a getter as a collection metadata property with its item type.
 */
package kd.bos.dataentity.entity;

public @interface CollectionPropertyAttribute {
    Class<?> collectionItemPropertyType();
}
