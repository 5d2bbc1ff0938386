/*
 * Tracking a conversion's progress through the shared cache.
 */
package kd.bos.entity.botp.runtime;

import static kd.bos.entity.botp.runtime.ConvertOpProgressCache.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ConvertOpProgressCacheTest {

    @Test
    void trackAConversionsProgress() {
        // A distinct key per test keeps its entries apart; "req-other" below shows another id
        // still reads its defaults.
        String id = "req-track";
        // An id that was never written reads as progress 0, all flags false and no result.
        assertEquals(0, getProgress(id));
        assertFalse(isFinished(id) || isCompleted(id) || isError(id));
        assertNull(getCacheOperateResult(id));

        setProgress(id, 40, "正在生成目标单");
        setConvertArgs(id, "{\"ruleId\":\"r1\"}");
        setCompleted(id, true);
        // Completed and error can both be true at once, and neither makes isFinished true.
        setError(id, true, "源单已关闭");
        setParam(id, CACHEKEY_PUSHARGS, "{\"rows\":2}");
        assertEquals(40, getProgress(id));
        assertEquals("正在生成目标单", getProgressTip(id));
        assertEquals("{\"ruleId\":\"r1\"}", getConvertArgs(id));
        assertTrue(isCompleted(id));
        assertTrue(isError(id));
        assertEquals("源单已关闭", getErrorMessage(id));
        assertFalse(isFinished(id));
        assertEquals(0, getProgress("req-other"));

        // Storing an operate result is what turns isFinished true; setFinished(false) can turn it
        // back off.
        setOperateResult(id, new ConvertOperationResult());
        assertTrue(isFinished(id));
        assertNotNull(getCacheOperateResult(id));
        setFinished(id, false);
        assertFalse(isFinished(id));

        // clearCache resets progress, flags, args and result, but a param set under
        // CACHEKEY_PUSHARGS survives until getParamAndClear reads it once and removes it.
        clearCache(id);
        assertEquals(0, getProgress(id));
        assertFalse(isCompleted(id) || isError(id));
        assertNull(getConvertArgs(id));
        assertNull(getCacheOperateResult(id));
        assertEquals("{\"rows\":2}", getParamAndClear(id, CACHEKEY_PUSHARGS));
        assertNull(getParamAndClear(id, CACHEKEY_PUSHARGS));

        setError(id, false, null);
        assertFalse(isError(id));
        // A null message is read back as the text "null", not as null.
        assertEquals("null", getErrorMessage(id));
        setParam(id, "a", "1");
        setParam(id, "b", "2");
        // Only the named param is removed; "b" is still there.
        clearParamCache(id, "a");
        assertNull(getParamAndClear(id, "a"));
        assertEquals("2", getParamAndClear(id, "b"));
    }
}
