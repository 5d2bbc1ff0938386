/*
 * Gives each log outcome a string code: FAIL is "0", SUCCESS is "1".
 */
package kd.bos.entity.botp.constants;

public enum AppLogStatusEnum {
    FAIL("0"), SUCCESS("1");
    private String value;

    public String getValue() {
        return value;
    }

    AppLogStatusEnum(String value) {
        this.value = value;
    }
}
