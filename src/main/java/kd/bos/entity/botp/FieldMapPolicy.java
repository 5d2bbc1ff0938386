/*
 * Holds the list of field-mapping rules of a conversion rule and a flag for cross-entity mapping.
 * check looks up the FIELD_MAPING extension-control element and turns it into a map of required
 * target fields, then hands that map to every item's check. endInit removes duplicate and
 * blank-key items in place once loading finishes.
 */
package kd.bos.entity.botp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.DefaultValueAttribute;
import kd.bos.dataentity.entity.ISupportInitialize;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.extcontrol.ExtControlElement;
import kd.bos.entity.botp.extcontrol.ExtControlParam;
import kd.bos.entity.botp.extcontrol.enums.ExtControlModelEnum;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public class FieldMapPolicy implements ISupportInitialize {

    //是否允许跨单据映射
    private boolean allowCrossEntityMapping=false;

    @SimplePropertyAttribute
    @DefaultValueAttribute("false")
    @KSMethod
    public boolean isAllowCrossEntityMapping() {
        return allowCrossEntityMapping;
    }

    public void setAllowCrossEntityMapping(boolean allowCrossEntityMapping) {
        this.allowCrossEntityMapping = allowCrossEntityMapping;
    }

    // 单字段映射规则
    private List<FieldMapItem> fieldMaps=new ArrayList<>();

    /**
     * Returns the live list, so callers that add or remove items change the policy directly, and
     * endInit also edits this same list.
     */
    @CollectionPropertyAttribute(collectionItemPropertyType = FieldMapItem.class)
    @KSMethod
    public List<FieldMapItem> getFieldMaps() {
        return this.fieldMaps;
    }

    @ScriptDeprecated
    public void setFieldMaps(List<FieldMapItem> value) {
        this.fieldMaps = value;
    }

    public void check(MainEntityType srcMainType,
                      MainEntityType tgtMainType,
                      ConvertRuleElement rule,
                      CheckPoint parentPoint,
                      CheckResult checkResult,
                      Map<Integer, ExtControlElement> elementMap) {
        // All item check points are nested under one "field mapping" point.
        CheckPoint checkPoint = new CheckPoint(parentPoint, ResManager.loadKDString("字段映射", "FieldMapPolicy_0", "bos-botp-core", new Object[0]));
        ExtControlElement extControlElement = elementMap.get(ExtControlModelEnum.FIELD_MAPING.getType());
        Map<String,Boolean> fieldMap = new HashMap<>(16);
        // Without a FIELD_MAPING element the map stays empty, so no item reports a missing
        // required mapping. If a key appears twice among the params, the later param wins.
        if(extControlElement!=null){
            // 可编辑或必录的字段，其映射需要校验不能为空
            for(ExtControlParam.Param param : extControlElement.getExtControlParam().getParams()){
                fieldMap.put(param.getKey(), param.isEnable()||param.isMustInput());
            }

        }

        for (FieldMapItem item : getFieldMaps()) {
            item.check(srcMainType, tgtMainType, rule, checkPoint, checkResult, fieldMap);
        }
    }
    
    private transient boolean _isInitialize;

    public void beginInit() {
        _isInitialize = true;
    }

    /**
     * Runs two passes from the end of the list, so removing an item never shifts the indexes still
     * to be visited. The first pass collects target keys that occur more than once. The second
     * pass removes invalid items whose key is repeated, then removes items with a blank key and
     * every repeat of a key except its highest-index survivor. For example, [A invalid, A valid,
     * B, B] becomes [A valid, B (the last one)]. An invalid item whose key appears only once is
     * kept.
     */
    public void endInit() {
        Set<String> targetFieldKeys = new HashSet<>(fieldMaps.size());
        Set<String> tempFieldKeys = new HashSet<>(fieldMaps.size());
        Set<String> repeatFieldKeys = new HashSet<>(fieldMaps.size());

        //去除重复无效的字段映射
        for(int i = fieldMaps.size() - 1; i >= 0; i--){
            FieldMapItem item = fieldMaps.get(i);
            if(!tempFieldKeys.add(item.getTargetFieldKey())){
                repeatFieldKeys.add(item.getTargetFieldKey());
            }
        }

        for (int i = fieldMaps.size() - 1; i >= 0; i--) {
            FieldMapItem item = fieldMaps.get(i);
            if(repeatFieldKeys.contains(item.getTargetFieldKey()) && !item.isValid()){
                fieldMaps.remove(i);
            } else if (StringUtils.isBlank(item.getTargetFieldKey()) || !targetFieldKeys.add(item.getTargetFieldKey())) {
                fieldMaps.remove(i);
            }
        }
        _isInitialize = false;
    }

    public boolean isInitialized() {
        return _isInitialize;
    }
}
