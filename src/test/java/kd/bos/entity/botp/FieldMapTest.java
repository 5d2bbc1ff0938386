/*
 * Checking field mappings and restoring them from their stored text.
 */
package kd.bos.entity.botp;

import static kd.bos.entity.botp.RuleFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.entity.botp.extcontrol.ExtControlElement;
import kd.bos.entity.botp.extcontrol.ExtControlParam;
import kd.bos.entity.botp.extcontrol.enums.ExtControlModelEnum;

class FieldMapTest {

    /**
     * Plain copy from a source field; the type is left at its default, which the convertType2 test
     * shows is SourceField.
     */
    private static FieldMapItem copy(String target, String source) {
        FieldMapItem item = new FieldMapItem();
        item.setTargetFieldKey(target);
        item.setSourceFieldKey(source);
        return item;
    }

    /**
     * A null expression leaves the formula null, which the convertType2 test uses to get null
     * text.
     */
    private static FieldMapItem byFormula(String target, String expression) {
        FieldMapItem item = copy(target, null);
        item.setFieldConvertType(FieldConvertType.Formula);
        item.setFormula(expression == null ? null : formula(expression));
        return item;
    }

    /**
     * One value with seq 1, condition "price > 10" plus a grid row "qty > 5", and formula "qty *
     * price"; every name exists on the source, so the value passes checks until a test edits it.
     */
    private static FieldMapItem byCondition(String target) {
        CRValByCondition value = new CRValByCondition();
        value.setSeq(1);
        value.setCondition(condition("price > 10", row("qty", ">", 5)));
        value.setFormula(formula("qty * price"));
        FieldMapItem item = copy(target, null);
        item.setFieldConvertType(FieldConvertType.ByCondition);
        item.setValByConditions(new CRValByConditions());
        item.getValByConditions().getItems().add(value);
        return item;
    }

    @Test
    void checkAndRestoreFieldMappings() {
        FieldMapPolicy policy = new FieldMapPolicy();
        policy.getFieldMaps().add(copy("material", "material"));
        policy.getFieldMaps().add(copy("receiveqty", "deliverqty"));
        policy.getFieldMaps().add(byFormula("amount", "qty * discount"));
        policy.getFieldMaps().add(copy("supplier", null));
        // The source lacks deliverqty and the source expression uses discount, while "nofield"
        // exists on neither side; the expected list has no message for it, so a target key absent
        // from the target yields none.
        policy.getFieldMaps().add(copy("nofield", "nofield"));
        CheckResult result = new CheckResult();
        // Messages follow mapping order, and each path segment uses the target field's display
        // name; supplier is reported because the settings require it and it has no source.
        policy.check(SRC, TGT, rule(), root(), result, settings(ExtControlModelEnum.FIELD_MAPING, "supplier"));
        assertEquals(List.of(
                "规则.字段映射.收货数量: 源单字段[deliverqty]已不存在，不能作为取值来源",
                "规则.字段映射.金额.取值公式: 公式包含了未知变量[discount]",
                "规则.字段映射.供应商: 目标单字段[supplier]出厂设置必录，不能为空。"), result.getErrorMessages());

        FieldMapItem stored = byCondition("amount");
        FieldMapItem restored = new FieldMapItem();
        // Text forms are applied between beginInit and endInit, and isInitialized is true only in
        // between.
        restored.beginInit();
        restored.setConvertType2(stored.getConvertType2());
        restored.setValByCondiionsString(stored.getValByCondiionsString());
        assertTrue(restored.isInitialized());
        restored.endInit();
        assertFalse(restored.isInitialized());
        assertEquals(FieldConvertType.ByCondition, restored.getFieldConvertType());
        // The restored condition values equal the stored ones, so the text form carries the whole
        // value: seq, condition and formula.
        assertEquals(stored.getValByConditions().getItems(), restored.getValByConditions().getItems());
        assertEquals(stored.getConvertType2(), restored.getConvertType2());
    }

