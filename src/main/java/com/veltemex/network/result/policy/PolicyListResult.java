package com.veltemex.network.result.policy;

import com.veltemex.network.bean.resultbean.PolicyBean;
import com.network.result.BaseResult;

import java.util.List;

/**
 * 保单列表
 */
public class PolicyListResult extends BaseResult<List<PolicyBean>> {
}
