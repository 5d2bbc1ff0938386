/*
 * Lists the toolbar, button, tab, field and policy entity keys of the conversion rule page,
 * grouped by tab in the order of the section comments. Being an interface, every field is
 * implicitly public static final, so a class can implement it and use the names unqualified. The
 * constant names of most groups carry a prefix tied to their tab (F_BT_, F_LK_, F_FM_, F_BR_,
 * F_PL_, F_OP_), but the values follow no single prefix scheme. Always take a key from its
 * constant rather than rebuilding it from a pattern.
 */
package kd.bos.entity.botp.constants;

public interface RuleMustInputConst {
     /* 规则页面 */

    public static final String BarMain = "tbar_main";
    /**
     * Besides the tree view, there is a toolbar for each rule section with a matching Entity_
     * policy key below, except the attachment panel, which has a policy key but no toolbar.
     */
    public static final String BarTreeView = "tbar_treeview";
    public static final String BarBillTypeMap = "tbar_billtypemap";
    public static final String BarFieldMap = "tbar_fieldmap";
    public static final String Bar_BizRule = "tbar_bizrule";
    public static final String BarPlugIn = "tbar_plugin";
    public static final String btnSave = "btnsave";
    public static final String btnWriteBack = "btnwriteback";
    public static final String btnNew = "btnnewrule";
    public static final String btnExt = "btnext";
    public static final String btnXML = "btnxml";
    /**
     * The value is spelled tbncopy, not btncopy, so any lookup of this control has to use the
     * constant.
     */
    public static final String btnCopy = "tbncopy";
    public static final String btnInherit = "btninherit";
    public static final String btnDel = "btndelete";
    public static final String tvRules = "tv_rules";
    public static final String BTN_CONTROL_CREATERULE = "btn_control_create_rule";
    /**
     * These values start with botp_, the form-id style also used by FormId_FilterAdv_Condition,
     * rather than the btn or tbar style of the keys above.
     */
    public static final String POP_EXTCLOSE_BTNNEW = "botp_extclose_new_pop";
    public static final String POP_EXTCLOSE_BTNNEW_TAKERULE = "botp_extclose_takenew_pop";


    /**
     * Lower-case policy entity keys. The MustInput_ constants at the end spell four of these
     * policies in camel case, and the field map has no counterpart there, so the two sets never
     * match by value.
     */
    public static final String Entity_BillTypeMap="billtypemappolicy";
    public static final String Entity_AttachmentPanelMap="attachmentpanelmappolicy";
    public static final String Entity_FieldMap="fieldmappolicy";
    public static final String Entity_BizRule="bizrulepolicy";
    public static final String Entity_Plugin="pluginpolicy";


    public static final String  Tab_BaseInfo="tbpage_base"; //基本信息页签
    //基本信息要求字段
    public static final String FSourceBill="fsourcebill";
    public static final String FTargetBill="ftargetbill";
    public static final String FId="fid";
    public static final String	FName="fname";
    public static final String FRunCondition="fruncondition";
    public static final String FRunConditionDesc="frunconditiondesc";
    public static final String FEnabled="fenabled";
    public static final String FSysStatus="sysstatus";
    public static final String FDefault="fdefault";
    public static final String FVisibled="fvisibled";
    public static final String FDrawVisibled="fdrawvisibled";
    public static final String LableIsv="lblisv";
    public static final String FAutoSave ="fautosave";
    public static final String FBillPush ="fbillpush";
    public static final String FVisibledCtrl ="fvisibledctrl";

    /**
     * This tab value starts with tabpage_ and the attachment tab is tabpageap, while the other
     * Tab_ values start with tbpage_. Tab keys therefore can't be built from one prefix.
     */
    public static final String  Tab_BillType="tabpage_billtype"; //单据类型页签
    //单据类型要求字段、操作
    public static final String BTN_BT_AddEntry="bar_billtype_newentry";
    public static final String BTN_BT_DelEntry="bar_billtype_delentry";
    public static final String BTN_BT_UpEntry="bar_billtype_upentry";
    public static final String BTN_BT_DownEntry="bar_billtype_downentry";
    public static final String BTN_BT_Test="bar_billtype_test";
    public static final String F_BT_BillTypeMapItemId = "billtypemapitemid";
    public static final String F_BT_SourceBillType = "sourcebilltype";
    public static final String F_BT_PushType = "pushtype";
    public static final String F_BT_TargetBillType = "targetbilltype";
    public static final String F_BT_BillTypeMapDesc = "billtypemapitemdesc";

