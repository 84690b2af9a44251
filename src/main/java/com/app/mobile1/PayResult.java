package com.app.mobile1;

import java.util.Map;

/**
 * The outcome that Alipay's PayTask.payV2 returns: its status code ("9000" when paid) and the
 * result text.
 */
public class PayResult {
    public String resultStatus;
    public String resultInfo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        resultInfo = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
