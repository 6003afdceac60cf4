package com.veltemex.network.result.login;

import com.veltemex.network.bean.resultbean.TokenBean;
import com.network.result.BaseResult;

/**
 * 刷新 token 的结果；调用方直接读取 code 和 data
 */
public class TokenResult extends BaseResult<TokenBean> {
}
