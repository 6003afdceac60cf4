/*
 * Fetches one policy's detail. setPolicyId stores the id, and createObservable passes it to
 * PolicyService.getPolicy for a PolicyResult.
 */
package com.veltemex.network.request.policy;

import io.reactivex.Observable;

import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.policy.PolicyResult;
import com.veltemex.network.service.PolicyService;

/** 政策产品详情 */
public class PolicyDetailRequest extends BaseRequest<PolicyResult> {

  private PolicyService policyService = new PolicyService();
  /**
   * Stays null until setPolicyId is called, and createObservable passes it on unchecked.
   */
  private String policyId;

  public void setPolicyId(String policyId) {
    this.policyId = policyId;
  }

  @Override
  protected Observable<PolicyResult> createObservable() {
    return policyService.getPolicy(policyId);
  }
}
