/*
 * Checking the bill type mapping of a rule.
 */
package kd.bos.entity.botp;

import static kd.bos.entity.botp.BillTypeMapItem.*;
import static kd.bos.entity.botp.RuleFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.entity.botp.extcontrol.enums.ExtControlModelEnum;

/**
 * Covers BillTypeMapItem's validity and description, and BillTypeMapPolicy's check against factory
 * settings.
 */
class BillTypeMapTest {

    /**
     * Sets all six fields, so each case states its source and push modes, ids and names in one
     * call.
     */
    private static BillTypeMapItem item(String sourceType, long sourceId, String sourceName, String pushType, long targetId, String targetName) {
        BillTypeMapItem item = new BillTypeMapItem();
        item.setSourceType(sourceType);
        item.setSourceBillTypeId(sourceId);
        item.setSourceBillTypeName(sourceName);
        item.setPushType(pushType);
        item.setTargetBillTypeId(targetId);
        item.setTargetBillTypeName(targetName);
        return item;
    }

    @Test
    void checkTheBillTypeMappingOfARule() {
        BillTypeMapItem item = item(SourceType_Spec, 5, "标准采购订单", PushType_Spec, 7, null);
        assertTrue(item.isValid());
        // The target name is null, so the description shows the source name but falls back to the
        // target id 7.
        assertEquals("标准采购订单，允许下推到7", item.toString());

        BillTypeMapPolicy policy = new BillTypeMapPolicy();
        CheckResult result = new CheckResult();
        // The same result is reused across three calls, so the error list after the third call
        // holds only what that call adds.
        policy.check(SRC, TGT, rule(), root(), result, new HashMap<>());
        policy.check(SRC, TGT, rule(), root(), result, settings(ExtControlModelEnum.BILLTYPE_MAPING));
        assertTrue(result.isPass(), "no settings, or settings without params, demand nothing");

        // With the key billtypemap and no items, one error is reported under the child point
        // 单据类型映射 of the root.
        policy.check(SRC, TGT, rule(), root(), result, settings(ExtControlModelEnum.BILLTYPE_MAPING, "billtypemap"));
        assertEquals(List.of("规则.单据类型映射: 单据类型映射出厂设置必录，请配置单据类型映射。"), result.getErrorMessages());

        policy.getItems().add(item);
        CheckResult filled = new CheckResult();
        // A fresh result keeps the earlier error out, and one valid item satisfies the same
        // setting.
        policy.check(SRC, TGT, rule(), root(), filled, settings(ExtControlModelEnum.BILLTYPE_MAPING, "billtypemap"));
        assertTrue(filled.isPass());
    }

    @Test
    void validityDependsOnTheSourceAndPushModes() {
        // These cases are invalid: a null source mode, a blank push mode, a specified source with
        // id 0, and a push to a specified or not-specified target with target id 0. Lowercase spec
        // with id 3 and the unrecognised push mode Unknown still counts as valid.
        assertFalse(item(null, 5, null, PushType_Random, 0, null).isValid());
        assertFalse(item(SourceType_All, 0, null, " ", 0, null).isValid());
        assertFalse(item(SourceType_Spec, 0, null, PushType_Random, 0, null).isValid());
        assertTrue(item(SourceType_All, 0, null, PushType_Random, 0, null).isValid());
        assertTrue(item(SourceType_Others, 0, null, PushType_None, 0, null).isValid());
        assertFalse(item(SourceType_All, 0, null, PushType_Spec, 0, null).isValid());
        assertFalse(item(SourceType_All, 0, null, "nospec", 0, null).isValid());
        assertTrue(item("spec", 3, null, "Unknown", 0, null).isValid());
        // An invalid item describes itself with this one fixed message instead of its modes.
        assertEquals("无效的规则，请检查配置项是否完整", item(SourceType_Spec, 0, null, PushType_None, 0, null).toString());
    }

    @Test
    void descriptionFollowsTheModePairWithIdsForMissingNames() {
        // The source name is null and the target name is 收货单, so specified sources show the id 5
        // and specified targets show the name. Lowercase all with None also falls to the id form.
        String[][] cases = {
            { SourceType_All, PushType_Random, "全部源单类型，允许下推任意类型" },
            { SourceType_All, PushType_None, "全部源单类型，不允许下推" },
            { SourceType_All, PushType_Spec, "全部源单类型，允许下推到收货单" },
            { SourceType_All, PushType_NoSpec, "全部源单类型，不允许下推到收货单" },
            { SourceType_Others, PushType_Random, "其他源单类型，允许下推任意类型" },
            { SourceType_Others, PushType_None, "其他源单类型，不允许下推" },
            { SourceType_Others, PushType_Spec, "其他源单类型，允许下推到收货单" },
            { SourceType_Others, "nospec", "其他源单类型，不允许下推到收货单" },
            { SourceType_Spec, PushType_Random, "5，允许下推任意类型" },
            { SourceType_Spec, PushType_None, "5，不允许下推" },
            { SourceType_Spec, PushType_Spec, "5，允许下推到收货单" },
            { SourceType_Spec, PushType_NoSpec, "5，不允许下推到收货单" },
            { "all", PushType_None, "5，不允许下推" },
        };
        for (String[] c : cases) {
            assertEquals(c[2], item(c[0], 5, null, c[1], 7, "收货单").toString(), c[0] + "/" + c[1]);
        }
        // An empty target name is treated like a null one and gives the id 7.
        assertEquals("订单，允许下推到7", item(SourceType_Spec, 5, "订单", PushType_Spec, 7, "").toString());
        // A push mode outside the known ones yields a field-by-field dump of the raw values
        // instead of a sentence.
        assertEquals("sourcetype:All, sourceid:=5, pushtype:Other, targetid:7",
                item(SourceType_All, 5, null, "Other", 7, null).toString());
    }
}
