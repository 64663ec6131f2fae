// Stand-in for the Alipay SDK's PayTask (billing; not served). No payment is made: every call
// answers "user cancelled" (resultStatus 6001). Only a test's own call to setResultStatus may set
// another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus that later payV2 calls answer ("6001" is the default). */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(resultStatus) ? "user cancelled" : "");
        return result;
    }
}
