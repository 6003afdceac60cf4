/*
 * Fetches the policy list with no parameters; createObservable returns
 * PolicyService.getPolicyList's Observable of PolicyListResult.
 */
package com.veltemex.network.request.policy;

import io.reactivex.Observable;

import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.policy.PolicyListResult;
import com.veltemex.network.service.PolicyService;

/** 产品布局政策列表 */
public class PolicyListRequest extends BaseRequest<PolicyListResult> {

  /**
   * Built per request instance, along with its PolicyApi.
   */
  private PolicyService policyService = new PolicyService();

  @Override
  protected Observable<PolicyListResult> createObservable() {
    return policyService.getPolicyList();
  }
}
