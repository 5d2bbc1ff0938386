/*
 * Building, checking, merging and restoring a condition.
 */
package kd.bos.entity.botp;

import static kd.bos.entity.botp.RuleFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.filter.FilterValue;
import kd.bos.entity.filter.SimpleFilterRow;

/**
 * Covers CRCondition's formula text, its variable check, the in-place merge of a new grid, and
 * restoring from its stored filter string.
 */
class CRConditionTest {

    /**
     * Unwraps the values so that lists can be compared with List.equals.
     */
    private static List<Object> values(List<FilterValue> values) {
        return values.stream().map(FilterValue::getValue).toList();
    }

    private static FilterCondition grid(SimpleFilterRow... rows) {
        FilterCondition grid = new FilterCondition();
        grid.getFilterRow().addAll(List.of(rows));
        return grid;
    }

    @Test
    void buildAndCheckACondition() {
        // The row's logic "or" joins it to the next row in place of the default.
        SimpleFilterRow qty = row("qty", ">", 5);
        qty.setLogic("or");
        CRCondition condition = condition("price > 1 and discount < rebate", qty, row("billno", "like", "%A%"));
        // Grid rows are joined by their logic and string values are quoted. When both the grid and
        // the expression are present, each is bracketed and the two are joined by and.
        assertEquals("(qty > 5 or billno like '%A%') and (price > 1 and discount < rebate)", condition.buildFullFormula(SRC));

        CheckResult result = new CheckResult();
        condition.check(SRC, root(), result);
        // Only the expression's unknown variables are reported, discount and then rebate, with one
        // error each at the given point.
        assertEquals(List.of("规则: 条件包含了未知变量[discount]", "规则: 条件包含了未知变量[rebate]"), result.getErrorMessages());

        // A blank expression leaves just the grid text without brackets, and a condition with no
        // grid leaves just the expression. A null expression passes the check.
        assertEquals("qty > 5", condition(" ", row("qty", ">", 5)).buildFullFormula(SRC));
        assertEquals("price > 1", condition("price > 1").buildFullFormula(SRC));
        CheckResult blank = new CheckResult();
        condition(null).check(SRC, root(), blank);
        assertTrue(blank.isPass());
    }

    @Test
    void aNewGridMergesRowByRowIntoTheCurrentOne() {
        SimpleFilterRow first = row("qty", ">", 1, 2);
        CRCondition condition = condition(null, first, row("price", "<", 3), row("billno", "=", "X"));
        FilterCondition current = condition.getFilterCondition();
        SimpleFilterRow newFirst = row("supplier", "in", 9);
        newFirst.setLeftBracket("(");
        newFirst.setLogic("or");
        newFirst.setIsv("isv_a");
        newFirst.getBaseDataIds().add(new FilterValue());
        // Setting a two-row grid over a three-row one keeps the current FilterCondition object and
        // trims it to two rows.
        condition.setFilterCondition(grid(newFirst, row("qty", "is null")));
        assertSame(current, condition.getFilterCondition());
        assertEquals(2, current.getFilterRow().size());
        // The first row stays the same object but takes the new row's field, compare type,
        // bracket, logic, isv, id, values and base data ids. The second row takes "is null" with
        // no values.
        assertSame(first, current.getFilterRow().get(0));
        assertEquals(List.of("supplier", "in", "(", "or", "isv_a", newFirst.getId()),
                List.of(first.getFieldName(), first.getCompareType(), first.getLeftBracket(), first.getLogic(), first.getIsv(), first.getId()));
        assertEquals(List.of(9), values(first.getValue()));
        assertEquals(1, first.getBaseDataIds().size());
        assertEquals(List.of(), values(current.getFilterRow().get(1).getValue()));

        SimpleFilterRow third = row("price", ">", 1);
        SimpleFilterRow fourth = row("qty", "<", 2);
        // Growing to four rows reuses the two existing rows and appends the new grid's third and
        // fourth rows as the very objects passed in.
        condition.setFilterCondition(grid(row("qty", "=", 4, 5, 6), row("price", "<", 7), third, fourth));
        assertEquals(List.of(first, current.getFilterRow().get(1), third, fourth), current.getFilterRow());
        assertEquals(List.of(4, 5, 6), values(first.getValue()));
        assertEquals(List.of(7), values(current.getFilterRow().get(1).getValue()));
    }

    @Test
    void endInitParsesTheStoredFilterAndCarriesIsvFlags() {
        SimpleFilterRow stored = row("qty", ">", 5);
        stored.setId("r1");
        String filterString = condition(null, stored).getFilterString();

        CRCondition fresh = new CRCondition();
        // isInitialized reads true between beginInit and endInit, and endInit is where the stored
        // string is parsed into the grid.
        fresh.beginInit();
        fresh.setFilterString(filterString);
        assertTrue(fresh.isInitialized());
        fresh.endInit();
        assertFalse(fresh.isInitialized());
        assertEquals("qty > 5", fresh.buildFullFormula(SRC));
        // Parsing the string and then serializing it returns the same string.
        assertEquals(filterString, fresh.getFilterString());

        SimpleFilterRow flagged = row("qty", ">", 1);
        flagged.setId("r1");
        flagged.setIsv("isv_a");
        SimpleFilterRow other = row("price", ">", 1);
        other.setId("r2");
        other.setIsv("isv_b");
        stored.setIsv("isv_c");
        SimpleFilterRow parsedOnly = row("billno", "=", "A");
        parsedOnly.setIsv("isv_d");
        // The stored rows qty and billno replace the existing rows r1 and r2. qty shares id r1, so
        // it takes isv_a from the existing row instead of its own isv_c. billno matches no id and
        // keeps isv_d.
        CRCondition existing = condition(null, flagged, other);
        existing.beginInit();
        existing.setFilterString(condition(null, stored, parsedOnly).getFilterString());
        existing.endInit();
        List<SimpleFilterRow> rows = existing.getFilterCondition().getFilterRow();
        assertEquals(List.of("qty", "billno"), rows.stream().map(SimpleFilterRow::getFieldName).toList());
        assertEquals(List.of("isv_a", "isv_d"), rows.stream().map(SimpleFilterRow::getIsv).toList());

        // With no string set between beginInit and endInit, the parsed rows stay as they were.
        existing.beginInit();
        existing.endInit();
        assertEquals(rows, existing.getFilterCondition().getFilterRow(), "a blank stored string keeps the condition");
        // A new condition stores an empty row list.
        assertEquals("{\"filterRow\":[]}", new CRCondition().getFilterString());
    }
}
