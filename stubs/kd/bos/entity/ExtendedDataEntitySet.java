/*
 * Stands in for the host platform's class ExtendedDataEntitySet: the set of converted data rows handed to plug-ins; only its type is used here.
 */
package kd.bos.entity;

public class ExtendedDataEntitySet {}
