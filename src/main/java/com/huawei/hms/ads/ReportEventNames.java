/*
 * Constant names of remote report calls; EventReporter writes the same strings as literals.
 */
package com.huawei.hms.ads;

public interface ReportEventNames {
    String videoStartCostTime = "rptVideoStartCostTime";
    String innerErrorEvent = "rptInnerErrorEvent";
}
