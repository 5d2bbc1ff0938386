/*
 * Wraps an IConvertPlugIn so it can be exposed to scripts under the name ConvertPlugIn. Each
 * overridden event method of AbstractConvertPlugIn passes the same event argument object straight
 * to the wrapped plugin and returns. The wrapper keeps no state besides the delegate, so the order
 * of events is set by whoever calls this class. Any change the wrapped plugin makes to an argument
 * object, such as added filters or altered target data, is seen by that caller because the object
 * is not copied.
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
import kd.bos.script.annotations.KSInsertMethod;
import kd.bos.script.annotations.KSObject;

/**
 * 转换插件的脚本包装类,将各事件转发给内部插件
 */
@KSObject(name = "ConvertPlugIn")
public class KDConvertPlugIn extends AbstractConvertPlugIn {

    /**
     * Set once in the constructor and never replaced; if it is null, every event method throws
     * NullPointerException when called.
     */
    private IConvertPlugIn plugin;

    public KDConvertPlugIn(IConvertPlugIn plugin) {
        super();
        this.plugin = plugin;
    }

    @KSInsertMethod
    @Override
    public void initVariable(InitVariableEventArgs e) {
        // Forwards without checking or changing the argument; the other event methods below follow
        // the same pattern.
        plugin.initVariable(e);
    }

    @KSInsertMethod
    @Override
    public void afterBuildQueryParemeter(AfterBuildQueryParemeterEventArgs e) {
        plugin.afterBuildQueryParemeter(e);
    }

    @KSInsertMethod
    @Override
    public void beforeBuildRowCondition(BeforeBuildRowConditionEventArgs e) {
        plugin.beforeBuildRowCondition(e);
    }

    @KSInsertMethod
    @Override
    public void beforeGetSourceData(BeforeGetSourceDataEventArgs e) {
        plugin.beforeGetSourceData(e);
    }

    @KSInsertMethod
    @Override
    public void afterGetSourceData(AfterGetSourceDataEventArgs e) {
        plugin.afterGetSourceData(e);
    }

    @KSInsertMethod
    @Override
    public void beforeBuildGroupMode(BeforeBuildGroupModeEventArgs e) {
        plugin.beforeBuildGroupMode(e);
    }

    @KSInsertMethod
    @Override
    public void beforeCreateTarget(BeforeCreateTargetEventArgs e) {
        plugin.beforeCreateTarget(e);
    }

    @KSInsertMethod
    @Override
    public void afterCreateTarget(AfterCreateTargetEventArgs e) {
        plugin.afterCreateTarget(e);
    }

    @KSInsertMethod
    @Override
    public void afterFieldMapping(AfterFieldMappingEventArgs e) {
        plugin.afterFieldMapping(e);
    }

    @KSInsertMethod
    @Override
    public void beforeCreateLink(BeforeCreateLinkEventArgs e) {
        plugin.beforeCreateLink(e);
    }

    @KSInsertMethod
    @Override
    public void afterCreateLink(AfterCreateLinkEventArgs e) {
        plugin.afterCreateLink(e);
    }

    @KSInsertMethod
    @Override
    public void afterBizRule(AfterBizRuleEventArgs e) {
        plugin.afterBizRule(e);
    }

    @KSInsertMethod
    @Override
    public void afterConvert(AfterConvertEventArgs e) {
        // Any event of AbstractConvertPlugIn that is not overridden here is not forwarded to the
        // wrapped plugin and keeps the base class behaviour.
        plugin.afterConvert(e);
    }

}
