package com.veltemex.network.result.account;

import com.veltemex.network.bean.resultbean.AccountBizListBean;
import com.network.result.BaseResult;

/**
 * 账变记录列表
 */
public class AccountBizListResult extends BaseResult<AccountBizListBean> {
}