    @Test
    void convertTypeTextCarriesTypeAndPayload() {
        // The text is "<type>,<payload>", the payload being the source key or the formula
        // expression; a blank key or a null formula gives null.
        assertEquals("SourceField,qty", copy("receiveqty", "qty").getConvertType2());
        assertEquals("Formula,qty * 2", byFormula("amount", "qty * 2").getConvertType2());
        assertNull(copy("receiveqty", " ").getConvertType2());
        assertNull(byFormula("amount", null).getConvertType2());

        FieldMapItem item = copy("amount", "qty");
        item.beginInit();
        // During init the type name matches case-insensitively ("formula" gives Formula), and the
        // source key stays "qty", so applying a formula form does not clear it.
        item.setConvertType2("formula,price");
        item.endInit();
        assertEquals(FieldConvertType.Formula, item.getFieldConvertType());
        assertEquals("qty", item.getSourceFieldKey());
        item.beginInit();
        // An unknown type name leaves the previous type, Formula, in place with no exception.
        item.setConvertType2("Unknown,x");
        item.endInit();
        assertEquals(FieldConvertType.Formula, item.getFieldConvertType());
    }

    @Test
    void endInitDropsBlankAndRepeatedTargetKeys() {
        FieldMapItem invalidA = copy("A", null);
        FieldMapItem validA = copy("A", "qty");
        FieldMapItem firstB = copy("B", "qty");
        FieldMapItem lastB = copy("B", "price");
        FieldMapItem lonelyInvalid = copy("C", null);
        FieldMapPolicy policy = new FieldMapPolicy();
        // Order: invalid A, valid A, blank target, valid B, another valid B, invalid C alone.
        policy.getFieldMaps().addAll(List.of(invalidA, validA, copy(" ", "qty"), firstB, lastB, lonelyInvalid));
        policy.beginInit();
        policy.endInit();
        // The blank target is dropped; for A the valid entry wins over an earlier invalid one, for
        // B the later of two valid ones is kept, and C is kept though invalid because it has no
        // rival.
        assertEquals(List.of(validA, lastB, lonelyInvalid), policy.getFieldMaps());
        assertFalse(policy.isInitialized());
    }

    @Test
    void requiredTargetsComeFromEditableOrMustInputParams() {
        ExtControlElement element = new ExtControlElement();
        List<ExtControlParam.Param> params = element.getExtControlParam().getParams();
        // Supplier has only the second argument true, material neither, the last two only the
        // third; the report below flags supplier, amount and receiveqty, so either flag being true
        // makes a target required.
        params.add(new ExtControlParam.Param("supplier", true, false));
        params.add(new ExtControlParam.Param("material", false, false));
        params.add(new ExtControlParam.Param("amount", false, true));
        params.add(new ExtControlParam.Param("receiveqty", false, true));
        Map<Integer, ExtControlElement> settings = new HashMap<>();
        settings.put(ExtControlModelEnum.FIELD_MAPING.getType(), element);

        FieldMapPolicy policy = new FieldMapPolicy();
        FieldMapItem emptyConditions = byCondition("receiveqty");
        emptyConditions.getValByConditions().getItems().clear();
        // Each required mapping is empty in a different way: empty source key, blank formula, and
        // a condition list with no items; material is empty too but not required.
        policy.getFieldMaps().addAll(List.of(copy("supplier", ""), copy("material", null), byFormula("amount", " "), emptyConditions));
        CheckResult result = new CheckResult();
        policy.check(SRC, TGT, rule(), root(), result, settings);
        // Blank formulas and empty condition lists count as empty just like a missing source key;
        // messages keep mapping order.
        assertEquals(List.of(
                "规则.字段映射.供应商: 目标单字段[supplier]出厂设置必录，不能为空。",
                "规则.字段映射.金额: 目标单字段[amount]出厂设置必录，不能为空。",
                "规则.字段映射.收货数量: 目标单字段[receiveqty]出厂设置必录，不能为空。"), result.getErrorMessages());
    }

    @Test
    void byConditionValuesAreCheckedAgainstTheSource() {
        FieldMapItem item = byCondition("amount");
        item.getValByConditions().getItems().get(0).setFormula(formula("qty * rate"));
        CheckResult result = new CheckResult();
        // Checked on its own, the item adds its target display name to the given point, and the
        // value adds its formula segment with no segment for the value itself.
        item.check(SRC, TGT, rule(), root(), result, new HashMap<>());
        assertEquals(List.of("规则.金额.取值公式: 公式包含了未知变量[rate]"), result.getErrorMessages());
        // isValid stays true despite the check message and turns false once the condition list is
        // empty, so it tracks whether a value source exists, not the check outcome.
        assertTrue(item.isValid());
        item.getValByConditions().getItems().clear();
        assertFalse(item.isValid());
    }
}
