/*
 * Loads the baby record through BabyService; with no parameters, each attempt, including a retry
 * after refresh, makes the same call.
 */
package com.veltemex.network.request.baby;

import io.reactivex.Observable;

import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.baby.BabyResult;
import com.veltemex.network.service.BabyService;

public class GetBabyRequest extends BaseRequest<BabyResult> {
    private BabyService babyService = new BabyService();

    public GetBabyRequest() {
    }

    @Override
    protected Observable<BabyResult> createObservable() {
        return babyService.getBaby();
    }
}