    public static final String  Tab_AttachmentPanel="tabpageap"; //取下推附件页签
    /**
     * This tab reuses the F_BT_ constant prefix of the bill type tab, though its values are
     * distinct. Group these keys by value, not by name prefix.
     */
    public static final String F_BT_AttachmentPanelMapItemId = "attachmentpanelmapitemid";
    public static final String F_BT_SourceAttachmentPanel = "sourceattachmentpanel";
    /**
     * The merge type value is attachmentmergetype, without the panel part that the other three
     * values carry.
     */
    public static final String F_BT_AttachmentPanelMergeType = "attachmentmergetype";
    public static final String F_BT_TargetAttachmentPanel = "targetattachmentpanel";

    public static final String  Tab_LinkEntry="tbpage_link"; //分录关联页签
    //分录关联要求字段、操作

    public static final String F_LK_TargetEntryKey="ftargetentrykey";
    /**
     * Source and target each get entry, sub-entry, desktop layout and mobile layout keys, giving
     * four matching pairs plus flinkrecord.
     */
    public static final String F_LK_TargetSubEntryKey="ftargetsubentrykey";
    public static final String F_LK_SourceEntryKey="fsourceentrykey";
    public static final String F_LK_SourceSubEntryKey="fsourcesubentrykey";
    public static final String F_LK_SourceLayout="fsourcelayout";
    public static final String F_LK_Mob_SourceLayout="fmobsourcelayout";
    public static final String F_LK_Targetlayout="ftargetlayout";
    public static final String F_LK_Mob_Targetlayout="fmobtargetlayout";
    public static final String F_LK_LinkRecord="flinkrecord";

    public static final String   Tab_FieldMapping="tbpage_fieldmap"; //字段关联页签
    //字段关联要求字段、操作
    public static final String btn_FM_AutoMatchField = "btnautomatchfield";
    public static final String F_FM_TargetField = "ftargetfield";
    public static final String F_FM_TargetFieldName = "ftargetfieldname";
    public static final String F_FM_ConvertType = "fconverttype";
    public static final String F_FM_SumType = "fsumtype";
    public static final String F_FM_SourceField = "fsourcefield";
    public static final String F_FM_SourceFieldName = "fsourcefieldname";
    public static final String F_FM_FieldFormula = "ffieldformula";
    public static final String F_FM_FieldFormulaDesc = "ffieldformuladesc";
    public static final String F_FM_ClearSourceField = "fclearsourcefield";
    public static final String F_FM_DrawFilter = "fdrawfilter";
    /**
     * The draw filter and the draw-again filter are separate keys; neither value is derived from
     * the other.
     */
    public static final String F_FM_DrawAgainFilter = "fdrawagainfilter";


    public static final String   Tab_BillGroup="tbpage_groupby"; //按单据分组页签
    /**
     * Three parallel sets cover the bill, entry and sub-entry levels, each with combo, grid, add,
     * delete, name and key. The bill-level name and key values contain billentry (g_billentryname,
     * g_billentrykey), unlike the entry and sub-entry levels.
     */
    public static final String   GBillCombo="g_billcombo";
    public static final String   GBillEntry="g_billentry";
    public static final String   GBillAdd="g_billadd";
    public static final String   GBillDel="g_billdel";
    public static final String   GBillName="g_billentryname";
    public static final String   GBillKey="g_billentrykey";
    public static final String   GEntryCombo="g_entrycombo";
    public static final String   GEntry="g_entry";
    public static final String   GEntryAdd="g_entryadd";
    public static final String   GEntryDel="g_entrydel";
    public static final String   GEntryName="g_entryname";
    public static final String   GEntryKey="g_entrykey";
    public static final String   GSubEntryCombo="g_subentrycombo";
    public static final String   GSubEntry="g_subentry";
    public static final String   GSubEntryAdd="g_subentryadd";
    public static final String   GSubEntryDel="g_subentrydel";
    public static final String   GSubEntryName="g_subentryname";
    public static final String   GSubEntryKey="g_subentrykey";

    public static final String   FT_ID="ft_id";
    public static final String   FS_FILTER="fs_filter";
    /**
     * FS_ADVFILTER (fs_advfilter) and Advanced_Filter (adv_filter) are different values despite
     * the similar names.
     */
    public static final String   FS_ADVFILTER="fs_advfilter";// 复合过滤条件
    public static final String   Advanced_ADD="advaddaction";//高级过滤的添加
    public static final String   Advanced_DEL="advdelaction";//删除
    public static final String   Advanced_UP="advupaction";//向上调整
    public static final String   Advanced_DOWN="advdownaction";//向下调整
    public static final String   Advanced_Filter_JSON="advfilterjson";//高级过滤
    public static final String   Advanced_Filter_Desc="advfilterdesc";//高级过滤
    /**
     * The value filterexprdesc lacks the adv prefix of its neighbours.
     */
    public static final String   Advanced_Filter_Expr_Desc="filterexprdesc";//过滤表达
    public static final String   btn_Advanced_Conditions="advanced_conditions";//高级过滤
    public static final String   Advanced_Filter_Enable="advfilterenable";//高级过滤
    public static final String   Advanced_Filter="adv_filter";
    /**
     * This holds the same string as Advanced_Filter_Desc, so both names resolve to one key, and
     * editing either one alone would split them.
     */
    public static final String   Advanced_FilterDesc="advfilterdesc";

