/*
 * Stands in for the host platform's interface IUserService: the service that gives the current user to filter builders.
 */
package kd.bos.service;

public interface IUserService {}
