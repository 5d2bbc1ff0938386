/*
 * Stands in for the host platform's interface ITimeService: the service that gives the server's time to filter builders.
 */
package kd.bos.service;

public interface ITimeService {}
