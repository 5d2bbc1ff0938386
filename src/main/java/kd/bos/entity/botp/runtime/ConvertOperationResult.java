/*
 * The outcome of a conversion run, kept as JSON in the progress cache by ConvertOpProgressCache;
 * this module reads none of its details.
 */
package kd.bos.entity.botp.runtime;

import kd.sdk.annotation.SdkPublic;

@SdkPublic
public class ConvertOperationResult {
}
