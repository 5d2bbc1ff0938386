/*
 * Turning stored codes into enums and text.
 */
package kd.bos.entity.botp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class EnumCodesTest {

    @Test
    void turnStoredCodesIntoEnumsAndText() {
        // Each loop is a round trip: looking up a constant by its own code must return that same
        // constant, which also means no two constants in one enum share a code.
        for (DistributeType type : DistributeType.values()) {
            assertSame(type, DistributeType.valueOf(type.value));
        }
        for (ExcessCheckType type : ExcessCheckType.values()) {
            assertSame(type, ExcessCheckType.valueOf(type.value));
        }
        for (FieldSumType type : FieldSumType.values()) {
            assertSame(type, FieldSumType.valueOf(type.getValue()));
        }
        for (GroupByMode mode : GroupByMode.values()) {
            assertSame(mode, GroupByMode.valueOf(mode.getValue()));
        }
        for (WriteBackOpType type : WriteBackOpType.values()) {
            assertSame(type, WriteBackOpType.valueOf(type.value));
        }
        for (WriteBackType type : WriteBackType.values()) {
            assertSame(type, WriteBackType.valueOf(type.value));
        }
        // FieldSumType codes run 0 to 8 and GroupByMode codes 0 to 2, as asserted below, so 9 and
        // 5 show what valueOf returns for a code with no constant (First and OneToOne); the other
        // lines pin the constant each given code yields.
        assertSame(DistributeType.TopDown, DistributeType.valueOf(7));
        assertSame(ExcessCheckType.StrictControl, ExcessCheckType.valueOf(-1));
        assertSame(FieldSumType.First, FieldSumType.valueOf(9));
        assertSame(GroupByMode.OneToOne, GroupByMode.valueOf(5));
        assertSame(WriteBackOpType.Save, WriteBackOpType.valueOf(7));
        assertSame(WriteBackType.Add, WriteBackType.valueOf(3));

        // desc turns each constant into its display text and turns null into "Not find", so a
        // missing type yields text and no exception.
        assertArrayEquals(new String[] { "严格控制", "允许超额一次", "允许超额", "根据源单条件选择级别", "Not find" },
                Arrays.asList(ExcessCheckType.StrictControl, ExcessCheckType.CanExcessOneTime, ExcessCheckType.CanExcellAlways,
                        ExcessCheckType.SelectByFormula, null).stream().map(ExcessCheckType::desc).toArray());
        // Codes of these enums start at 0 and follow declaration order without gaps, so reordering
        // or inserting constants fails these asserts.
        assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 }, Arrays.stream(FieldSumType.values()).mapToInt(FieldSumType::getValue).toArray());
        assertArrayEquals(new int[] { 0, 1, 2 }, Arrays.stream(GroupByMode.values()).mapToInt(GroupByMode::getValue).toArray());
        assertArrayEquals(new int[] { 0, 1, 2, 3 }, Arrays.stream(FieldConvertType.values()).mapToInt(FieldConvertType::getValue).toArray());
        assertArrayEquals(new int[] { 0, 1, 2, 3, 4 }, Arrays.stream(ConvertOpType.values()).mapToInt(ConvertOpType::getValue).toArray());
        assertArrayEquals(new int[] { 0, 1 }, Arrays.stream(LinkRecordType.values()).mapToInt(LinkRecordType::getValue).toArray());
    }
}
