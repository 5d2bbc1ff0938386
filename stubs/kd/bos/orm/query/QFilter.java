/*
 * Stands in for the host platform's class QFilter: a query filter; only its type is used here.
 */
package kd.bos.orm.query;

public class QFilter {}
