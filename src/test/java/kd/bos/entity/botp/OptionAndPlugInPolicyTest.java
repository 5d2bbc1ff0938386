/*
 * Checking advanced options and conversion plug-ins.
 */
package kd.bos.entity.botp;

import static kd.bos.entity.botp.RuleFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.entity.botp.extcontrol.enums.ExtControlModelEnum;

class OptionAndPlugInPolicyTest {

    @Test
    void checkAdvancedOptions() {
        OptionPolicy policy = new OptionPolicy();
        CheckResult result = new CheckResult();
        // Four keys yield messages; checkbaseenable yields none for a new policy.
        policy.check(SRC, TGT, rule(), root(), result,
                settings(ExtControlModelEnum.ADVANCED_OPTION, "pushmutex", "pushonetime", "createreport", "withouttrim", "checkbaseenable"));
        assertEquals(List.of(
                "规则.高级选项: 单据转换时启用网控出厂设置必需开启。",
                "规则.高级选项: 不允许重复下推出厂设置必需开启。",
                "规则.高级选项: 生成报告出厂设置必需开启。",
                "规则.高级选项: 条件校验保留字段值首尾空格出厂设置必需开启。"), result.getErrorMessages());

        // Turning on the four flags clears their messages.
        policy.setPushMutex(true);
        policy.setPushOneTime(true);
        policy.setCreateReport(true);
        policy.setWithoutTrim(true);
        CheckResult on = new CheckResult();
        policy.check(SRC, TGT, rule(), root(), on,
                settings(ExtControlModelEnum.ADVANCED_OPTION, "pushmutex", "pushonetime", "createreport", "withouttrim"));
        assertTrue(on.isPass());

        // With no text set the list is empty.
        assertEquals(List.of(), policy.getMulComboBaseEnables());
        // Splitting drops the empty piece between the commas.
        policy.setMulComboBaseEnableStr("a,,b,c");
        List<String> enables = policy.getMulComboBaseEnables();
        assertEquals(List.of("a", "b", "c"), enables);
        // Adding to the returned list leaves the stored text unchanged.
        enables.add("d");
        assertEquals("a,,b,c", policy.getMulComboBaseEnableStr());
    }

    @Test
    void checkConversionPlugIns() {
        PlugInPolicy policy = new PlugInPolicy();
        CheckResult result = new CheckResult();
        // With no required keys an empty plugin list passes.
        policy.check(SRC, TGT, rule(), root(), result, settings(ExtControlModelEnum.EXTEND_PLUGIN));
        assertTrue(result.isPass());
        // The same result is reused, and since the first check added nothing, only this call's
        // message appears.
        policy.check(SRC, TGT, rule(), root(), result, settings(ExtControlModelEnum.EXTEND_PLUGIN, "f_pl_classname"));
        assertEquals(List.of("规则.转换插件: 插件出厂设置必录，请配置插件。"), result.getErrorMessages());

        CRPlugin named = new CRPlugin();
        named.setClassName("kd.bos.botp.plugin.DemoConvertPlugIn");
        // With entries present, the required message goes away and only the entry with no class
        // name is reported.
        policy.getPlugins().addAll(List.of(named, new CRPlugin()));
        CheckResult entries = new CheckResult();
        policy.check(SRC, TGT, rule(), root(), entries, settings(ExtControlModelEnum.EXTEND_PLUGIN, "f_pl_classname"));
        assertEquals(List.of("规则.转换插件: 插件类名不能为空"), entries.getErrorMessages());
    }
}
