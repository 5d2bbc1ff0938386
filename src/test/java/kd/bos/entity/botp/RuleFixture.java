/*
 * The input that the rule designer hands to the checks: a purchase order (header, a linked entry
 * with a sub-entry, and an entry that no rule links) and a receipt, one rule between them and
 * factory settings.
 */
package kd.bos.entity.botp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.botp.extcontrol.ExtControlElement;
import kd.bos.entity.botp.extcontrol.ExtControlParam;
import kd.bos.entity.botp.extcontrol.enums.ExtControlModelEnum;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.filter.FilterValue;
import kd.bos.entity.filter.SimpleFilterRow;

/**
 * SRC and TGT are built once in the static block and shared by every test class.
 */
final class RuleFixture {
    static final MainEntityType SRC = new MainEntityType("pm_purorderbill", "采购订单");
    static final MainEntityType TGT = new MainEntityType("pm_receiptbill", "采购收货单");

    static {
        // Source: header billno and supplier; billentry with material, qty and price; plan_entry
        // under billentry with plandate; payentry with payamount, which the rule never links.
        SRC.addProperty("billno", "单据编号");
        SRC.addProperty("supplier", "供应商");
        EntryType entry = new EntryType("billentry", "物料明细", SRC);
        entry.addProperty("material", "物料");
        entry.addProperty("qty", "数量");
        entry.addProperty("price", "单价");
        new SubEntryType("plan_entry", "交货计划", entry).addProperty("plandate", "计划交货日期");
        new EntryType("payentry", "付款计划", SRC).addProperty("payamount", "付款金额");

        // Target has no deliverqty, rate or discount, which the tests use to provoke unknown-field
        // messages.
        TGT.addProperty("billno", "单据编号");
        TGT.addProperty("supplier", "供应商");
        EntryType tgtEntry = new EntryType("billentry", "物料明细", TGT);
        tgtEntry.addProperty("material", "物料");
        tgtEntry.addProperty("receiveqty", "收货数量");
        tgtEntry.addProperty("amount", "金额");
    }

    /**
     * A new rule each call, so tests can change its link policy without affecting others; it links
     * billentry on both sides.
     */
    static ConvertRuleElement rule() {
        ConvertRuleElement rule = new ConvertRuleElement();
        rule.setName("采购订单生成收货单");
        rule.setSourceEntityNumber(SRC.getName());
        rule.setTargetEntityNumber(TGT.getName());
        rule.getLinkEntityPolicy().setSourceEntryKey("billentry");
        rule.getLinkEntityPolicy().setTargetEntryKey("billentry");
        return rule;
    }

    /**
     * Point with no parent named "规则", the first segment of every expected message.
     */
    static CheckPoint root() {
        return new CheckPoint(null, "规则");
    }

    /**
     * Settings of one model whose params are the given keys, each to be filled in.
     */
    static Map<Integer, ExtControlElement> settings(ExtControlModelEnum model, String... keys) {
        // Each param is built with second argument false and third true; the map is keyed by the
        // model's type code, and no keys gives an element that requires nothing.
        ExtControlElement element = new ExtControlElement();
        for (String key : keys) {
            element.getExtControlParam().getParams().add(new ExtControlParam.Param(key, false, true));
        }
        Map<Integer, ExtControlElement> settings = new HashMap<>();
        settings.put(model.getType(), element);
        return settings;
    }

    static CRFormula formula(String expression) {
        CRFormula formula = new CRFormula();
        formula.setExpression(expression);
        return formula;
    }

    /**
     * Each value is wrapped in a FilterValue in the given order; no values gives an empty value
     * list.
     */
    static SimpleFilterRow row(String field, String compareType, Object... values) {
        SimpleFilterRow row = new SimpleFilterRow();
        row.setFieldName(field);
        row.setCompareType(compareType);
        for (Object value : values) {
            FilterValue filterValue = new FilterValue();
            filterValue.setValue(value);
            row.getValue().add(filterValue);
        }
        return row;
    }

    /**
     * Expression may be null; rows form the grid in the given order, and no rows gives an empty
     * grid.
     */
    static CRCondition condition(String expression, SimpleFilterRow... rows) {
        CRCondition condition = new CRCondition();
        condition.setExpression(expression);
        FilterCondition grid = new FilterCondition();
        grid.getFilterRow().addAll(List.of(rows));
        condition.setFilterCondition(grid);
        return condition;
    }
}
