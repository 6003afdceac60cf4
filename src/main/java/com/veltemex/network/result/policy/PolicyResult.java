package com.veltemex.network.result.policy;

import com.veltemex.network.bean.resultbean.PolicyBean;
import com.network.result.BaseResult;

/**
 * 保单详情
 */
public class PolicyResult extends BaseResult<PolicyBean> {
}
