/*
 * Holds string keys for two tunable conversion settings and integer bounds for the second; the two
 * keys differ in letter case, so match each exactly.
 */
package kd.bos.entity.botp.constants;

public class BotpCusConstants {
    /*
     * 批量转换时每批处理的数量
     */
    public static final String KEY_CUS_BOTP_ONEBATCH_COUNT = "key_cus_botp_oneBatch_count";

    /**
     * 单个目标单据的最大分录数
     */
    public static final String KEY_CUS_TARGET_BILL_MAX_ENTRY_COUNT = "KEY_BOTP_TARGET_BILL_MAX_ENTRY_COUNT";

    /**
     * 动态配置的单个目标单据的最大分录数的最小值
     */
    public static final int TARGET_BILL_MAX_ENTRY_COUNT_MIN = 20000;

    /**
     * 动态配置的单个目标单据的最大分录数的最大值
     */
    public static final int TARGET_BILL_MAX_ENTRY_COUNT_MAX = 100000;
}
