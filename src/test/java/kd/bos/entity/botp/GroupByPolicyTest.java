/*
 * Checking split and merge (group by).
 */
package kd.bos.entity.botp;

import static kd.bos.entity.botp.RuleFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.entity.botp.extcontrol.enums.ExtControlModelEnum;

class GroupByPolicyTest {

    @Test
    void checkSplitAndMerge() {
        ConvertRuleElement rule = rule();
        // Linking plan_entry as the source sub-entry lets plandate serve as a sub-entry group
        // field.
        rule.getLinkEntityPolicy().setSourceSubEntryKey("plan_entry");
        // The constructor sets the bill-level group fields; the first message shows payamount was
        // checked at that level.
        GroupByPolicy policy = new GroupByPolicy("supplier,payamount");
        policy.setGroupMode("GroupByField");
        policy.setGroupMode2("GroupByField");
        // The blank item and nofield, which the source lacks, draw no message, and material and
        // plandate pass, so this level reports nothing.
        policy.setGroupByField2("material,,plandate,nofield");
        policy.setGroupMode3("GroupByField");
        policy.setGroupByField3("payamount");
        CheckResult result = new CheckResult();
        policy.check(SRC, TGT, rule, root(), result, new HashMap<>());
        assertEquals(List.of(
                "规则.分单合并.单据分组: 字段[付款金额]不是关联主实体的字段，不能作为分组字段",
                "规则.分单合并.子单据体分组: 字段[付款金额]不是关联主实体的字段，不能作为分组字段"), result.getErrorMessages());
        // setGroupMode3 takes a mode name and sets the matching enum.
        assertEquals(GroupByMode.GroupByField, policy.getGroupByMode3());

        CheckResult oneToOne = new CheckResult();
        // Left at its default mode, the policy does not check payamount, which fails above under
        // GroupByField.
        new GroupByPolicy("payamount").check(SRC, TGT, rule, root(), oneToOne, new HashMap<>());
        assertTrue(oneToOne.isPass());
    }

    @Test
    void requiredGroupFieldsComeFromFactorySettings() {
        // Blank field list with all three levels grouping by field.
        GroupByPolicy policy = new GroupByPolicy(" ");
        policy.setGroupByMode(GroupByMode.GroupByField);
        policy.setGroupByMode2(GroupByMode.GroupByField);
        policy.setGroupByMode3(GroupByMode.GroupByField);
        CheckResult notRequired = new CheckResult();
        // Without a matching key blank group fields pass, so emptiness is an error only when
        // factory settings require it.
        policy.check(SRC, TGT, rule(), root(), notRequired, settings(ExtControlModelEnum.BILL_GROUP, "other"));
        assertTrue(notRequired.isPass());

        CheckResult result = new CheckResult();
        // Each key maps to one level, and messages come in level order: bill, entry, sub-entry.
        policy.check(SRC, TGT, rule(), root(), result,
                settings(ExtControlModelEnum.BILL_GROUP, "g_billcombo", "g_entrycombo", "g_subentrycombo"));
        assertEquals(List.of(
                "规则.分单合并.单据分组: 分单策略出厂设置必录，分组字段不能为空。",
                "规则.分单合并.单据体分组: 单据体行合并策略出厂设置必录，分组字段不能为空。",
                "规则.分单合并.子单据体分组: 子单据体行合并策略出厂设置必录，分组字段不能为空。"), result.getErrorMessages());
    }
}
