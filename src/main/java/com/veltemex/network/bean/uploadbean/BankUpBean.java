/*
 * Write-only request body for binding a bank card: real name, ID number and card number, each set
 * through a setter.
 */
package com.veltemex.network.bean.uploadbean;

/**
 * 绑定银行卡
 */

public class BankUpBean {
    private String real_name;
    private String id_no;
    private String bankcard;

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }
}
