package com.veltemex.network.result.account;

import com.veltemex.network.bean.resultbean.AccountInfoBean;
import com.network.result.BaseResult;

/**
 * 我的余额
 */
public class AccountInfoResult extends BaseResult<AccountInfoBean> {
}
