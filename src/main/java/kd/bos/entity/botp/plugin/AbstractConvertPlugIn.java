/*
 * Base class of conversion plug-ins: every event does nothing, so a plug-in overrides only the
 * events it needs.
 */
package kd.bos.entity.botp.plugin;

import kd.bos.entity.botp.plugin.args.AfterBizRuleEventArgs;
import kd.bos.entity.botp.plugin.args.AfterBuildQueryParemeterEventArgs;
import kd.bos.entity.botp.plugin.args.AfterConvertEventArgs;
import kd.bos.entity.botp.plugin.args.AfterCreateLinkEventArgs;
import kd.bos.entity.botp.plugin.args.AfterCreateTargetEventArgs;
import kd.bos.entity.botp.plugin.args.AfterFieldMappingEventArgs;
import kd.bos.entity.botp.plugin.args.AfterGetSourceDataEventArgs;
import kd.bos.entity.botp.plugin.args.BeforeBuildGroupModeEventArgs;
import kd.bos.entity.botp.plugin.args.BeforeBuildRowConditionEventArgs;
import kd.bos.entity.botp.plugin.args.BeforeCreateLinkEventArgs;
import kd.bos.entity.botp.plugin.args.BeforeCreateTargetEventArgs;
import kd.bos.entity.botp.plugin.args.BeforeGetSourceDataEventArgs;
import kd.bos.entity.botp.plugin.args.InitVariableEventArgs;
import kd.bos.script.annotations.KSObject;
import kd.sdk.annotation.SdkPublic;

/**
 * 转换插件基类
 */
@KSObject
@SdkPublic
public abstract class AbstractConvertPlugIn implements IConvertPlugIn {

    /**
     * The first event of a conversion, raised before anything is read. Like every event here, the
     * base version leaves its argument untouched.
     */
    @Override
    public void initVariable(InitVariableEventArgs e) {
    }

    /**
     * Raised once the source query is built, ahead of the row condition event.
     */
    @Override
    public void afterBuildQueryParemeter(AfterBuildQueryParemeterEventArgs e) {
    }

    @Override
    public void beforeBuildRowCondition(BeforeBuildRowConditionEventArgs e) {
    }

    /**
     * Together with afterGetSourceData, this event surrounds the reading of the source bills.
     */
    @Override
    public void beforeGetSourceData(BeforeGetSourceDataEventArgs e) {
    }

    @Override
    public void afterGetSourceData(AfterGetSourceDataEventArgs e) {
    }

    /**
     * Raised before the source rows are split and merged into target bills.
     */
    @Override
    public void beforeBuildGroupMode(BeforeBuildGroupModeEventArgs e) {
    }

    /**
     * Together with afterCreateTarget, this event surrounds the creation of the target bills, and
     * afterFieldMapping follows them.
     */
    @Override
    public void beforeCreateTarget(BeforeCreateTargetEventArgs e) {
    }

    @Override
    public void afterCreateTarget(AfterCreateTargetEventArgs e) {
    }

    @Override
    public void afterFieldMapping(AfterFieldMappingEventArgs e) {
    }

    /**
     * Together with afterCreateLink, this event surrounds the recording of links between source
     * and target rows.
     */
    @Override
    public void beforeCreateLink(BeforeCreateLinkEventArgs e) {
    }

    @Override
    public void afterCreateLink(AfterCreateLinkEventArgs e) {
    }

    @Override
    public void afterBizRule(AfterBizRuleEventArgs e) {
    }

    /**
     * The last event of a conversion. Each argument class declares no members beyond its base
     * ConvertPluginEventArgs, and that base declares none either.
     */
    @Override
    public void afterConvert(AfterConvertEventArgs e) {
    }
}
