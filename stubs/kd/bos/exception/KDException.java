/*
 * Stands in for the host platform's class KDException: an unchecked error with an error code and
 * the args that fill its message template.
 */
package kd.bos.exception;

public class KDException extends RuntimeException {
    private final ErrorCode errorCode;
    private final Object[] args;

    public KDException(ErrorCode errorCode, Object... args) {
        super(String.format(errorCode.getMessage(), args));
        this.errorCode = errorCode;
        this.args = args;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public Object[] getArgs() {
        return args;
    }
}
