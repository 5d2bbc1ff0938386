/*
 * Checking write-back rules.
 */
package kd.bos.entity.botp;

import static kd.bos.entity.botp.RuleFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class WriteBackTest {

    /**
     * Condition and formula may be null; the check reports what is missing.
     */
    private static WriteBackFormula writeBack(String sourceCommitField, CRCondition condition, String formula) {
        WriteBackFormula writeBack = new WriteBackFormula();
        writeBack.setSourceCommitFieldKey(sourceCommitField);
        writeBack.setCondition(condition);
        writeBack.setFormula(formula == null ? null : formula(formula));
        return writeBack;
    }

    @Test
    void checkWriteBackRules() {
        CheckResult result = new CheckResult();
        // A message already in the result stays first, so check appends rather than clearing.
        result.addErrorMessage(root(), "前一个错误");
        // check returns true when it adds no message.
        assertTrue(writeBack("qty", condition("receiveqty > 0"), "receiveqty * 2").check(SRC, TGT, root(), result));
        // Condition and formula are both checked, and the path names the commit field by its
        // display name, 数量.
        assertFalse(writeBack("qty", condition("discount > 0"), "receiveqty * rate").check(SRC, TGT, root(), result));
        assertEquals(List.of(
                "规则: 前一个错误",
                "规则.反写[数量].前置条件: 条件包含了未知变量[discount]",
                "规则.反写[数量].反写公式: 公式包含了未知变量[rate]"), result.getErrorMessages());

        // The same element serves both branches; the conditional rule's precondition uses
        // discount, unknown on the source.
        CRBizRuleElement bizRule = new CRBizRuleElement();
        WriteBackBizRule conditional = new WriteBackBizRule();
        conditional.setPreCondition(condition("discount > 0"));
        conditional.setBizRuleTrue(bizRule);
        conditional.setBizRuleFalse(bizRule);
        // A rule with only a false branch yields two messages: no true branch, and a false branch
        // without a condition.
        WriteBackBizRule empty = new WriteBackBizRule();
        empty.setBizRuleFalse(bizRule);
        CheckResult bizResult = new CheckResult();
        // Both messages use the given point as is, with no segment added.
        conditional.check(SRC, "billentry", root(), bizResult);
        empty.check(SRC, "billentry", root(), bizResult);
        assertEquals(List.of(
                "规则: 条件包含了未知变量[discount]",
                "规则: 必须配置条件成立时执行的服务",
                "规则: 配置了条件失败时执行的服务，则需要配置执行条件"), bizResult.getErrorMessages());
    }

    @Test
    void aMissingOrVanishedSourceFieldKeepsTheCallersPoint() {
        CheckResult result = new CheckResult();
        // A blank field and a blank formula are each reported under the root point.
        assertFalse(writeBack(" ", null, " ").check(SRC, TGT, root(), result));
        // deliverqty is not on the source, so only the vanished-field message appears, also under
        // the root point.
        assertFalse(writeBack("deliverqty", null, "amount").check(SRC, TGT, root(), result));
        assertEquals(List.of(
                "规则: 未设置反写源单字段",
                "规则: 未设置反写值计算公式",
                "规则: 设置的源单反写字段，已经不存在了"), result.getErrorMessages());
    }
}
