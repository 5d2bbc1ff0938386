/*
 * Checking the link entity settings.
 */
package kd.bos.entity.botp;

import static kd.bos.entity.botp.RuleFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntryType;
import kd.bos.entity.LinkSetElement;
import kd.bos.entity.LinkSetItemElement;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.extcontrol.enums.ExtControlModelEnum;

class LinkEntityPolicyTest {

    private static final String POINT = "规则.关联实体: ";

    static {
        // The target's link set has an item for "BillEntry" with a table and one for the target
        // header with a blank table; the checks below match billentry to the first and treat the
        // header as unconfigured.
        LinkSetElement linkSet = new LinkSetElement();
        linkSet.getItems().add(new LinkSetItemElement("BillEntry", "t_pm_receiptbill_lk"));
        linkSet.getItems().add(new LinkSetItemElement(TGT.getName(), " "));
        EntityMetadataCache.putLinkSet(TGT.getName(), linkSet);
    }

    /**
     * Same as the filter helper, but the settings belong to LINK_ENTRY.
     */
    private static List<String> check(LinkEntityPolicy policy, String... settingKeys) {
        CheckResult result = new CheckResult();
        policy.check(SRC, TGT, rule(), root(), result, settings(ExtControlModelEnum.LINK_ENTRY, settingKeys));
        return result.getErrorMessages();
    }

    @Test
    void checkTheLinkEntitySettings() {
        LinkEntityPolicy policy = rule().getLinkEntityPolicy();
        // The rule links billentry, so the source link entities are the main entity plus
        // billentry.
        assertEquals(Set.of("pm_purorderbill", "billentry"), policy.getSrcLinkEntitys(SRC));
        // Target key billentry matches the "BillEntry" item despite the case difference, and
        // nothing is required, so no messages.
        assertEquals(List.of(), check(policy));

        // The upper-case main entity number resolves to the target header, whose blank table
        // counts as no link table; the required-layout message comes first.
        policy.setTargetEntryKey("PM_RECEIPTBILL");
        assertEquals(List.of(POINT + "PC端下推目标单布局出厂设置必录，不能为空。",
                POINT + "目标单的单据头，未配置关联子表，无法记录关联关系：请打开目标单设计器，设置关联配置"), check(policy, "ftargetlayout"));
    }

    @Test
    void sourceEntitiesAndTheLinkTableFollowTheEntryKeys() {
        LinkEntityPolicy policy = new LinkEntityPolicy();
        // With no source entry key only the main entity is linked.
        assertEquals(Set.of("pm_purorderbill"), policy.getSrcLinkEntitys(SRC));
        policy.setSourceEntryKey("plan_entry");
        // Linking the sub-entry adds its parent entry too, so the set spans the whole path from
        // the header.
        assertEquals(Set.of("pm_purorderbill", "billentry", "plan_entry"), policy.getSrcLinkEntitys(SRC));

        // A fresh policy with no keys reports both main entities as missing.
        assertEquals(List.of(POINT + "勾选了记录关联关系，源单主实体不能为空", POINT + "勾选了记录关联关系，目标单主实体不能为空"),
                check(new LinkEntityPolicy()));
        // An unknown source key counts as missing, while billentry resolves on the target.
        policy.setSourceEntryKey("nokey");
        policy.setTargetEntryKey("billentry");
        assertEquals(List.of(POINT + "勾选了记录关联关系，源单主实体不能为空"), check(policy));
        // The upper-case main entity number resolves on the source as well, clearing every
        // message.
        policy.setSourceEntryKey("PM_PURORDERBILL");
        assertEquals(List.of(), check(policy));

        // The empty link set registered for this target has no item for billentry, so it is
        // reported by its display name.
        EntityMetadataCache.putLinkSet("pm_otherbill", new LinkSetElement());
        CheckResult result = new CheckResult();
        MainEntityType other = new MainEntityType("pm_otherbill", "其他单");
        new EntryType("billentry", "明细", other);
        policy.check(SRC, other, rule(), root(), result, new HashMap<>());
        assertEquals(List.of(POINT + "目标单的明细，未配置关联子表，无法记录关联关系：请打开目标单设计器，设置关联配置"), result.getErrorMessages());
    }

    @Test
    void eachFactoryRequiredSettingIsReported() {
        // The last key is not a setting the check knows and adds no message.
        String[] keys = { "fsourceentrykey", "fsourcesubentrykey", "fsourcelayout", "fmobsourcelayout", "ftargetlayout",
                "fmobtargetlayout", "ftargetentrykey", "ftargetsubentrykey", "flinkrecord", "other" };
        LinkEntityPolicy policy = new LinkEntityPolicy();
        policy.setLinkType("OnlyCopy");
        // Messages follow the key order, then the two missing-main-entity messages, even with link
        // type OnlyCopy.
        assertEquals(List.of(
                POINT + "源单关联实体出厂设置必录，不能为空。",
                POINT + "源单子单据体出厂设置必录，不能为空。",
                POINT + "PC端源单选单布局出厂设置必录，不能为空。",
                POINT + "移动端源单选单布局出厂设置必录，不能为空。",
                POINT + "PC端下推目标单布局出厂设置必录，不能为空。",
                POINT + "移动端下推目标单布局出厂设置必录，不能为空。",
                POINT + "目标单关联实体出厂设置必录，不能为空。",
                POINT + "目标单子单据体出厂设置必录，不能为空。",
                POINT + "记录关联关系出厂设置必需开启。",
                POINT + "勾选了记录关联关系，源单主实体不能为空",
                POINT + "勾选了记录关联关系，目标单主实体不能为空"), check(policy, keys));

        policy.setSourceEntryKey("billentry");
        policy.setSourceSubEntryKey("plan_entry");
        policy.setSourceLayout("pc_src");
        policy.setMobSourceLayout("mob_src");
        policy.setTargetLayout("pc_tgt");
        policy.setMobTargetLayout("mob_tgt");
        policy.setTargetEntryKey("billentry");
        policy.setTargetSubEntryKey("plan_entry");
        // Filling every setting and choosing Link satisfies all requirements, including both main
        // entities via billentry.
        policy.setLinkRecordType(LinkRecordType.Link);
        assertEquals(List.of(), check(policy, keys));
    }
}
