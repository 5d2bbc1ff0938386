/*
 * Stands in for the host platform's class TimeService: the default time service.
 */
package kd.bos.service;

public class TimeService implements ITimeService {}
