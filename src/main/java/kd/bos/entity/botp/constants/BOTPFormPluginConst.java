/*
 * Gathers the string identifiers that form plugins share: form ids for the convert-operation,
 * convert report, convert result and lookup-tracker pages, some with a mobile variant, and the key
 * names of custom parameters. Every member is a compile-time constant. Java copies such values
 * into each class that reads them, so a changed value reaches callers only after those classes are
 * rebuilt.
 */
package kd.bos.entity.botp.constants;

public class BOTPFormPluginConst {
    /**
     * Mobile ids don't follow one pattern: the convert operation appends _mobile, the result page
     * is botp_mobile_convertresult and the tracker is botp_moblookuptracker, so a mobile id can't
     * be built by adding text to the desktop id.
     */
    public static final String FormId_ConvertOp = "botp_convertop";
    public static final String FormId_ConvertOp_Mobile = "botp_convertop_mobile";

    public static final String CustParam_OpParam = "opparam";

    public static final String CustParam_OpInfo = "opinfo";

    public static final String FormId_ConvertReport = "botp_convertreport";
    public static final String CustParamKey_ConvertResultPageId = "convertresultpageid";
    public static final String CustParamKey_ReleaseResult = "releaseresult";

    public static final String FormId_ConvertResult = "botp_convertresult";
    public static final String FormId_ConvertResult_Mobile = "botp_mobile_convertresult";

    public static final String CustParamKey_HideMainBar = "hidemainbar";
    public static final String CustParamKey_ShowReport = "showreport";
    public static final String CustParamKey_KeepResult = "keepresult";

    public static final String EntityNumber_LookUpTracker = "botp_lookuptracker";
    public static final String EntityNumber_MobLookUpTracker = "botp_moblookuptracker";
    /**
     * Op_EntityNumber, lookUpBillEntry and HideButton are the mixed-case values in this class. A
     * case-sensitive match has to use them exactly as written.
     */
    public static final String CustParamKey_Op_EntityNumber = "Op_EntityNumber";
    public static final String CustParamKey_LookUpType = "lookuptype";
    public static final String CustParamKey_LinkNodes = "linknodes";
    public static final String CustParamKey_CheckRightAppIds = "track_checkrightappids";
    public static final String CustParamKey_CtBotpLinkNodes = "ctbotplinknodes";
    public static final String LookUpType_Up = "lookup";
    public static final String LookUpType_Down = "lookdown";
    public static final String LookUpType_All = "lookall";
    public static final String LookUpTracker_Use_List = "lookuptracker_use_list";

    public static final String ENABLE_ONLY_LINKED_DATA = "enable_only_linked_data";

    public static final String LINKED_DATA_BILLIDS = "linked_data_billids";

    public static final String SORT_SRCBILLIDS = "sort_srcbillids";

    public static final String LOOKUPBILLENTRY = "lookUpBillEntry";

    public static final String TRACKER_LIMIT_BILL = "tracker_limit_bill";

    public static final String CustParamKey_TargetEntityNumber = "targetentitynumber";
    public static final String CustParamKey_SourceEntityNumber = "sourceentitynumber";

    public static final String MOCK_RESOURCE_URLS = "mock_resource_urls";

    public static final String ISBILLSOFPLUGIN = "isbillsofplugin";

    public static final String BILLSOFPUSHPLUGINARGS = "billsofpushpluginargs";

    public static final String BILLSOFDRAWPLUGINARGS = "billsofdrawpluginargs";

    /**
     *隐藏按钮
     */
    public static final String CustParamKey_HideButton = "HideButton";
}
