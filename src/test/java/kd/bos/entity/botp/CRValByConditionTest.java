/*
 * Values by condition.
 */
package kd.bos.entity.botp;

import static kd.bos.entity.botp.RuleFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class CRValByConditionTest {

    /**
     * Builds a value whose condition, when given, always gets one grid row "qty > 1" with id r1,
     * so the equality asserts below differ only in what each call varies; a null condition leaves
     * it unset, and a null formula leaves the formula null.
     */
    private static CRValByCondition value(String id, String condition, String formula) {
        CRValByCondition value = new CRValByCondition();
        value.setId(id);
        if (condition != null) {
            value.setCondition(condition(condition, row("qty", ">", 1)));
            value.getCondition().getFilterCondition().getFilterRow().get(0).setId("r1");
        }
        value.setFormula(formula == null ? null : formula(formula));
        return value;
    }

    @Test
    void valuesByCondition() {
        CheckResult result = new CheckResult();
        // All three checks share one result, so messages pile up in call order: v1 gives two
        // (condition, then formula), v2 gives only the empty-formula message, and v3, whose names
        // all exist on the source, gives none.
        value("v1", "discount > 0", "qty * rate").check(SRC, root(), result);
        value("v2", null, " ").check(SRC, root(), result);
        value("v3", "price > 0", "qty * price").check(SRC, root(), result);
        assertEquals(List.of(
                "规则.取值条件: 条件包含了未知变量[discount]",
                "规则.取值公式: 公式包含了未知变量[rate]",
                "规则: 按条件取值，取值公式不能为空"), result.getErrorMessages());

        // The asserts below show that id, condition expression, whether a condition is present,
        // formula and ifconstant all count toward equality, and that equal values have equal hash
        // codes.
        CRValByCondition value = value("v1", "price > 0", "qty * price");
        CRValByCondition same = value("v1", "price > 0", "qty * price");
        assertEquals(value, same);
        assertEquals(value.hashCode(), same.hashCode());
        assertNotEquals(value, value("v2", "price > 0", "qty * price"));
        assertNotEquals(value, value("v1", "price > 1", "qty * price"));
        assertNotEquals(value, value("v1", "price > 0", "qty"));
        assertNotEquals(value, value("v1", null, "qty * price"));
        // Changing the row after construction makes the values unequal, so equality compares the
        // grid rows' current content.
        same.getCondition().getFilterCondition().getFilterRow().get(0).setCompareType("<");
        assertNotEquals(value, same);
        same = value("v1", "price > 0", "qty * price");
        same.setIfconstant(1);
        assertNotEquals(value, same);
        assertNotEquals(value, "v1");

        // A new value already reports select "ByCondition"; setSelect accepts that name and throws
        // IllegalArgumentException for any other.
        assertEquals("ByCondition", value.getSelect());
        value.setSelect("ByCondition");
        assertEquals(CRValByConditionType.ByCondition, value.getSelectType());
        assertThrows(IllegalArgumentException.class, () -> value.setSelect("Other"));
    }
}
