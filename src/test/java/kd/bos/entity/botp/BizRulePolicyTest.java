/*
 * Checking business rules.
 */
package kd.bos.entity.botp;

import static kd.bos.entity.botp.RuleFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.botp.extcontrol.enums.ExtControlModelEnum;

/**
 * Covers what BizRulePolicy.check reports for each business rule, and for an empty list under
 * factory settings.
 */
class BizRulePolicyTest {

    private static CRBizRuleElement bizRule(int seq, String description, CRCondition preCondition) {
        CRBizRuleElement bizRule = new CRBizRuleElement();
        bizRule.setSeq(seq);
        // A null description is kept null rather than wrapped in a LocaleString.
        bizRule.setDescription(description == null ? null : new LocaleString(description));
        bizRule.setPreCondition(preCondition);
        return bizRule;
    }

    @Test
    void checkBusinessRules() {
        BizRulePolicy policy = new BizRulePolicy();
        // Only the first two rules produce errors. Rule 1's grid names nofield, which is reported
        // at the policy's point along with the entity and rule name. Rule 2's expression names
        // discount, which is reported at a point 规则2 built from its seq. Rules 3 and 4 add
        // nothing.
        policy.getActions().add(bizRule(1, "计算金额", condition(null, row("nofield", "=", 1))));
        policy.getActions().add(bizRule(2, null, condition("discount > 0")));
        policy.getActions().add(bizRule(3, "清空", null));
        policy.getActions().add(bizRule(4, "按数量", condition("receiveqty > 0", row("amount", ">", 0))));
        CheckResult result = new CheckResult();
        policy.check(SRC, TGT, rule(), root(), result, new HashMap<>());
        assertEquals(List.of(
                "规则.业务规则: 实体[pm_receiptbill]转换规则[采购订单生成收货单]配置有误：[规则.业务规则]中的字段[nofield]，在源单上已不存在，请修改转换规则",
                "规则.业务规则.规则2: 条件包含了未知变量[discount]"), result.getErrorMessages());
    }

    @Test
    void anEmptyListIsAnErrorOnlyWhenTheSettingsDemandIt() {
        BizRulePolicy policy = new BizRulePolicy();
        CheckResult result = new CheckResult();
        // Settings without the br_bizruleitem key accept an empty list, while with that key the
        // same empty list yields one error.
        policy.check(SRC, TGT, rule(), root(), result, settings(ExtControlModelEnum.BUSINESS_RULE));
        assertTrue(result.isPass());
        policy.check(SRC, TGT, rule(), root(), result, settings(ExtControlModelEnum.BUSINESS_RULE, "br_bizruleitem"));
        assertEquals(List.of("规则.业务规则: 业务规则出厂设置必录，请配置业务规则。"), result.getErrorMessages());
    }
}
