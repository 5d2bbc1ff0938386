/*
 * Stands in for the host platform's class SubEntryType: a sub-entry, whose parent is an entry.
 */
package kd.bos.entity;

public class SubEntryType extends EntryType {

    public SubEntryType(String name, String displayName, EntryType parent) {
        super(name, displayName, parent);
    }
}
