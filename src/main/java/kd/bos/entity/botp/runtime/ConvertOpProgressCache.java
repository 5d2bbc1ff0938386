/*
 * Keeps the progress and outcome of a conversion run in a shared distributed cache, keyed by a
 * request id, so that the code doing the conversion and the code polling for its status can
 * exchange state. Status values such as progress, tip, finish, complete, error, arguments and
 * result are stored as strings under one cache type per request. Short-lived parameters are kept
 * under a second, separate type per request. Readers treat a missing or blank value as "not set"
 * and return false, 0 or null.
 */
package kd.bos.entity.botp.runtime;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeCacheHAPolicy;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;

public class ConvertOpProgressCache {

    /**
     * One static cache instance shared by every method; each entry is addressed by a type string
     * built from the request id plus a field key.
     */
    private static final DistributeSessionlessCache cache = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("",new DistributeCacheHAPolicy(true, true));


    private static final String CACHE_TYPE = "ConvertExecuter";


    /**
     * 60*1000 gives 60000, passed as the timeout argument to the put overloads that take no
     * TimeUnit; parameter entries instead use an explicit 2 hours.
     */
    private static final Integer timeoutSeconds = 60*1000;



    private static final String CACHEKEY_COMPLETE = "complete";

    private static final  String CACHEKEY_FINISH = "finish";

    private static final String CACHEKEY_CANCEL = "cancel";

    private static final String CACHEKEY_ERROR = "error";

    private static final String CACHEKEY_ERRORMESSAGE = "errormessage";


    public final static String CACHEKEY_PROGRESS = "progress"; //进度

    public final static String CACHEKEY_TIP = "tip"; //进度描述text

    public final static String CACHEKEY_CONVERTARGS = "convertargs"; // 参数，序列化json

    public final static String CACHEKEY_RESULT = "result";//结果

    public final static String CACHEKEY_PUSHARGS = "pushargs";//下推参数

    /**
     * For request "r1" this yields "ConvertExecuter_r1"; every status key shares this type, so
     * clearCache can drop them all in one call.
     */
    private static String buildCacheType(final String requestid){
        return CACHE_TYPE + "_" + requestid;
    }

    /**
     * For request "r1" this yields "ConvertExecuter_param_r1", a type apart from the status one,
     * so clearCache leaves these entries in place.
     */
    private static String buildParamsCacheType(final String requestid){
        return CACHE_TYPE + "_param_" + requestid;
    }

    public static void setParam(final String requestId,final String paramKey,final String paramVal){
        cache.put(buildParamsCacheType(requestId),paramKey,paramVal, 2, TimeUnit.HOURS);
    }

    /**
     * Reads and then removes the key in two separate cache calls, so a later call for the same
     * requestId and key no longer finds the value given to setParam.
     */
    public static String getParamAndClear(final String requestId,final String paramKey){
        String result = getParam(requestId,paramKey);
        clearParamCache(requestId,paramKey);
        return result;
    }

    private static String getParam(final String requestId,final String paramkey){
        return (String)cache.get(buildParamsCacheType(requestId),paramkey);
    }

    public static boolean isFinished(final String requestid){
        // 标识转化执行完成
        String finish = (String) cache.get(buildCacheType(requestid), CACHEKEY_FINISH);
        // A missing or blank flag counts as false; Boolean.parseBoolean gives true only for "true"
        // in any letter case, so any other text is also false.
        if(StringUtils.isBlank(finish)) {
            return false;
        }
        return Boolean.parseBoolean(finish);
    }

    public static void setFinished(final String requestid,final boolean finish){
        // 标识转化执行完成
        cache.put(buildCacheType(requestid),CACHEKEY_FINISH, String.valueOf(finish), timeoutSeconds);
    }

    public static boolean isCompleted(final String requestid){
        // 标识转化单据完成
        String complete = (String) cache.get(buildCacheType(requestid), CACHEKEY_COMPLETE);
        if(StringUtils.isBlank(complete)) {
            return false;
        }
        return Boolean.parseBoolean(complete);
    }

