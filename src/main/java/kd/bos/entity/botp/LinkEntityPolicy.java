/*
 * Holds a conversion rule's link-entity settings: the source and target entries or sub-entries,
 * the PC and mobile layouts on each side, and whether link relations are recorded or data is only
 * copied. The getters serve serialization and script access. getSrcLinkEntitys derives the source
 * entity keys a link touches. check tests the settings against the target's link set and any
 * factory-set constraints, and adds errors to a CheckResult under a child CheckPoint instead of
 * throwing.
 */
package kd.bos.entity.botp;

import java.util.HashSet;
import java.util.Map;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.LinkSetElement;
import kd.bos.entity.LinkSetItemElement;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.botp.extcontrol.ExtControlElement;
import kd.bos.entity.botp.extcontrol.ExtControlParam;
import kd.bos.entity.botp.extcontrol.enums.ExtControlModelEnum;
import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.bos.service.CoreLicenseService;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public class LinkEntityPolicy {

	/**
	 * Resource project name passed to every ResManager.loadKDString call in this class, so the
	 * message keys resolve in that bundle.
	 */
	private static final String BOS_BOTP_CORE = "bos-botp-core";

	/** 源分录 */
	private String sourceEntryKey;
	/** 子分录 */
	private String sourceSubEntryKey;
	/** 源PC单据布局 */
	private String sourceLayout;
	/**移动端源单布局 **/
	private String mobSourceLayout;
	/** 目标PC布局 */
	private String targetLayout;
	/**移动端目标单布局 **/
	private String mobTargetLayout;
	/** 目标(PC|移动)分录 */
	private String targetEntryKey;
	/** 目标(PC|移动)子分录 */
	private String targetSubEntryKey;
	/** 是否记录关联关系  */
	private LinkRecordType linkRecordType = LinkRecordType.Link;
	
	@ScriptDeprecated
	public LinkEntityPolicy() {
	}

	@SimplePropertyAttribute
	@KSMethod
	public String getSourceEntryKey() {
		return sourceEntryKey;
	}

	public void setSourceEntryKey(String sourceEntryKey) {
		this.sourceEntryKey = sourceEntryKey;
	}

	@SimplePropertyAttribute
	@KSMethod
	public String getSourceSubEntryKey() {
		return sourceSubEntryKey;
	}

	@ScriptDeprecated
	public void setSourceSubEntryKey(String sourceSubEntryKey) {
		this.sourceSubEntryKey = sourceSubEntryKey;
	}

	@SimplePropertyAttribute
	@KSMethod
	public String getSourceLayout() {
		return sourceLayout;
	}

	public void setSourceLayout(String sourceLayout) {
		this.sourceLayout = sourceLayout;
	}

    @SimplePropertyAttribute
    @KSMethod
    public String getMobSourceLayout() {
        return mobSourceLayout;
    }

    public void setMobSourceLayout(String mobSourceLayout) {
        this.mobSourceLayout = mobSourceLayout;
    }
	
	@SimplePropertyAttribute
	@KSMethod
	public String getTargetLayout() {
		return targetLayout;
	}

	public void setTargetLayout(String targetLayout) {
		this.targetLayout = targetLayout;
	}

	@SimplePropertyAttribute
	@KSMethod
	public String getMobTargetLayout() {
		return mobTargetLayout;
	}

	public void setMobTargetLayout(String mobTargetLayout) {
		this.mobTargetLayout = mobTargetLayout;
	}
	
	/**
	 * The only property here flagged as a primary key in its serialization attribute.
	 */
	@SimplePropertyAttribute(isPrimaryKey=true)
	@KSMethod
	public String getTargetEntryKey() {
		return targetEntryKey;
	}

	public void setTargetEntryKey(String targetEntryKey) {
		this.targetEntryKey = targetEntryKey;
	}

	@SimplePropertyAttribute
	@KSMethod
	public String getTargetSubEntryKey() {
		return targetSubEntryKey;
	}

	public void setTargetSubEntryKey(String targetSubEntryKey) {
		this.targetSubEntryKey = targetSubEntryKey;
	}
	
	@KSMethod
	public LinkRecordType getLinkRecordType() {
		return linkRecordType;
	}

	public void setLinkRecordType(LinkRecordType linkRecordType) {
		this.linkRecordType = linkRecordType;
	}

	/**
	 * String mirror of linkRecordType used for serialization; it yields the constant name, Link or
	 * OnlyCopy.
	 */
	@SimplePropertyAttribute
	public String getLinkType() {
		return linkRecordType.name();
	}

	/**
	 * Parses with Enum.valueOf, so the text must match a constant name exactly, including case.
	 * Any other string throws IllegalArgumentException, and null throws NullPointerException.
	 */
	public void setLinkType(String linkType) {
		this.linkRecordType = LinkRecordType.valueOf(linkType);
	}

	/**
	 * The main entity name is always included. A source entry adds its own key, and a sub-entry
	 * adds both its parent entry and itself. With main type bill_a and sourceEntryKey subentry_b
	 * whose parent is entry_a, the result is {bill_a, entry_a, subentry_b}. When the lookup finds
	 * no entry or sub-entry, only bill_a is returned.
	 */
	@KSMethod
	public HashSet<String> getSrcLinkEntitys(MainEntityType srcMainType) {
		HashSet<String> entityKeys = new HashSet<String>();
		entityKeys.add(srcMainType.getName());
		// 如果是单据体或子单据体，记录所属键值
		EntityType entityType = srcMainType.getAllEntities().get(sourceEntryKey);
		// Tested before the plain entry case so that a sub-entry also contributes its parent
		// entry's key.
		if (entityType instanceof SubEntryType) {
			entityKeys.add(entityType.getParent().getName());
			entityKeys.add(sourceEntryKey);
		}
		// 单据体
		else if (entityType instanceof EntryType) {
			entityKeys.add(sourceEntryKey);
		}
		return entityKeys;
	}

	/**
	 * Reports every problem into checkResult; only a missing target entity ends the method early.
	 * elementMap is keyed by extended-control model type, and only the LINK_ENTRY element is read
	 * here.
	 */
	public void check(MainEntityType srcMainType, MainEntityType tgtMainType, ConvertRuleElement rule,
			CheckPoint parentPoint, CheckResult checkResult, Map<Integer, ExtControlElement> elementMap) {
		// 仅携带数据且为XK许可模式时，不做检查
		if (getLinkRecordType() == LinkRecordType.OnlyCopy && isXK()) {
			return;
		}
		// Every error below is filed under this child checkpoint of parentPoint.
		CheckPoint checkPoint = new CheckPoint(parentPoint,
				ResManager.loadKDString("关联实体", "LinkEntityPolicy_0", BOS_BOTP_CORE));
		
		ExtControlElement extControlElement = elementMap.get(ExtControlModelEnum.LINK_ENTRY.getType());
		if (extControlElement != null) {
			// Each param names a property that the factory settings make mandatory. A blank value
			// for a named string property adds one error, and so does a mode other than Link for
			// flinkrecord. Keys not listed fall to default and are ignored, and a repeated key
			// adds its error again.
			for (ExtControlParam.Param param : extControlElement.getExtControlParam().getParams()) {
				switch (param.getKey()) {
				case "fsourceentrykey":
					if (StringUtils.isBlank(sourceEntryKey)) {
						checkResult.addErrorMessage(checkPoint,
								ResManager.loadKDString("源单关联实体出厂设置必录，不能为空。", "LinkEntityPolicy_7", BOS_BOTP_CORE));
					}
					break;
				case "fsourcesubentrykey":
					if (StringUtils.isBlank(sourceSubEntryKey)) {
						checkResult.addErrorMessage(checkPoint,
								ResManager.loadKDString("源单子单据体出厂设置必录，不能为空。", "LinkEntityPolicy_8", BOS_BOTP_CORE));
					}
					break;
				case "fsourcelayout":
					if (StringUtils.isBlank(sourceLayout)) {
						checkResult.addErrorMessage(checkPoint,
								ResManager.loadKDString("PC端源单选单布局出厂设置必录，不能为空。", "LinkEntityPolicy_9", BOS_BOTP_CORE));
					}
					break;
				case "fmobsourcelayout":
					if (StringUtils.isBlank(mobSourceLayout)) {
						checkResult.addErrorMessage(checkPoint,
								ResManager.loadKDString("移动端源单选单布局出厂设置必录，不能为空。", "LinkEntityPolicy_11", BOS_BOTP_CORE));
					}
					break;
				case "ftargetlayout":
					if (StringUtils.isBlank(targetLayout)) {
						checkResult.addErrorMessage(checkPoint,
								ResManager.loadKDString("PC端下推目标单布局出厂设置必录，不能为空。", "LinkEntityPolicy_12", BOS_BOTP_CORE));
					}
					break;
				case "fmobtargetlayout":
					if (StringUtils.isBlank(mobTargetLayout)) {
						checkResult.addErrorMessage(checkPoint,
								ResManager.loadKDString("移动端下推目标单布局出厂设置必录，不能为空。", "LinkEntityPolicy_13", BOS_BOTP_CORE));
					}
					break;
				case "ftargetentrykey":
					if (StringUtils.isBlank(targetEntryKey)) {
						checkResult.addErrorMessage(checkPoint,
								ResManager.loadKDString("目标单关联实体出厂设置必录，不能为空。", "LinkEntityPolicy_5", BOS_BOTP_CORE));
					}
					break;
				case "ftargetsubentrykey":
					if (StringUtils.isBlank(targetSubEntryKey)) {
						checkResult.addErrorMessage(checkPoint,
								ResManager.loadKDString("目标单子单据体出厂设置必录，不能为空。", "LinkEntityPolicy_6", BOS_BOTP_CORE));
					}
					break;
				case "flinkrecord":
					// Compares the int codes, so only Link (0) passes and OnlyCopy (1) fails.
					if (linkRecordType.getValue() != LinkRecordType.Link.getValue()) {
						checkResult.addErrorMessage(checkPoint, ResManager.loadKDString("记录关联关系出厂设置必需开启。",
								"LinkEntityPolicy_10", BOS_BOTP_CORE));
					}
					break;
				default:
					break;
				}
			}
		}
		

		EntityType srcEntity = null;
		// A case-insensitive match with the main type's name means the key names the header
		// itself; otherwise a non-blank key is looked up among all entities. A blank key, or one
		// naming no entity, leaves srcEntity null.
		if (StringUtils.equalsIgnoreCase(srcMainType.getName(), getSourceEntryKey())) {
			srcEntity = srcMainType;
		} else if (StringUtils.isNotBlank(getSourceEntryKey())) {
			srcEntity = srcMainType.getAllEntities().get(getSourceEntryKey());
		} 
		// A missing source entity is reported but checking continues, so target problems are still
		// listed in the same pass.
		if (srcEntity == null) {
				checkResult.addErrorMessage(checkPoint, ResManager.loadKDString("勾选了记录关联关系，源单主实体不能为空",
						"LinkEntityPolicy_1", BOS_BOTP_CORE));
		} 

		// 如果是单据体或子单据体，只需要检查目标是否记录了关联关系的子表
		EntityType tgtEntity = null;
		// Resolved like the source side: key BILL_A on main type bill_a picks the header, while
		// entry_a picks that entry.
		if (StringUtils.equalsIgnoreCase(tgtMainType.getName(), getTargetEntryKey())) {
			tgtEntity = tgtMainType;
		}else if(StringUtils.isNotBlank(getTargetEntryKey())){
			tgtEntity = tgtMainType.getAllEntities().get(getTargetEntryKey());
		}
		// Unlike the source side, this returns, because the link-set message below needs tgtEntity
		// for its display name.
		if (tgtEntity == null) {
			checkResult.addErrorMessage(checkPoint, ResManager.loadKDString("勾选了记录关联关系，目标单主实体不能为空",
					"LinkEntityPolicy_2", BOS_BOTP_CORE));
			return;
		} 

		// 目标实体关联子表
		LinkSetItemElement tgtLinkItem = null;
		// The first link-set item whose parent entity key equals the target entry key, ignoring
		// case, supplies the link table that would hold this rule's relations.
		LinkSetElement tgtLinkSet = EntityMetadataCache.getLinkSet(tgtMainType.getName());
		if (tgtLinkSet != null) {
			for (LinkSetItemElement item : tgtLinkSet.getItems()) {
				if (StringUtils.equalsIgnoreCase(item.getParentEntityKey(), getTargetEntryKey())) {
					tgtLinkItem = item;
					break;
				}
			}
		}
		// No matching item, or one with a blank table name, means links cannot be recorded. The
		// message names the header when the target is the main entity, and otherwise the entry's
		// display name.
		if (tgtLinkItem == null || StringUtils.isBlank(tgtLinkItem.getTableName())) {
			String tipMsg = String.format(ResManager.loadKDString(
					"目标单的%s，未配置关联子表，无法记录关联关系：请打开目标单设计器，设置关联配置",
					"LinkEntityPolicy_3", BOS_BOTP_CORE),
					tgtEntity instanceof MainEntityType ? ResManager.loadKDString("单据头", "LinkEntityPolicy_4", BOS_BOTP_CORE)
							: tgtEntity.getDisplayName().toString());
			checkResult.addErrorMessage(checkPoint, tipMsg);
		}
	}

	/**
	 * True when CoreLicenseService reports model type 2 or 4; check uses it only together with
	 * OnlyCopy to skip validation.
	 */
	private boolean isXK() {
		int modelType = CoreLicenseService.getModelType();
		return 2 == modelType || 4 == modelType;
	}
}
