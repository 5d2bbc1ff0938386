/*
 * Plays the rule designer's part for one conversion rule, purchase order to receipt: builds both
 * bill types, the rule with its policies and factory settings, runs every policy's check under one
 * root point, prints each error with its point, then describes each bill type mapping.
 */
package kd.bos.entity.botp.example;

import java.util.HashMap;
import java.util.Map;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntryType;
import kd.bos.entity.LinkSetElement;
import kd.bos.entity.LinkSetItemElement;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.botp.BillTypeMapItem;
import kd.bos.entity.botp.BillTypeMapPolicy;
import kd.bos.entity.botp.CRFormula;
import kd.bos.entity.botp.CheckPoint;
import kd.bos.entity.botp.CheckResult;
import kd.bos.entity.botp.ConvertRuleElement;
import kd.bos.entity.botp.FieldConvertType;
import kd.bos.entity.botp.FieldMapItem;
import kd.bos.entity.botp.FieldMapPolicy;
import kd.bos.entity.botp.FilterPolicy;
import kd.bos.entity.botp.GroupByMode;
import kd.bos.entity.botp.GroupByPolicy;
import kd.bos.entity.botp.extcontrol.ExtControlElement;
import kd.bos.entity.botp.extcontrol.ExtControlParam;
import kd.bos.entity.botp.extcontrol.enums.ExtControlModelEnum;
import kd.bos.entity.filter.FilterCondition;
import kd.bos.entity.filter.FilterValue;
import kd.bos.entity.filter.SimpleFilterRow;

/**
 * Builds a purchase order type and a receipt type in memory, sets up one rule with five policies
 * and one factory setting, then runs each policy's check into a single result and prints it.
 */
public class ConvertRuleCheckExample {

