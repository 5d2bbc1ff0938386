/*
 * Hands plugins the source bill's sub-main entity type and source data entities just before
 * write-back saves them. Both are fixed by the constructor and returned as held, so changes to the
 * elements of the array returned by getSrcDataEntities act on the same objects. The newThread flag
 * starts false and is only changed through setNewThread.
 */
package kd.bos.entity.botp.plugin.args;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.BillEntityType;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

/**
 * 回写保存源单前事件参数
 */
@KSObject
@SdkPublic
public class BeforeSaveSourceBillEventArgs extends WriteBackEventArgs {

    private BillEntityType srcSubMainType;
    private DynamicObject[] srcDataEntities;

    // 是否由新线程发起
    private boolean newThread;

    public BeforeSaveSourceBillEventArgs(BillEntityType srcSubMainType, DynamicObject[] srcDataEntities) {
        super();
        this.srcSubMainType = srcSubMainType;
        this.srcDataEntities = srcDataEntities;
    }

    /**
     * <p>
     * 源单数据包
     * </p>
     * 
     * @return 源单数据实体
     */
    @KSMethod
    public DynamicObject[] getSrcDataEntities() {
        // Returns the array passed to the constructor, not a copy.
        return srcDataEntities;
    }

    /**
     * <p>
     * 源单主实体类型
     * </p>
     * 
     * @return 源单主实体类型
     */
    @KSMethod
    public BillEntityType getSrcSubMainType() {
        return srcSubMainType;
    }

    public boolean isNewThread() {
        return newThread;
    }

    @ScriptDeprecated
    public void setNewThread(boolean newThread) {
        this.newThread = newThread;
    }
}
