package com.elnedex.pay.ali;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's answer to PayTask.payV2: the map holds "resultStatus" ("9000" paid, "6001" cancelled,
 * other codes failed or pending), "result" (the signed result string) and "memo" (a message).
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map leaves all three fields null. TextUtils.equals lets a null key pass without
     * throwing; other keys are ignored.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // Status, memo and result appear in full, null shown as "null".
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
