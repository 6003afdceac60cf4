/*
 * Turns account business-log records into observable row models for data binding. The constructor
 * copies the record's type name, date, amount and status, and fixes the amount's sign prefix and
 * colour once. The status colour and visibility are not stored; they are recomputed from the
 * status code each time the binding reads them. parseFromData maps a whole list of records, one
 * model per record, in input order.
 */
package com.veltemex.model;

import android.databinding.Bindable;
import android.databinding.BaseObservable;
import android.support.v4.content.ContextCompat;

import com.veltemex.BR;
import com.veltemex.VeltemexApplication;
import com.veltemex.R;
import com.veltemex.network.bean.resultbean.AccountBizBean;

import java.util.ArrayList;
import java.util.List;

public class AccountBizViewModel extends BaseObservable {

    private String mRemark;
    private String mTime;
    private String mAmount;
    private String mState;
    /**
     * Holds a resolved colour int, not a resource id; the constructor sets it from the sign of the
     * amount.
     */
    private int mAmountColor;
    private String mStateName;

    public AccountBizViewModel(AccountBizBean data) {
        mRemark = data.getBizLogTypeName();
        mTime = data.getBizDate();
        // The amount text must parse as a float, or Float.valueOf throws NumberFormatException.
        // Zero and negative amounts keep their text, so "-3.00" stays "-3.00" in textColorForm.
        // Positive amounts gain a plus sign, so "12.50" becomes "+12.50" in textColorRed.
        if (Float.valueOf(data.getBizAmount()) <= 0) {
            mAmount = data.getBizAmount();
            mAmountColor = ContextCompat.getColor(VeltemexApplication.getInstance(), R.color.textColorForm);
        } else {
            mAmount = "+" + data.getBizAmount();
            mAmountColor = ContextCompat.getColor(VeltemexApplication.getInstance(), R.color.textColorRed);
        }
        mState = data.getStatusCode();
        mStateName = data.getStatusCodeName();
    }

    @Bindable
    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String remark) {
        mRemark = remark;
        notifyPropertyChanged(BR.remark);
    }

    @Bindable
    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
        notifyPropertyChanged(BR.time);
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
        // Status colour and visibility are both derived from mState, so their bindings are
        // notified here too or bound views would keep stale values.
        notifyPropertyChanged(BR.state);
        notifyPropertyChanged(BR.stateColor);
        notifyPropertyChanged(BR.stateShow);
    }

    @Bindable
    public String getStateName() {
        return mStateName;
    }

    public void setStateName(String stateName) {
        mStateName = stateName;
        notifyPropertyChanged(BR.stateName);
    }

    @Bindable
    public int getStateColor() {
        int color;
        // getState() must not be null, because switching on a null String throws
        // NullPointerException. Only the two withdrawal codes get a real colour; any other code
        // maps to the transparent colour.
        switch (getState()) {
            case "WITHDRAW_ING":
                color = ContextCompat.getColor(VeltemexApplication.getInstance(), R.color.withdrawing);
                break;
            case "WITHDRAW":
                color = ContextCompat.getColor(VeltemexApplication.getInstance(), R.color.withdraw);
                break;
            default:
                color = ContextCompat.getColor(VeltemexApplication.getInstance(), R.color.transparent);
                break;
        }
        return color;
    }

    @Bindable
    public boolean isStateShow() {
        boolean show = false;
        // WITHDRAW_ING and WITHDRAW fall through to WITHDRAW_FAIL, so all three set show to true.
        // Any other code leaves it false, and a null state throws NullPointerException.
        switch (getState()) {
            case "WITHDRAW_ING":
            case "WITHDRAW":
            case "WITHDRAW_FAIL":
                show = true;
            default:
                break;
        }
        return show;
    }

    @Bindable
    public int getAmoutColor() {
        return mAmountColor;
    }

    public void setAmoutColor(int amoutColor) {
        mAmountColor = amoutColor;
        notifyPropertyChanged(BR.amoutColor);
    }

    /**
     * Always returns a new list, never null; a null or empty input gives an empty list.
     */
    public static List<AccountBizViewModel> parseFromData(List<AccountBizBean> data) {
        List<AccountBizViewModel> accountModelList = new ArrayList<>();
        if (data != null && data.size() != 0) {
            for (AccountBizBean bizData : data) {
                accountModelList.add(new AccountBizViewModel(bizData));
            }
        }
        return accountModelList;
    }
}
