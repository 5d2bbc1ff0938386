/*
 * Serializable, script-visible argument holder for a third-party tracking query, filled by the
 * caller through setters and then read back by whatever performs the query. It pairs a form number
 * and entry key with two sets of ids and four flags that choose the tracking scope and whether
 * rights are checked; nothing here validates or combines these values.
 */
package kd.bos.entity.botp;

import java.io.Serializable;
import java.util.HashSet;

import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 第三方追单传递参数对象，需要按需要进行数据对象封装
 *
 *
 */
@SdkPublic
@KSObject
public class ThirdLookTrackerArgs implements Serializable {
    
    private String entityNumber;
    
    private String entryKey;
    
    /**
     * Null until set; the getter hands back this same set, so a caller that adds ids to the
     * returned set changes this object's contents.
     */
    private HashSet<Long> billIds;
    
    private HashSet<Long> entityIds;
    
    /**
     * 是否追踪所有数据
     */
    private boolean isTrackAll;
    
    /**
     * 只查询所有分录
     */
    private boolean isSearchEntry;
    
    /**
     * 查询数据是分录+主表
     */
    private boolean isSearchWhole;
    
    /**
     * 是否需要进行权限校验
     */
    private boolean trackCheckRight;
    
    /**
     * The four flags default to false and are independent of each other here; the setters drop the
     * is prefix, so the bean properties are trackAll, searchEntry and searchWhole.
     */
    public boolean isTrackAll() {
        return isTrackAll;
    }
    
    public void setTrackAll(boolean trackAll) {
        isTrackAll = trackAll;
    }
    
    public boolean isSearchEntry() {
        return isSearchEntry;
    }
    
    public void setSearchEntry(boolean searchEntry) {
        isSearchEntry = searchEntry;
    }
    
    public boolean isSearchWhole() {
        return isSearchWhole;
    }
    
    public void setSearchWhole(boolean searchWhole) {
        isSearchWhole = searchWhole;
    }
    
    public boolean isTrackCheckRight() {
        return trackCheckRight;
    }
    
    public void setTrackCheckRight(boolean trackCheckRight) {
        this.trackCheckRight = trackCheckRight;
    }
    
    public String getEntityNumber() {
        return entityNumber;
    }
    
    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }
    
    public String getEntryKey() {
        return entryKey;
    }
    
    public void setEntryKey(String entryKey) {
        this.entryKey = entryKey;
    }
    
    public HashSet<Long> getBillIds() {
        return billIds;
    }
    
    public void setBillIds(HashSet<Long> billIds) {
        this.billIds = billIds;
    }
    
    public HashSet<Long> getEntityIds() {
        return entityIds;
    }
    
    public void setEntityIds(HashSet<Long> entityIds) {
        this.entityIds = entityIds;
    }
}
