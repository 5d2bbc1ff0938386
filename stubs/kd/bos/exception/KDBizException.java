/*
 * Stands in for the host platform's class KDBizException: a KDException raised by a business rule.
 */
package kd.bos.exception;

public class KDBizException extends KDException {

    public KDBizException(ErrorCode errorCode, Object... args) {
        super(errorCode, args);
    }
}
