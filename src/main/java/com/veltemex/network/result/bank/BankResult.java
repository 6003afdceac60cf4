/*
 * Wraps the bound card in the shared result type; the card exposes only the holder's real name and
 * card number.
 */
package com.veltemex.network.result.bank;

import com.network.result.BaseResult;

/**
 * 银行卡信息；data 为 null 表示尚未绑定
 */
public class BankResult extends BaseResult<BankResult.BankCard> {

    /**
     * 已绑定的银行卡
     */
    public static class BankCard {
        private String realName;
        private String bankcard;

        public String getRealName() {
            return realName;
        }

        public String getBankcard() {
            return bankcard;
        }
    }
}
