/*
 * Copies the three known keys out of the map given at construction. A null map leaves all three
 * fields null, and any key missing from the map also reads back as null.
 */
package com.tordefen.team_pay;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果：resultStatus（9000 为支付成功）、result、memo
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