    public static final String   Tab_DataRange="tbpage_filter"; //数据范围页签
    /**
     * FilterGrid and F_FT_FilterDesc carry no tab prefix in their values.
     */
    public static final String   FilterGrid="filtergrid";
    public static final String   F_FT_FilterDesc="filterdesc";


    public static final String   Tab_BusinessRule="tbpage_updatedata"; //业务规则页签
    //业务规则要求字段
    public static final String   btn_BR_AddAction="btnaddaction";
    public static final String   btn_BR_ModifyAction="btnmodifyaction";
    public static final String   btn_BR_DelAction="btndelaction";
    public static final String   btn_BR_UpAction="btnupaction";
    public static final String   btn_BR_DownAction="btndownaction";
    /**
     * These grid field values all start with br_.
     */
    public static final String   F_BR_Enabled="br_enabled";
    public static final String   F_BR_BizRuleItem="br_bizruleitem";
    public static final String   F_BR_BizRuleDesc="br_bizruledesc";
    public static final String   F_BR_ID="br_id";


    public static final String   Tab_ExtendPlugin="tbpage_plugin"; //插件规则页签
    public static final String   btn_PL_AddPlug="btnaddplug";
    public static final String   btn_PL_AddJSPlug="btnaddjsplug";
    public static final String   btn_PL_ModifyPlug="btnmodifyplug";
    public static final String   btn_PL_DelPlug="btndelplug";
    public static final String   btn_PL_UpPlug="btnupplug";
    public static final String   btn_PL_DownPlug="btndownplug";
    //插件规则要求字段
    public static final String   F_PL_Enabled="f_pl_enabled";
    public static final String   F_PL_ClassName="f_pl_classname";
    public static final String   F_PL_DisplayName="f_pl_displayname";
    public static final String   F_PL_Description="f_pl_description";
    public static final String   F_PL_Type="f_pl_type";
    public static final String   F_PL_Plugin="f_pl_plugin";

    // 操作设置
    public static final String Tab_Option = "tbpage_option";
    /**
     * Option values carry no prefix at all; the report start and end time keys sit beside
     * createreport as separate fields.
     */
    public static final String F_OP_PUSH_MUTEX = "pushmutex";
    public static final String F_OP_PUSH_ONETIME = "pushonetime";
    public static final String F_OP_CHECK_BASE_ENABLE = "checkbaseenable";
    public static final String F_OP_MUL_COMBO_BASE_ENABLE = "mulcombobaseenable";
    public static final String F_OP_CREATE_REPORT = "createreport";
    public static final String F_OP_REPORT_START_TIME = "reportstarttime";
    public static final String F_OP_REPORT_END_TIME = "reportendtime";
    public static final String F_OP_CONVERTSNAPSHOT = "convertsnapshot";
    public static final String F_OP_WITHOUTTRIM = "withouttrim";

    /**
     * Help keys share the fhelp_ prefix, but FHelp_LinkEntity is fhelp_link and FHelp_Plug is
     * fhelp_plug, shorter than their names. No help key exists for the attachment panel or option
     * tabs.
     */
    public static final String   FHelp_Base="fhelp_base"; //帮助
    public static final String   FHelp_LinkEntity="fhelp_link"; //帮助
    public static final String   FHelp_BillTypeMap="fhelp_billtypemap"; //帮助
    public static final String   FHelp_FieldMap="fhelp_fieldmap"; //帮助
    public static final String   FHelp_GroupBy="fhelp_groupby"; //帮助
    public static final String   FHelp_Filter="fhelp_filter"; //帮助
    public static final String   FHelp_BizRule="fhelp_bizrule"; //帮助
    public static final String   FHelp_Plug="fhelp_plug"; //帮助


    /**
     * These two values follow other styles from the rest of the interface: a hyphenated name and a
     * botp_ form id.
     */
    public static final String BOS_BOTP_FORMPLUGIN = "bos-botp-formplugin";
    public static final String FormId_FilterAdv_Condition ="botp_filteradv_condition";

    /**
     * Camel-case policy names. They share no string with the lower-case Entity_ keys, so the two
     * sets can't be used interchangeably.
     */
    public static final String MustInput_PlugInPolicy="plugInPolicy";
    public static final String MustInput_BizRulePolicy="bizRulePolicy";
    public static final String MustInput_AttachmentPanelMapPolicy="attachmentPanelMapPolicy";
    public static final String MustInput_BillTypeMapPolicy="billTypeMapPolicy";
}
