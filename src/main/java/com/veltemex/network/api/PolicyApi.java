package com.veltemex.network.api;

import io.reactivex.Observable;

import com.veltemex.network.result.policy.PolicyListResult;
import com.veltemex.network.result.policy.PolicyResult;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 保单接口
 */

public interface PolicyApi {

    /**
     * 获取保单列表
     */
    @GET("/api/policy/policyList")
    Observable<PolicyListResult> getPolicyList();

    /**
     * 获取保单详情
     */
    @GET("/api/policy/getPolicyDetailInfo/{policyNo}")
    Observable<PolicyResult> getPolicyDetail(@Path("policyNo") String policyNo);
}
