/*
 * Holds the list of conditional value rules of one field mapping. FieldMapItem stores it as JSON
 * and restores it at endInit. check lets every rule check itself under the caller's point.
 */
package kd.bos.entity.botp;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.entity.MainEntityType;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 按条件取值规则集合
 */
@KSObject
@SdkPublic
public class CRValByConditions {

    private List<CRValByCondition> items = new ArrayList<>();

    /**
     * Returns the live list; rules are added through it.
     */
    @CollectionPropertyAttribute(collectionItemPropertyType = CRValByCondition.class)
    @KSMethod
    public List<CRValByCondition> getItems() {
        return items;
    }

    public void check(MainEntityType mainType, CheckPoint parentPoint, CheckResult checkResult) {
        for (CRValByCondition item : items) {
            item.check(mainType, parentPoint, checkResult);
        }
    }
}
