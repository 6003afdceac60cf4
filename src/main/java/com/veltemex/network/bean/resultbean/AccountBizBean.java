package com.veltemex.network.bean.resultbean;

/**
 * 账变记录
 */

public class AccountBizBean {
    private String bizLogTypeName;
    private String bizDate;
    /**
     * Amount as received, e.g. "12.50"; the view model parses it with Float.valueOf.
     */
    private String bizAmount;
    /**
     * WITHDRAW_ING, WITHDRAW, WITHDRAW_FAIL or another business state.
     */
    private String statusCode;
    private String statusCodeName;

    public String getBizLogTypeName() {
        return bizLogTypeName;
    }

    public String getBizDate() {
        return bizDate;
    }

    public String getBizAmount() {
        return bizAmount;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusCodeName() {
        return statusCodeName;
    }
}
