/*
 * Collects the errors that the checks of a conversion rule report, each under its check point, in
 * the order they are reported. A result without errors passes. merge appends another result's
 * errors, so a check can judge its own errors apart and still hand them on.
 */
package kd.bos.entity.botp;

import java.util.ArrayList;
import java.util.List;

import kd.bos.script.annotations.KSMethod;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

@KSObject
@SdkPublic
public class CheckResult {

    /**
     * Each error as "fullPoint: message".
     */
    private final List<String> errorMessages = new ArrayList<>();

    public void addErrorMessage(CheckPoint checkPoint, String message) {
        errorMessages.add(checkPoint.fullPoint + ": " + message);
    }

    public void merge(CheckResult other) {
        errorMessages.addAll(other.errorMessages);
    }

    @KSMethod
    public boolean isPass() {
        return errorMessages.isEmpty();
    }

    @KSMethod
    public List<String> getErrorMessages() {
        return errorMessages;
    }
}
