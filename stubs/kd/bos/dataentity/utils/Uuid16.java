/*
 * Stands in for the host platform's class Uuid16: a new random id of 16 letters and digits.
 */
package kd.bos.dataentity.utils;

import java.security.SecureRandom;

public class Uuid16 {
    private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String value;

    private Uuid16(String value) {
        this.value = value;
    }

    public static Uuid16 create() {
        char[] chars = new char[16];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = DIGITS.charAt(RANDOM.nextInt(DIGITS.length()));
        }
        return new Uuid16(new String(chars));
    }

    @Override
    public String toString() {
        return value;
    }
}
