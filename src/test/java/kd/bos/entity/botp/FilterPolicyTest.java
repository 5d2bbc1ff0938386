/*
 * Checking the data range filter.
 */
package kd.bos.entity.botp;

import static kd.bos.entity.botp.RuleFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.entity.botp.extcontrol.enums.ExtControlModelEnum;

class FilterPolicyTest {

    /**
     * Prefix every message in this class carries: the root point plus the filter segment.
     */
    private static final String POINT = "规则.数据筛选条件: ";

    /**
     * Fresh result per call; with no keys the DATA_RANGE element has no params and requires
     * nothing.
     */
    private static List<String> check(FilterPolicy policy, String... settingKeys) {
        CheckResult result = new CheckResult();
        policy.check(SRC, TGT, rule(), root(), result, settings(ExtControlModelEnum.DATA_RANGE, settingKeys));
        return result.getErrorMessages();
    }

    @Test
    void checkTheDataRangeFilter() {
        FilterPolicy policy = new FilterPolicy();
        // closestatus is not on the source; payamount sits on payentry, which the rule does not
        // link (it links billentry), so it is reported, while qty on billentry passes.
        policy.setCondition(condition("closestatus = 'A'", row("qty", ">", 0), row("payamount", ">", 100)));
        assertEquals(List.of(
                POINT + "条件包含了未知变量[closestatus]",
                POINT + "字段[付款金额]不在关联主实体上，不能作为数据筛选条件"), check(policy));

        // Header fields pass, a null description is allowed, and an empty settings map requires
        // nothing, so the check passes.
        policy.setCondition(condition("supplier = 'S1'", row("billno", "like", "PO%")));
        policy.getCondition().setDescription(null);
        CheckResult clean = new CheckResult();
        policy.check(SRC, TGT, rule(), root(), clean, new HashMap<>());
        assertTrue(clean.isPass());
    }

    @Test
    void exceptionsOfTheConditionBecomeMessages() {
        FilterPolicy policy = new FilterPolicy();
        // A grid field missing from the source comes back as a message naming the entity number,
        // rule name and point, not as a thrown exception, and the next row is still checked.
        policy.setCondition(condition(null, row("nofield", "=", 1), row("payamount", ">", 1)));
        assertEquals(List.of(
                POINT + "实体[pm_purorderbill]转换规则[采购订单生成收货单]配置有误：[规则.数据筛选条件]中的字段[nofield]，在源单上已不存在，请修改转换规则",
                POINT + "字段[付款金额]不在关联主实体上，不能作为数据筛选条件"), check(policy));

        // Grid rows and expression are joined as "(grid) and ((expression))" before parsing, so
        // the unbalanced parenthesis is reported against the joined text, and no other message
        // follows.
        policy.setCondition(condition("(qty > 1", row("qty", ">", 0)));
        assertEquals(List.of(POINT + "表达式[(qty > 0) and ((qty > 1)]语法错误：括号不匹配"), check(policy));
    }

    @Test
    void factorySettingsDemandDescriptionGridAndAdvancedMode() {
        FilterPolicy policy = new FilterPolicy();
        policy.setCondition(condition(null));
        // Messages come in the order advanced mode, description, grid; the "other" key adds
        // nothing, so keys the check does not know are ignored.
        assertEquals(List.of(
                POINT + "启用高级条件出厂设置必需开启。",
                POINT + "数据范围描述出厂设置必录，不能为空。",
                POINT + "数据范围条件出厂设置必录，不能为空。"), check(policy, "advanced_conditions", "filterdesc", "filtergrid", "other"));

        // Turning on advanced mode removes only its message; requesting just that key then yields
        // nothing.
        policy.setAdvCondition(true);
        assertEquals(List.of(
                POINT + "数据范围描述出厂设置必录，不能为空。",
                POINT + "数据范围条件出厂设置必录，不能为空。"), check(policy, "advanced_conditions", "filterdesc", "filtergrid"));
        assertEquals(List.of(), check(policy, "advanced_conditions"));

        CRCondition described = condition("qty > 0", row("price", ">", 0));
        described.getDescription().setLocaleValue("有效数量");
        // A described condition with rows in the list does not satisfy the description and grid
        // requirements, which still fail for the empty main condition; list entries are then
        // checked for unknown variables (rebate).
        policy.getConditionList().addAll(List.of(described, condition("rebate > 0")));
        assertEquals(List.of(
                POINT + "数据范围描述出厂设置必录，不能为空。",
                POINT + "数据范围条件出厂设置必录，不能为空。",
                POINT + "条件包含了未知变量[rebate]"), check(policy, "filterdesc", "filtergrid"));
    }
}
