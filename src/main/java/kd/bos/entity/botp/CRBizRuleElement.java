/*
 * Describes one business rule inside a conversion rule: an enabled flag, an optional precondition,
 * an action id with the class to run and its parameter string, and a localized description.
 * Getters carry property attributes for metadata serialization and are exposed to scripts. check
 * builds a child check point named by the description, or by the sequence number when there is
 * none. It then hands validation to the precondition if one is set; the action fields are not
 * checked here.
 */
package kd.bos.entity.botp;

import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.DefaultValueAttribute;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.dataentity.utils.Uuid16;
import kd.bos.entity.IIsvFlag;
import kd.bos.entity.MainEntityType;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public class CRBizRuleElement implements IIsvFlag
{
    private String id;
    private int seq;
	
    //业务规则是否有效
    private boolean enabled;
    
    //单据满足业务规则条件
    private CRCondition preCondition;
    
    //业务规则动作
    private String actionId;        
    private String runActionClass;
    private String parameters;
    /**
     * Starts as an empty LocaleString, so check uses the sequence-number label only after
     * setDescription(null).
     */
    private LocaleString description = new LocaleString();
    private String isvStr = "";
       
    public CRBizRuleElement(){
        // Rules are enabled by default, in line with the default value declared on isEnabled.
        this.enabled = true;
    }
    
    @SimplePropertyAttribute(isPrimaryKey = true)
    @KSMethod
	public String getId() {
		// A blank id gets a new Uuid16 on first read, which is stored so the key stays stable.
		if(StringUtils.isBlank(this.id))
		{
			this.id = Uuid16.create().toString();
		}
		return id;
	}
    
	public void setId(String value) {
		this.id = value;
	}

	@SimplePropertyAttribute
	@KSMethod
	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	@SimplePropertyAttribute(name="Enabled")
	@DefaultValueAttribute("true")
	@KSMethod
	public boolean isEnabled() {
		return enabled;
	}
	
    public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@ComplexPropertyAttribute
	@KSMethod
	public CRCondition getPreCondition() {
		return preCondition;
	}

	public void setPreCondition(CRCondition preCondition) {
		this.preCondition = preCondition;
	}

	@SimplePropertyAttribute
	@KSMethod
	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	@SimplePropertyAttribute
	@KSMethod
	public String getRunActionClass() {
		return runActionClass;
	}

	public void setRunActionClass(String runActionClass) {
		this.runActionClass = runActionClass;
	}

	@SimplePropertyAttribute
	@KSMethod
	public String getParameters() {
		return parameters;
	}

	public void setParameters(String parameters) {
		this.parameters = parameters;
	}

	@SimplePropertyAttribute
	@KSMethod
	public LocaleString getDescription() {
		return description;
	}

	public void setDescription(LocaleString description) {
		this.description = description;
	}

	public String getIsv() {
        return this.isvStr;
    }
    
    public void setIsv(String isvStr) {
    	this.isvStr = isvStr;
    }
     
    public void check(MainEntityType mainType, CheckPoint parentPoint, CheckResult checkResult){
    	String bizRuleDesc;
    	// For example, a rule with seq 3 and a null description is labelled from the localized
    	// template with 3 filled in.
    	if (description == null) {
    		bizRuleDesc = String.format(ResManager.loadKDString("规则%s", "CRBizRuleElement_0", "bos-botp-core", new Object[0]), this.seq);
    	} else {
    		bizRuleDesc = description.toString();
    	}
		CheckPoint checkPoint = new CheckPoint(parentPoint, bizRuleDesc);
	    // Without a precondition nothing is recorded, so a rule with no condition always passes
	    // this check.
	    if(this.preCondition != null){
	        preCondition.check(mainType, checkPoint, checkResult);
	    }
	}
}
