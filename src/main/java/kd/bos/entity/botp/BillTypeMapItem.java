/*
 * Describes one rule that maps a source bill type to a target bill type for push operations.
 * sourceType picks which source types the rule covers (All, Others or Spec), pushType picks what
 * push is allowed (Spec, Random, None or NoSpec), and the ids carry the specific types. isValid
 * checks that the fields each mode needs are filled. toString calls isValid first, then builds a
 * localized sentence from the mode pair, using the optional display names with the ids as
 * fallback. The id getter creates a key on first read.
 */
package kd.bos.entity.botp;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.dataentity.utils.Uuid16;
import kd.bos.entity.IIsvFlag;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public class BillTypeMapItem implements IIsvFlag
{
    /**
     * Source-type codes; isValid compares them ignoring case, but the switch in toString matches
     * them exactly.
     */
    public static final String SourceType_All = "All";
    public static final String SourceType_Others = "Others";
    public static final String SourceType_Spec = "Spec";

    /**
     * Push-type codes; Spec and NoSpec both require a nonzero target bill type id in isValid,
     * while Random and None need no target.
     */
    public static final String PushType_Spec = "Spec";
    public static final String PushType_Random = "Random";
    public static final String PushType_None = "None";
    public static final String PushType_NoSpec = "NoSpec";
    /**
     * Resource project name passed with every localized text lookup in toString.
     */
    private static final String BOS_BOTP_CORE = "bos-botp-core";
    
	private String id; 
    private int seq;
    private String sourceType;
    /**
     * Zero means unset; isValid rejects zero here only when sourceType is Spec.
     */
    private long sourceBillTypeId;
    private String pushType;
    private long targetBillTypeId;
    
    /**
     * Optional display names used only by toString; when blank, their getters return the numeric
     * id as text.
     */
    private String sourceBillTypeName;
    private String targetBillTypeName;
    
    private String isvStr = "";
    
    @KSMethod
    @SimplePropertyAttribute(isPrimaryKey = true)
    public String getId() {
    	// A blank id gets a new Uuid16 on first read and is stored, so repeated reads agree.
    	if(StringUtils.isBlank(id))
    	{
    		id = Uuid16.create().toString();
    	}
        return id;
    }
    
    @ScriptDeprecated
    public void setId(String value) {
        this.id = value;
    }
    
    @KSMethod
    @SimplePropertyAttribute
    public int getSeq() {
        return seq;
    }
    @ScriptDeprecated
    public void setSeq(int seq) {
        this.seq = seq;
    }
    
    @KSMethod
    @SimplePropertyAttribute
    public String getSourceType() {
        return sourceType;
    }
    @ScriptDeprecated
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
    
    @KSMethod
    @SimplePropertyAttribute
    public long getSourceBillTypeId() {
        return sourceBillTypeId;
    }
    @ScriptDeprecated
    public void setSourceBillTypeId(long sourceBillTypeId) {
        this.sourceBillTypeId = sourceBillTypeId;
    }
    public String getSourceBillTypeName() {
    	// Falls back to the id as text: an unset name with id 123 yields "123", and an unset id
    	// yields "0".
    	if(StringUtils.isBlank(this.sourceBillTypeName)) {
    		return String.valueOf(sourceBillTypeId);
    	}
        return sourceBillTypeName;
    }
    @ScriptDeprecated
    public void setSourceBillTypeName(String sourceBillTypeName) {
        this.sourceBillTypeName = sourceBillTypeName;
    }
    
    @KSMethod
    @SimplePropertyAttribute
    public String getPushType() {
        return pushType;
    }
    @ScriptDeprecated
    public void setPushType(String pushType) {
        this.pushType = pushType;
    }
    
    @KSMethod
    @SimplePropertyAttribute
    public long getTargetBillTypeId() {
        return targetBillTypeId;
    }
    @ScriptDeprecated
    public void setTargetBillTypeId(long targetBillTypeId) {
        this.targetBillTypeId = targetBillTypeId;
    }
    public String getTargetBillTypeName() {
    	if(StringUtils.isBlank(this.targetBillTypeName)) {
    		return String.valueOf(targetBillTypeId);
    	}
        return targetBillTypeName;
    }
    @ScriptDeprecated
    public void setTargetBillTypeName(String targetBillTypeName) {
        this.targetBillTypeName = targetBillTypeName;
    }
    
    public boolean isValid(){
        // A blank sourceType or pushType makes the rule invalid whatever the ids hold.
        if (StringUtils.isBlank(this.getSourceType())
        		|| StringUtils.isBlank(this.getPushType())) {
            return false;
        }        
        // Only a Spec source needs a nonzero source id; All and Others ignore sourceBillTypeId.
        if (StringUtils.equalsIgnoreCase(this.getSourceType(), BillTypeMapItem.SourceType_Spec)
        		&& Long.compare(0, this.getSourceBillTypeId()) == 0)
        {
            return false;
        }
        // The comparison ignores case, so pushType "nospec" with target id 0 is invalid, while
        // Random or None with target id 0 passes.
        if (StringUtils.equalsIgnoreCase(this.getPushType(), BillTypeMapItem.PushType_Spec)
        		|| StringUtils.equalsIgnoreCase(this.getPushType(), BillTypeMapItem.PushType_NoSpec))
        {        	
            if (Long.compare(0, this.getTargetBillTypeId()) == 0) {
                return false;
            }        
        }
        // Codes that are not blank but match none of the known values also reach here and count as
        // valid.
        return true;
    }
    
    @Override
    public String toString(){
        // Invalid rules get one fixed localized message instead of field details.
        if (!this.isValid()) 
        {
            return ResManager.loadKDString("无效的规则，请检查配置项是否完整", "BillTypeMapItem_0", BOS_BOTP_CORE, new Object[0]);
        }
        else
        {
            // Fallback text with the raw codes and ids; it is returned unchanged when pushType
            // matches none of the four known codes in the chosen branch.
            String desc = String.format("sourcetype:%s, sourceid:=%s, pushtype:%s, targetid:%s",
            		this.getSourceType(), this.getSourceBillTypeId(), this.getPushType(), this.getTargetBillTypeId());
            // isValid has passed, so sourceType is not blank and the switch cannot see null.
            // Matching is case-sensitive, so a sourceType such as "all", which isValid accepts,
            // falls to the default branch and is described by source bill type name.
            switch (this.getSourceType()) {
            	case SourceType_All:
            		if (StringUtils.equalsIgnoreCase(this.getPushType(), PushType_Random)) {
            			desc = ResManager.loadKDString("全部源单类型，允许下推任意类型", "BillTypeMapItem_1", BOS_BOTP_CORE, new Object[0]);
                    } else if (StringUtils.equalsIgnoreCase(this.getPushType(), PushType_None)) {
                    	desc = ResManager.loadKDString("全部源单类型，不允许下推", "BillTypeMapItem_2", BOS_BOTP_CORE, new Object[0]);
                    } else if (StringUtils.equalsIgnoreCase(this.getPushType(),PushType_Spec)) {
                    	desc = String.format(ResManager.loadKDString("全部源单类型，允许下推到%s", "BillTypeMapItem_3", BOS_BOTP_CORE, new Object[0]), this.getTargetBillTypeName());
                    } else if (StringUtils.equalsIgnoreCase(this.getPushType(),PushType_NoSpec)) {
                    	desc = String.format(ResManager.loadKDString("全部源单类型，不允许下推到%s", "BillTypeMapItem_4", BOS_BOTP_CORE, new Object[0]), this.getTargetBillTypeName());
                    }
            		break;
                case SourceType_Others:
                	if (StringUtils.equalsIgnoreCase(this.getPushType(), PushType_Random)) {
            			desc = ResManager.loadKDString("其他源单类型，允许下推任意类型", "BillTypeMapItem_5", BOS_BOTP_CORE, new Object[0]);
                    } else if (StringUtils.equalsIgnoreCase(this.getPushType(), PushType_None)) {
                    	desc = ResManager.loadKDString("其他源单类型，不允许下推", "BillTypeMapItem_6", BOS_BOTP_CORE, new Object[0]);
                    } else if (StringUtils.equalsIgnoreCase(this.getPushType(),PushType_Spec)) {
                    	desc = String.format(ResManager.loadKDString("其他源单类型，允许下推到%s", "BillTypeMapItem_7", BOS_BOTP_CORE, new Object[0]), this.getTargetBillTypeName());
                    } else if (StringUtils.equalsIgnoreCase(this.getPushType(),PushType_NoSpec)) {
                    	desc = String.format(ResManager.loadKDString("其他源单类型，不允许下推到%s", "BillTypeMapItem_8", BOS_BOTP_CORE, new Object[0]), this.getTargetBillTypeName());
                    }                	
                    break;
                // Spec shares the default branch, which names the source bill type. For example,
                // with pushType Spec, a blank source name with id 5 and target name "B", the
                // two-argument template receives "5" and "B".
                case SourceType_Spec:
                default:
                	if (StringUtils.equalsIgnoreCase(this.getPushType(), PushType_Random)) {
            			desc = String.format(ResManager.loadKDString("%s，允许下推任意类型", "BillTypeMapItem_9", BOS_BOTP_CORE, new Object[0]), this.getSourceBillTypeName());
                    } else if (StringUtils.equalsIgnoreCase(this.getPushType(), PushType_None)) {
                    	desc = String.format(ResManager.loadKDString("%s，不允许下推", "BillTypeMapItem_10", BOS_BOTP_CORE, new Object[0]), this.getSourceBillTypeName());
                    } else if (StringUtils.equalsIgnoreCase(this.getPushType(),PushType_Spec)) {
                    	desc = String.format(ResManager.loadKDString("%1$s，允许下推到%2$s", "BillTypeMapItem_11", BOS_BOTP_CORE, new Object[0]), this.getSourceBillTypeName(), this.getTargetBillTypeName());
                    } else if (StringUtils.equalsIgnoreCase(this.getPushType(),PushType_NoSpec)) {
                    	desc = String.format(ResManager.loadKDString("%1$s，不允许下推到%2$s", "BillTypeMapItem_13", BOS_BOTP_CORE, new Object[0]), this.getSourceBillTypeName(), this.getTargetBillTypeName());
                    }
                    break;
            }
            return desc;
        }
    }
    
    public String getIsv() {
        return this.isvStr;
    }
    
    public void setIsv(String isvStr) {
    	this.isvStr = isvStr;
    }
}
