/*
 * Stands in for the host platform's interface IIsvFlag: an element that carries the flag of the ISV that owns it.
 */
package kd.bos.entity;

public interface IIsvFlag {
    String getIsv();

    void setIsv(String isv);
}
