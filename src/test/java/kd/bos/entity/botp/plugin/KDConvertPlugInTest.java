/*
 * Running a script plug-in through the wrapper.
 */
package kd.bos.entity.botp.plugin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.entity.botp.plugin.args.*;
import kd.bos.entity.datamodel.ListSelectedRow;

/**
 * Each hook of KDConvertPlugIn is called once here; the check is that the wrapped script sees
 * every event, in the same order and as the very same args object, and that what the script writes
 * into those args is what the caller reads back afterwards.
 */
class KDConvertPlugInTest {

    /**
     * A script plug-in that records each event it gets and changes the args it can.
     */
    private static class ScriptPlugIn extends AbstractConvertPlugIn {
        /**
         * Holds references to the args objects in the order they arrive, so the test can compare
         * them with assertSame rather than by equality.
         */
        final List<Object> events = new ArrayList<>();

        @Override
        public void initVariable(InitVariableEventArgs e) { events.add(e); }
        @Override
        public void afterBuildQueryParemeter(AfterBuildQueryParemeterEventArgs e) { events.add(e); }
        @Override
        public void beforeBuildRowCondition(BeforeBuildRowConditionEventArgs e) {
            events.add(e);
            // Filter text, flag and row list are all written through the args, so the test can see
            // whether the wrapper passes the caller's own object.
            e.setCustFilterExpression("qty > 0");
            e.setIgnoreRuleFilterPolicy(true);
            // The list is extended and then set back; the check at the end expects exactly one
            // row, the one added here.
            List<ListSelectedRow> rows = e.getSelectedRows();
            rows.add(new ListSelectedRow());
            e.setSelectedRows(rows);
        }
        @Override
        public void beforeGetSourceData(BeforeGetSourceDataEventArgs e) { events.add(e); }
        @Override
        public void afterGetSourceData(AfterGetSourceDataEventArgs e) { events.add(e); }
        @Override
        public void beforeBuildGroupMode(BeforeBuildGroupModeEventArgs e) { events.add(e); }
        @Override
        public void beforeCreateTarget(BeforeCreateTargetEventArgs e) { events.add(e); }
        @Override
        public void afterCreateTarget(AfterCreateTargetEventArgs e) { events.add(e); }
        @Override
        public void afterFieldMapping(AfterFieldMappingEventArgs e) { events.add(e); }
        @Override
        public void beforeCreateLink(BeforeCreateLinkEventArgs e) { events.add(e); }
        @Override
        public void afterCreateLink(AfterCreateLinkEventArgs e) { events.add(e); }
        @Override
        public void afterBizRule(AfterBizRuleEventArgs e) {
            events.add(e);
            // A key with a null value; the check uses containsKey because a get would return null
            // whether or not the key was written.
            e.getFldProperties().put("amount", null);
        }
        @Override
        public void afterConvert(AfterConvertEventArgs e) { events.add(e); }
    }

    @Test
    void runAScriptPlugIn() {
        ScriptPlugIn script = new ScriptPlugIn();
        KDConvertPlugIn plugIn = new KDConvertPlugIn(script);
        InitVariableEventArgs init = new InitVariableEventArgs();
        AfterBuildQueryParemeterEventArgs query = new AfterBuildQueryParemeterEventArgs();
        BeforeBuildRowConditionEventArgs rowCondition = new BeforeBuildRowConditionEventArgs();
        BeforeGetSourceDataEventArgs beforeGet = new BeforeGetSourceDataEventArgs();
        AfterGetSourceDataEventArgs afterGet = new AfterGetSourceDataEventArgs();
        BeforeBuildGroupModeEventArgs groupMode = new BeforeBuildGroupModeEventArgs();
        BeforeCreateTargetEventArgs beforeTarget = new BeforeCreateTargetEventArgs();
        AfterCreateTargetEventArgs afterTarget = new AfterCreateTargetEventArgs();
        AfterFieldMappingEventArgs fieldMapping = new AfterFieldMappingEventArgs();
        BeforeCreateLinkEventArgs beforeLink = new BeforeCreateLinkEventArgs();
        AfterCreateLinkEventArgs afterLink = new AfterCreateLinkEventArgs();
        // A mutable map is supplied so the script's put in afterBizRule has somewhere to go.
        AfterBizRuleEventArgs bizRule = new AfterBizRuleEventArgs(null, new HashMap<>());
        AfterConvertEventArgs convert = new AfterConvertEventArgs();
        // The call order here must match the order of the list built below, or the assertSame loop
        // fails at the first mismatched index.
        plugIn.initVariable(init);
        plugIn.afterBuildQueryParemeter(query);
        plugIn.beforeBuildRowCondition(rowCondition);
        plugIn.beforeGetSourceData(beforeGet);
        plugIn.afterGetSourceData(afterGet);
        plugIn.beforeBuildGroupMode(groupMode);
        plugIn.beforeCreateTarget(beforeTarget);
        plugIn.afterCreateTarget(afterTarget);
        plugIn.afterFieldMapping(fieldMapping);
        plugIn.beforeCreateLink(beforeLink);
        plugIn.afterCreateLink(afterLink);
        plugIn.afterBizRule(bizRule);
        plugIn.afterConvert(convert);

        List<Object> raised = List.of(init, query, rowCondition, beforeGet, afterGet, groupMode, beforeTarget,
                afterTarget, fieldMapping, beforeLink, afterLink, bizRule, convert);
        // Sizes are compared first, so a dropped or doubled event fails here instead of as an
        // index error in the loop.
        assertEquals(raised.size(), script.events.size());
        for (int i = 0; i < raised.size(); i++) {
            assertSame(raised.get(i), script.events.get(i));
        }
        // These four checks only pass if the script changed the same args objects the caller
        // holds.
        assertEquals("qty > 0", rowCondition.getCustFilterExpression());
        assertTrue(rowCondition.isIgnoreRuleFilterPolicy());
        assertEquals(1, rowCondition.getSelectedRows().size());
        assertTrue(bizRule.getFldProperties().containsKey("amount"));
    }
}
