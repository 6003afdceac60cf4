/*
 * Maps insurance policy records into observable row models for data binding. The constructor
 * copies every bean field as is, taking the policy name from the bean's product name and the state
 * from its policy status. The status icon is not stored: getStateIcon picks a drawable from the
 * current state on each read, and setState notifies the icon binding along with the state. Two
 * parseFromData overloads build either a single model or a list.
 */
package com.veltemex.model;

import android.databinding.Bindable;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.veltemex.BR;
import com.veltemex.VeltemexApplication;
import com.veltemex.R;
import com.veltemex.network.bean.resultbean.PolicyBean;

import java.util.ArrayList;
import java.util.List;

public class PolicyViewModel extends BaseObservable {

    /**
     * Stored boxed, but getPolicyId unboxes it to int, so reading a null id throws
     * NullPointerException.
     */
    private Integer mPolicyId;
    private String mProductCode;
    private String mPolicyNo;
    private String mPolicyName;
    private String mStartTime;
    private String mEndTime;
    private String mHolderName;
    private String mInsuredName;
    private String mAmount;
    private String mState;

    public PolicyViewModel(PolicyBean data) {
        mPolicyId = data.getPolicyId();
        mPolicyNo = data.getPolicyNo();
        mPolicyName = data.getProductName();
        mState = data.getPolicyStatus();
        mStartTime = data.getStartDate();
        mEndTime = data.getEndDate();
        mHolderName = data.getHolderName();
        mInsuredName = data.getInsuredName();
        mAmount = data.getAmount();
        mProductCode = data.getProductCode();
    }

    public int getPolicyId() {
        return mPolicyId;
    }

    public void setPolicyId(int policyId) {
        mPolicyId = policyId;
    }

    @Bindable
    public String getPolicyNo() {
        return mPolicyNo;
    }

    public void setPolicyNo(String policyNo) {
        mPolicyNo = policyNo;
        notifyPropertyChanged(BR.policyNo);
    }

    @Bindable
    public String getPolicyName() {
        return mPolicyName;
    }

    public void setPolicyName(String policyName) {
        mPolicyName = policyName;
        notifyPropertyChanged(BR.policyName);
    }

    @Bindable
    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
        notifyPropertyChanged(BR.startTime);
    }

    @Bindable
    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        mEndTime = endTime;
        notifyPropertyChanged(BR.endTime);
    }

    @Bindable
    public String getHolderName() {
        return mHolderName;
    }

    public void setHolderName(String holderName) {
        mHolderName = holderName;
        notifyPropertyChanged(BR.holderName);
    }

    @Bindable
    public String getInsuredName() {
        return mInsuredName;
    }

    public void setInsuredName(String insuredName) {
        mInsuredName = insuredName;
        notifyPropertyChanged(BR.insuredName);
    }

    @Bindable
    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        mAmount = amount;
        notifyPropertyChanged(BR.amount);
    }

    @Bindable
    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
        // The icon is derived from mState, so its binding is notified with the state or the view
        // would show the old label.
        notifyPropertyChanged(BR.state);
        notifyPropertyChanged(BR.stateIcon);
    }

    @Bindable
    public Drawable getStateIcon() {
        Drawable drawable;
        // A null state throws NullPointerException. SAFEGUARD maps to policy_label_one, INVALID to
        // policy_label_two and DISABLE to policy_label_three. Any unknown code falls back to
        // policy_label_one, the same drawable as SAFEGUARD.
        switch (getState()) {
            case "SAFEGUARD":
                drawable = ContextCompat.getDrawable(VeltemexApplication.getInstance(), R.drawable.policy_label_one);
                break;
            case "INVALID":
                drawable = ContextCompat.getDrawable(VeltemexApplication.getInstance(), R.drawable.policy_label_two);
                break;
            case "DISABLE":
                drawable = ContextCompat.getDrawable(VeltemexApplication.getInstance(), R.drawable.policy_label_three);
                break;
            default:
                drawable = ContextCompat.getDrawable(VeltemexApplication.getInstance(), R.drawable.policy_label_one);
                break;
        }

        return drawable;
    }


    /**
     * Not bindable, so setProductCode updates the field without notifying any view.
     */
    public String getProductCode() {
        return mProductCode;
    }

    public void setProductCode(String productCode) {
        mProductCode = productCode;
    }

    /**
     * Single-record overload; a null bean throws NullPointerException inside the constructor.
     */
    public static PolicyViewModel parseFromData(PolicyBean data) {
        return new PolicyViewModel(data);
    }


    /**
     * List overload: a null or empty input returns an empty list, never null, and records map one
     * to one in order.
     */
    public static List<PolicyViewModel> parseFromData(List<PolicyBean> data) {
        List<PolicyViewModel> policyViewModelList = new ArrayList<>();
        if (data != null && data.size() != 0) {
            for (PolicyBean policyData : data) {
                policyViewModelList.add(new PolicyViewModel(policyData));
            }
        }
        return policyViewModelList;
    }
}
