/*
 * Holds one mapping entry that pairs a source attachment panel with a target attachment panel
 * under a merge-type code, plus an ordinal and an ISV flag string. The getters carry property
 * attributes for metadata serialization and are exposed to scripts. The id getter creates a key on
 * first read, so every entry has a primary key once it is read.
 */
package kd.bos.entity.botp;

import kd.bos.dataentity.entity.DefaultValueAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.dataentity.utils.Uuid16;
import kd.bos.entity.IIsvFlag;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public class AttachmentPanelMapItem implements IIsvFlag
{
    private String id; 
    private int seq;
    
    //附件面板合并策略
    private String attachmentPanelMergeType = "0";
    //源附件面板
    private String sourceAttachmentPanel;
    //目标附件面板
    private String targetAttachmentPanel;
    
    /**
     * The ISV flag from IIsvFlag; it starts empty rather than null.
     */
    private String isvStr = "";
    
    @SimplePropertyAttribute(isPrimaryKey = true)
    @KSMethod
	public String getId() {
		// A blank id is replaced by a new Uuid16 on first read and stored, so later reads return
		// the same value; setting a blank id again makes the next read generate another.
		if(StringUtils.isBlank(id))
		{
			id = Uuid16.create().toString();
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

    @SimplePropertyAttribute
    @DefaultValueAttribute("0")
    @KSMethod
	public String getAttachmentPanelMergeType() {
		return attachmentPanelMergeType;
	}

	public void setAttachmentPanelMergeType(String attachmentPanelMergeType) {
		this.attachmentPanelMergeType = attachmentPanelMergeType;
	}

    @SimplePropertyAttribute
    @KSMethod
	public String getSourceAttachmentPanel() {
		return sourceAttachmentPanel;
	}

	public void setSourceAttachmentPanel(String sourceAttachmentPanel) {
		this.sourceAttachmentPanel = sourceAttachmentPanel;
	}

    @SimplePropertyAttribute
    @KSMethod
	public String getTargetAttachmentPanel() {
		return targetAttachmentPanel;
	}

	public void setTargetAttachmentPanel(String targetAttachmentPanel) {
		this.targetAttachmentPanel = targetAttachmentPanel;
	}
    
    public String getIsv() {
        return this.isvStr;
    }
    
    public void setIsv(String isvStr) {
    	this.isvStr = isvStr;
    }
}
