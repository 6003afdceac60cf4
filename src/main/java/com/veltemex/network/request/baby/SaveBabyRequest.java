/*
 * Saves a baby record: setBaby fills the one BabyBean this request owns, and createObservable
 * sends it each time a call is built.
 */
package com.veltemex.network.request.baby;

import io.reactivex.Observable;

import com.veltemex.network.bean.resultbean.BabyBean;
import com.veltemex.network.request.BaseRequest;
import com.veltemex.network.result.baby.BabyResult;
import com.veltemex.network.service.BabyService;

public class SaveBabyRequest extends BaseRequest<BabyResult> {
    private BabyService babyService = new BabyService();
    private BabyBean baby = new BabyBean();

    public SaveBabyRequest() {
    }

    /**
     * id is an Integer and is stored as given, null included; set these before subscribe.
     */
    public void setBaby(Integer id, String birthday, String sex) {
        baby.setId(id);
        baby.setBirthday(birthday);
        baby.setSex(sex);
    }

    @Override
    protected Observable<BabyResult> createObservable() {
        return babyService.saveBaby(baby);
    }
}