    public static void setCompleted(final String requestid,final boolean complete){
        // 标识转化单据完成
        cache.put(buildCacheType(requestid),CACHEKEY_COMPLETE, String.valueOf(complete), timeoutSeconds);
    }

    public static boolean isError(final String requestid){
        String error = (String) cache.get(buildCacheType(requestid), CACHEKEY_ERROR);
        if(StringUtils.isBlank(error)) {
            return false;
        }
        return Boolean.parseBoolean(error);
    }

    /**
     * Flag and message go into a single put with one timeout; String.valueOf turns a null message
     * into the text "null".
     */
    public static void setError(final String requestid,final boolean error,final  String errMessage){

        Map<String,String> values = new HashMap<>();
        values.put(CACHEKEY_ERROR, String.valueOf(error));
        values.put(CACHEKEY_ERRORMESSAGE, String.valueOf(errMessage));
        cache.put(buildCacheType(requestid), values, timeoutSeconds);

    }

    public static String getErrorMessage(final String requestid){
        return (String)cache.get(buildCacheType(requestid),CACHEKEY_ERRORMESSAGE);
    }

    public static int getProgress(final String requestid){
        String value = (String)cache.get(buildCacheType(requestid),CACHEKEY_PROGRESS);
        // No progress stored yet gives 0; setProgress always stores String.valueOf of an int, and
        // any other text here would make parseInt throw NumberFormatException.
        if(StringUtils.isBlank(value)){
            return 0;
        }
        return Integer.parseInt(value);
    }

    /**
     * Progress and tip are written together in one put, so both get the same timeout.
     */
    public static void setProgress(final String requestid, final int process,final String tip){
        Map<String,String> values = new HashMap<>();
        values.put(CACHEKEY_PROGRESS, String.valueOf(process));
        values.put(CACHEKEY_TIP, tip);
        cache.put(buildCacheType(requestid), values, timeoutSeconds);
    }

    public static String getProgressTip(final String requestid){
        return (String)cache.get(buildCacheType(requestid),CACHEKEY_TIP);
    }

    public static String getConvertArgs(final String requestid){
        return (String) cache.get(buildCacheType(requestid),CACHEKEY_CONVERTARGS);
    }

    public static void setConvertArgs(final String requestid,final String argJson){
        cache.put(buildCacheType(requestid),CACHEKEY_CONVERTARGS,argJson, timeoutSeconds);
    }

    /**
     * Returns null when no result is stored; otherwise it rebuilds the ConvertOperationResult from
     * the JSON that setOperateResult wrote.
     */
    @Deprecated
    public static ConvertOperationResult getCacheOperateResult(final String requestid){
        String str = (String) cache.get(buildCacheType(requestid),CACHEKEY_RESULT);
        if(StringUtils.isBlank(str)) {
            return null;
        }
        return SerializationUtils.fromJsonString(str,ConvertOperationResult.class);
    }

    @Deprecated
    public static void setOperateResult(final String requestid,final ConvertOperationResult result){
        String str = SerializationUtils.toJsonString(result);
        // 这里把finish和result放在一次缓存写入中
        Map<String,String> cacheValues = new HashMap<>();
        cacheValues.put(CACHEKEY_RESULT,str);
        cacheValues.put(CACHEKEY_FINISH,String.valueOf(true));
        cache.put(buildCacheType(requestid),cacheValues, timeoutSeconds);
    }


    /**
     * Removes the whole status type of the request, including progress, flags, arguments and
     * result, but not the entries kept by setParam.
     */
    public static void clearCache(final String requestid){
        cache.removeType(buildCacheType(requestid));
    }

    public static void clearParamCache(final String requestId,final String paramKey){
        cache.remove(buildParamsCacheType(requestId),paramKey);
    }

}
