/*
 * Copies the resultStatus, result and memo entries from the map returned by the Alipay SDK into
 * read-only fields.
 */
package com.nb350.nbyb.module.courseorder.alipay;

import android.text.TextUtils;

import java.util.Map;

public class AlipayResult {

    private String result;

    /**
     * 对应支付宝的调用结果
     */
    private String resultStatus;

    /**
     * 对应支付宝返回的调用结果描述
     */
    private String memo;

    /**
     * A null map or a missing key leaves the matching field null; any key other than these three
     * is ignored.
     */
    public AlipayResult(Map<String, String> resMap) {
        if (resMap == null) {
            return;
        }
        for (String key : resMap.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = resMap.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = resMap.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = resMap.get(key);
            }
        }
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
