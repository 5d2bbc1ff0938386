/*
 * Stands in for the host platform's class ListSelectedRow: a row selected in a list; only its type is used here.
 */
package kd.bos.entity.datamodel;

public class ListSelectedRow {}
