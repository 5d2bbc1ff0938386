/*
 * The events of a conversion at which a plug-in can step in, in the order the conversion raises
 * them: from reading the source bills to linking the new target bills. Each event hands over an
 * argument object that the plug-in may change.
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
import kd.sdk.annotation.SdkPublic;

/**
 * 转换插件接口
 */
@SdkPublic
public interface IConvertPlugIn {
    void initVariable(InitVariableEventArgs e);

    void afterBuildQueryParemeter(AfterBuildQueryParemeterEventArgs e);

    void beforeBuildRowCondition(BeforeBuildRowConditionEventArgs e);

    void beforeGetSourceData(BeforeGetSourceDataEventArgs e);

    void afterGetSourceData(AfterGetSourceDataEventArgs e);

    void beforeBuildGroupMode(BeforeBuildGroupModeEventArgs e);

    void beforeCreateTarget(BeforeCreateTargetEventArgs e);

    void afterCreateTarget(AfterCreateTargetEventArgs e);

    void afterFieldMapping(AfterFieldMappingEventArgs e);

    void beforeCreateLink(BeforeCreateLinkEventArgs e);

    void afterCreateLink(AfterCreateLinkEventArgs e);

    void afterBizRule(AfterBizRuleEventArgs e);

    void afterConvert(AfterConvertEventArgs e);
}
