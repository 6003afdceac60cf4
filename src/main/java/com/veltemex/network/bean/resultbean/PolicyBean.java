/*
 * Insurance policy summary, used for list rows and the detail result alike; every value except the
 * id is a String, including the dates and the amount.
 */
package com.veltemex.network.bean.resultbean;

/**
 * 保单信息
 */

public class PolicyBean {
    /**
     * Boxed, so it can be null; unbox only after checking.
     */
    private Integer policyId;
    private String policyNo;
    private String productName;
    /**
     * SAFEGUARD, INVALID or DISABLE.
     */
    private String policyStatus;
    private String startDate;
    private String endDate;
    private String holderName;
    private String insuredName;
    /**
     * Kept as text, so any arithmetic needs parsing first.
     */
    private String amount;
    private String productCode;

    public Integer getPolicyId() {
        return policyId;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getPolicyStatus() {
        return policyStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public String getAmount() {
        return amount;
    }

    public String getProductCode() {
        return productCode;
    }
}
