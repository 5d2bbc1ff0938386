/*
 * Carries the inputs of a link-relation query: target and source numbers, lists of target and
 * source bill numbers, source and target entity keys, and optional paging values. Callers fill it
 * either through one of the two field-setting constructors or through the no-arg constructor
 * followed by setters, and the @KSMethod accessors expose every field to scripts. No field is
 * validated, copied or derived; each getter returns exactly what was last stored.
 */
package kd.bos.entity.botp.linkquery;

import java.util.ArrayList;
import java.util.List;

import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkInternal;

/**
 * 根据源单或目标单单据编号查询关联关系的参数类
 */
@KSObject
public class QueryTcLinkArgs {

    private String targetNumber;
    private String sourceNumber;
    /**
     * Starts as an empty list so a default-constructed instance yields a non-null list; the
     * list-taking constructors and setTargetBillnos replace it with the given reference, which may
     * be null.
     */
    private List<String> targetBillnos = new ArrayList<>();// 目标单billnos
    private List<String> sourceBillnos = new ArrayList<>();// 源单billnos
    private String sourceEntity;// 源单标识
    private String targetEntity;// 目标单标识
    /**
     * Boxed so it can stay null; only the eight-argument constructor and setPageIndex assign it,
     * and pageRows follows the same rule.
     */
    private Integer pageIndex; // 页码
    private Integer pageRows;// 每页数量

    @SdkInternal
    public QueryTcLinkArgs() {
        super();
    }

    /**
     * Leaves pageIndex and pageRows null; the list arguments are stored by reference, so later
     * changes made by the caller show through the getters.
     */
    public QueryTcLinkArgs(String targetNumber, String sourceNumber, List<String> targetBillnos,
        List<String> sourceBillnos, String sourceEntity, String targetEntity) {
        super();
        this.targetNumber = targetNumber;
        this.sourceNumber = sourceNumber;
        this.targetBillnos = targetBillnos;
        this.sourceBillnos = sourceBillnos;
        this.sourceEntity = sourceEntity;
        this.targetEntity = targetEntity;
    }

    // 分页
    public QueryTcLinkArgs(String targetNumber, String sourceNumber, List<String> targetBillnos,
        List<String> sourceBillnos, String sourceEntity, String targetEntity, Integer pageIndex, Integer pageRows) {
        // Same assignments as the six-argument constructor plus the two paging values; neither
        // paging value is checked for null, zero or negative numbers.
        super();
        this.targetNumber = targetNumber;
        this.sourceNumber = sourceNumber;
        this.targetBillnos = targetBillnos;
        this.sourceBillnos = sourceBillnos;
        this.sourceEntity = sourceEntity;
        this.targetEntity = targetEntity;
        this.pageIndex = pageIndex;
        this.pageRows = pageRows;
    }

    /**
     * <p>
     * 目标单标识
     * </p>
     * 
     * @return 目标单number
     */
    @KSMethod
    public String getTargetNumber() {
        return targetNumber;
    }

    /**
     * <p>
     * 目标单标识
     * </p>
     */
    @KSMethod
    public void setTargetNumber(String targetNumber) {
        this.targetNumber = targetNumber;
    }

    /**
     * <p>
     * 源单标识
     * </p>
     * 
     * @return 源单number
     */
    @KSMethod
    public String getSourceNumber() {
        return sourceNumber;
    }

    /**
     * <p>
     * 源单标识
     * </p>
     */
    @KSMethod
    public void setSourceNumber(String sourceNumber) {
        this.sourceNumber = sourceNumber;
    }

    /**
     * <p>
     * 目标单单据编号
     * </p>
     * 
     * @return 目标单单据编号
     */
    @KSMethod
    public List<String> getTargetBillnos() {
        // Returns the stored list itself, so adding bill numbers to the result changes this
        // object; it is null if a null list was passed in.
        return targetBillnos;
    }

    /**
     * <p>
     * 目标单单据编号
     * </p>
     */
    @KSMethod
    public void setTargetBillnos(List<String> targetBillnos) {
        // Stores the reference as given, discarding the default empty list; passing null makes
        // getTargetBillnos return null.
        this.targetBillnos = targetBillnos;
    }

    /**
     * <p>
     * 源单单据编号
     * </p>
     * 
     * @return 源单单据编号
     */
    @KSMethod
    public List<String> getSourceBillnos() {
        return sourceBillnos;
    }

    /**
     * <p>
     * 源单单据编号
     * </p>
     */
    @KSMethod
    public void setSourceBillnos(List<String> sourceBillnos) {
        this.sourceBillnos = sourceBillnos;
    }

    /**
     * <p>
     * 源单实体标识
     * </p>
     * 
     * @return 源单实体标识
     */
    @KSMethod
    public String getSourceEntity() {
        return sourceEntity;
    }

    /**
     * <p>
     * 源单实体标识
     * </p>
     */
    @KSMethod
    public void setSourceEntity(String sourceEntity) {
        this.sourceEntity = sourceEntity;
    }

    /**
     * <p>
     * 目标单实体标识
     * </p>
     * 
     * @return 目标单实体标识
     */
    @KSMethod
    public String getTargetEntity() {
        return targetEntity;
    }

    /**
     * <p>
     * 目标单实体标识
     * </p>
     */
    @KSMethod
    public void setTargetEntity(String targetEntity) {
        this.targetEntity = targetEntity;
    }

    /**
     * <p>
     * 页码
     * </p>
     * 
     * @return 页码
     */
    @KSMethod
    public Integer getPageIndex() {
        return pageIndex;
    }

    /**
     * <p>
     * 页码
     * </p>
     */
    @KSMethod
    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * <p>
     * 每页数量
     * </p>
     * 
     * @return 每页数量
     */
    @KSMethod
    public Integer getPageRows() {
        return pageRows;
    }

    /**
     * <p>
     * 每页数量
     * </p>
     */
    @KSMethod
    public void setPageRows(Integer pageRows) {
        this.pageRows = pageRows;
    }

}