    public static void main(String[] args) {
        // The source carries supplier on the header, material, qty and price on billentry,
        // plandate on the plan_entry subentry under billentry, and payamount on a second entry,
        // payentry.
        MainEntityType src = new MainEntityType("pm_purorderbill", "采购订单");
        src.addProperty("supplier", "供应商");
        EntryType srcEntry = new EntryType("billentry", "物料明细", src);
        srcEntry.addProperty("material", "物料");
        srcEntry.addProperty("qty", "数量");
        srcEntry.addProperty("price", "单价");
        new SubEntryType("plan_entry", "交货计划", srcEntry).addProperty("plandate", "计划交货日期");
        new EntryType("payentry", "付款计划", src).addProperty("payamount", "付款金额");

        // The target has only billentry, with receiveqty and amount, so none of the source's field
        // keys appear on it.
        MainEntityType tgt = new MainEntityType("pm_receiptbill", "采购收货单");
        EntryType tgtEntry = new EntryType("billentry", "物料明细", tgt);
        tgtEntry.addProperty("receiveqty", "收货数量");
        tgtEntry.addProperty("amount", "金额");
        // The link set is put in EntityMetadataCache under the target's name before any check is
        // called, and it pairs entry billentry with the table t_pm_receiptbill_lk.
        LinkSetElement linkSet = new LinkSetElement();
        linkSet.getItems().add(new LinkSetItemElement("billentry", "t_pm_receiptbill_lk"));
        EntityMetadataCache.putLinkSet(tgt.getName(), linkSet);

        ConvertRuleElement rule = new ConvertRuleElement();
        rule.setName("采购订单生成收货单");
        // Both entry keys are billentry, the one entry key that the two types share.
        rule.getLinkEntityPolicy().setSourceEntryKey("billentry");
        rule.getLinkEntityPolicy().setTargetEntryKey("billentry");

        FieldMapPolicy fieldMapPolicy = new FieldMapPolicy();
        // The source key deliverqty is not among the properties added to the source type above.
        fieldMapPolicy.getFieldMaps().add(copy("receiveqty", "deliverqty"));
        // The source key is null here because amount takes its value from the formula set next.
        FieldMapItem amount = copy("amount", null);
        amount.setFieldConvertType(FieldConvertType.Formula);
        amount.setFormula(new CRFormula());
        // Of the formula's variables, qty and price are billentry properties of the source, while
        // discount is added to neither type.
        amount.getFormula().setExpression("qty * price * discount");
        fieldMapPolicy.getFieldMaps().add(amount);

        FilterPolicy filterPolicy = new FilterPolicy();
        // The row reads qty > 0. The value list starts empty, so an empty FilterValue is added
        // first and its value is then set through index 0.
        SimpleFilterRow row = new SimpleFilterRow();
        row.setFieldName("qty");
        row.setCompareType(">");
        row.getValue().add(new FilterValue());
        row.getValue().get(0).setValue(0);
        FilterCondition grid = new FilterCondition();
        grid.getFilterRow().add(row);
        filterPolicy.getCondition().setFilterCondition(grid);
        // The condition holds both the grid row and this expression text.
        filterPolicy.getCondition().setExpression("closestatus = 'A'");

        GroupByPolicy groupByPolicy = new GroupByPolicy();
        groupByPolicy.setGroupByMode(GroupByMode.GroupByField);
        // The group-by fields are one comma-joined string: supplier sits on the source header, and
        // payamount sits on payentry rather than on billentry.
        groupByPolicy.setGroupByField("supplier,payamount");

        BillTypeMapPolicy billTypeMapPolicy = new BillTypeMapPolicy();
        // The item pushes from the specified source type 1001 to the specified target 2001 with no
        // target name set. BillTypeMapTest shows that this mode pair then prints as
        // 标准采购订单，允许下推到2001.
        BillTypeMapItem billType = new BillTypeMapItem();
        billType.setSourceType(BillTypeMapItem.SourceType_Spec);
        billType.setSourceBillTypeId(1001L);
        billType.setSourceBillTypeName("标准采购订单");
        billType.setPushType(BillTypeMapItem.PushType_Spec);
        billType.setTargetBillTypeId(2001L);
        billTypeMapPolicy.getItems().add(billType);

        // The factory settings demand a PC target layout, which the rule lacks.
        Map<Integer, ExtControlElement> settings = new HashMap<>();
        // The parameter ftargetlayout is both enabled and must be filled in, and the element is
        // keyed by LINK_ENTRY's type, 1.
        ExtControlElement linkSettings = new ExtControlElement();
        linkSettings.getExtControlParam().getParams().add(new ExtControlParam.Param("ftargetlayout", true, true));
        settings.put(ExtControlModelEnum.LINK_ENTRY.getType(), linkSettings);

        // The root point's fullPoint is just the rule name, so every printed error begins with
        // 采购订单生成收货单, followed by any child point's name after a dot.
        CheckPoint root = new CheckPoint(null, rule.getName());
        // All five checks share this result and append to it in call order, so the printed errors
        // follow the order of the calls below.
        CheckResult result = new CheckResult();
        rule.getLinkEntityPolicy().check(src, tgt, rule, root, result, settings);
        fieldMapPolicy.check(src, tgt, rule, root, result, settings);
        filterPolicy.check(src, tgt, rule, root, result, settings);
        groupByPolicy.check(src, tgt, rule, root, result, settings);
        billTypeMapPolicy.check(src, tgt, rule, root, result, settings);

        // isPass is true only when none of the five checks added an error.
        System.out.println(result.isPass() ? "规则检查通过" : "规则检查发现以下问题：");
        result.getErrorMessages().forEach(System.out::println);
        System.out.println("单据类型映射：");
        billTypeMapPolicy.getItems().forEach(System.out::println);
    }

    /**
     * Sets only the two keys; the item's other settings keep their defaults unless the caller
     * changes them, as is done for amount.
     */
    private static FieldMapItem copy(String targetFieldKey, String sourceFieldKey) {
        FieldMapItem item = new FieldMapItem();
        item.setTargetFieldKey(targetFieldKey);
        item.setSourceFieldKey(sourceFieldKey);
        return item;
    }
}
