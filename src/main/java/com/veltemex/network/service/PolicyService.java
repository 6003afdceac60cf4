/*
 * Fetches policies through PolicyApi. The list call takes no input, while the detail call passes
 * policyId straight to getPolicyDetail, and both Observables go through RxUtils.applySchedulers.
 */
package com.veltemex.network.service;

import io.reactivex.Observable;

import com.veltemex.network.api.PolicyApi;
import com.veltemex.network.result.policy.PolicyListResult;
import com.veltemex.network.result.policy.PolicyResult;
import com.network.manager.NetworkManager;
import com.network.utils.RxUtils;

public class PolicyService {

  private PolicyApi policyApi = NetworkManager.getInstance().create(PolicyApi.class);

  public Observable<PolicyListResult> getPolicyList() {
    return RxUtils.applySchedulers(policyApi.getPolicyList());
  }

  /**
   * policyId is not checked here, so a null from PolicyDetailRequest reaches the API call.
   */
  public Observable<PolicyResult> getPolicy(String policyId) {
    return RxUtils.applySchedulers(policyApi.getPolicyDetail(policyId));
  }
}
