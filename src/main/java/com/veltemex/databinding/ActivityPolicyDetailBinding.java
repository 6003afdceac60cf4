/*
 * Binds a PolicyViewModel to six text views of activity_policy_detail and exposes every view with
 * an id as a final field. A caller supplies the model through setPolicyViewModel, or through
 * setVariable with BR.item. The binding then listens for the model's property changes, turns each
 * one into a bit in mDirtyFlags and schedules a rebind. executeBindings takes the bits under the
 * lock, calls only the getters whose bits are set and writes the matching texts. One changed
 * property therefore touches one view, except that start and end time feed a single formatted
 * string.
 */
package com.veltemex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltemex.BR;
import com.veltemex.R;
import com.veltemex.model.PolicyViewModel;
import com.veltemex.view.widget.HeadView;

public class ActivityPolicyDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views listed here get slots 7 to 16. Slots 1 to 6 hold the six text views that
     * executeBindings writes, and slot 0 holds the root, which gives 17 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.label0, 10);
        sViewsWithIds.put(R.id.label1, 11);
        sViewsWithIds.put(R.id.label2, 12);
        sViewsWithIds.put(R.id.label3, 13);
        sViewsWithIds.put(R.id.label4, 14);
        sViewsWithIds.put(R.id.bottom_view, 15);
        sViewsWithIds.put(R.id.btn_product_detail, 16);
    }
    @NonNull
    public final View bottomView;
    @NonNull
    public final TextView btnProductDetail;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final TextView label0;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final View line1;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView holderName;
    @NonNull
    public final TextView insuredName;
    @NonNull
    public final TextView policyName;
    @NonNull
    public final TextView policyNo;
    @NonNull
    public final TextView policyTime;
    @NonNull
    public final View view;
    @Nullable
    private PolicyViewModel policyViewModel;
    /**
     * Bit layout: 0x1 means the model was replaced or reported all properties changed. The
     * property bits are 0x2 policyName, 0x4 policyNo, 0x8 holderName, 0x10 insuredName, 0x20
     * amount, 0x40 startTime and 0x80 endTime, and 0x100 means invalidateAll. The start value -1
     * sets every bit until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    /**
     * The flags are snapshotted and cleared inside the lock, so a change that arrives during the
     * pass sets fresh bits for the next pass. Each text's mask is its own bit plus 0x1 and 0x100,
     * so replacing the model or invalidating refreshes every text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String policyViewModelPolicyNo = null;
        java.lang.String policyViewModelPolicyName = null;
        java.lang.String stringValueOfPolicyTimeAndRStringPolicyTimeAndPolicyViewModelStartTimeAndPolicyViewModelEndTime = null;
        java.lang.String policyViewModelAmount = null;
        // The field is read once, so the whole pass works on one model even if setPolicyViewModel
        // runs meanwhile.
        PolicyViewModel policyViewModel = this.policyViewModel;
        java.lang.String policyViewModelInsuredName = null;
        java.lang.String policyViewModelHolderName = null;
        java.lang.String policyViewModelStartTime = null;
        java.lang.String policyViewModelEndTime = null;

        // 0x1ff is the union of all nine bits; when none is set, no getter is called.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x1c1 is 0x100, 0x80, 0x40 and 0x1. Example: if only endTime changed, dirtyFlags is
            // 0x80. Then 0x80 & 0x1c1 is non-zero, so both times are read again, while 0x80 &
            // 0x105 is zero, so policyNo keeps its text.
            if ((dirtyFlags & 0x1c1L) != 0) {

                    if (policyViewModel != null) {
                        // read policyViewModel.startTime
                        policyViewModelStartTime = policyViewModel.getStartTime();
                        // read policyViewModel.endTime
                        policyViewModelEndTime = policyViewModel.getEndTime();
                    }


                    // Both times go into one array that getString uses as its format arguments.
                    // With a null model both are null and are still passed to the format, so the
                    // view gets the resource text rather than null.
                    java.lang.Object[] policyTimeAndRStringPolicyTimeAndPolicyViewModelStartTimeAndPolicyViewModelEndTime = new java.lang.Object[]{policyViewModelStartTime, policyViewModelEndTime};
                    stringValueOfPolicyTimeAndRStringPolicyTimeAndPolicyViewModelStartTimeAndPolicyViewModelEndTime = policyTime.getResources().getString(com.veltemex.R.string.policy_time, policyTimeAndRStringPolicyTimeAndPolicyViewModelStartTimeAndPolicyViewModelEndTime);
            }

            // 0x105 is 0x100, 0x4 and 0x1, so policyNo is read only when its own bit, the model
            // bit or the invalidate bit is set.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (policyViewModel != null) {
                        // read policyViewModel.policyNo
                        policyViewModelPolicyNo = policyViewModel.getPolicyNo();
                    }
            }

            if ((dirtyFlags & 0x103L) != 0) {

                    if (policyViewModel != null) {
                        // read policyViewModel.policyName
                        policyViewModelPolicyName = policyViewModel.getPolicyName();
                    }
            }

            if ((dirtyFlags & 0x111L) != 0) {

                    if (policyViewModel != null) {
                        // read policyViewModel.insuredName
                        policyViewModelInsuredName = policyViewModel.getInsuredName();
                    }
            }

            if ((dirtyFlags & 0x121L) != 0) {

                    if (policyViewModel != null) {
                        // read policyViewModel.amount
                        policyViewModelAmount = policyViewModel.getAmount();
                    }
            }

            if ((dirtyFlags & 0x109L) != 0) {

                    if (policyViewModel != null) {
                        // read policyViewModel.holderName
                        policyViewModelHolderName = policyViewModel.getHolderName();
                    }
            }
        }
        // The write phase repeats each mask from the read phase, so a view is set only when its
        // value was just read. With a null model, null is passed to every text whose mask matched.
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.amount, policyViewModelAmount);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.holderName, policyViewModelHolderName);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.insuredName, policyViewModelInsuredName);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            TextViewBindingAdapter.setText(this.policyName, policyViewModelPolicyName);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.policyNo, policyViewModelPolicyNo);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {

            TextViewBindingAdapter.setText(this.policyTime, stringValueOfPolicyTimeAndRStringPolicyTimeAndPolicyViewModelStartTimeAndPolicyViewModelEndTime);
        }
    }
    /**
     * Assigns 0x100 instead of adding it. That is enough because 0x100 is part of every mask in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Only BR.item is recognised, and any other id returns false with nothing stored. The value is
     * cast to PolicyViewModel, so a value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setPolicyViewModel((PolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the change listener for local field 0 from the old model to the new
     * one, so a replaced model no longer marks this binding dirty. Bit 0x1 then makes the next
     * pass read all six texts from the new model. notifyPropertyChanged tells observers of this
     * binding that its item changed.
     */
    public void setPolicyViewModel(@Nullable PolicyViewModel policyViewModel) {
        updateRegistration(0, policyViewModel);
        this.policyViewModel = policyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public PolicyViewModel getPolicyViewModel() {
        return policyViewModel;
    }

    /**
     * Local field 0 is the model registered in setPolicyViewModel. A true result lets the base
     * class schedule a rebind, while false leaves the change ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePolicyViewModel((PolicyViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its dirty bit. BR._all sets 0x1, which refreshes every text just as a
     * new model does. An id not listed returns false and sets no bit, so no rebind follows.
     */
    private boolean onChangePolicyViewModel(PolicyViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.policyName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.policyNo) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.holderName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.insuredName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.amount) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.startTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.endTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * super gets 1 as the count of observed local fields, matching slot 0 used for the model. The
     * root and the six bound text views have their tags cleared after mapping. invalidateAll then
     * sets 0x100 and schedules the first pass.
     */
    public ActivityPolicyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.bottomView = (View) bindings[15];
        this.btnProductDetail = (TextView) bindings[16];
        this.headView = (HeadView) bindings[7];
        this.label0 = (TextView) bindings[10];
        this.label1 = (TextView) bindings[11];
        this.label2 = (TextView) bindings[12];
        this.label3 = (TextView) bindings[13];
        this.label4 = (TextView) bindings[14];
        this.line1 = (View) bindings[9];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amount = (TextView) bindings[5];
        this.amount.setTag(null);
        this.holderName = (TextView) bindings[3];
        this.holderName.setTag(null);
        this.insuredName = (TextView) bindings[4];
        this.insuredName.setTag(null);
        this.policyName = (TextView) bindings[1];
        this.policyName.setTag(null);
        this.policyNo = (TextView) bindings[2];
        this.policyNo.setTag(null);
        this.policyTime = (TextView) bindings[6];
        this.policyTime.setTag(null);
        this.view = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPolicyDetailBinding) DataBindingUtil.inflate(inflater, com.veltemex.R.layout.activity_policy_detail, root, attachToRoot, bindingComponent
        );
    }
    @NonNull
    public static ActivityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and binds directly, skipping the DataBindingUtil lookup that the
     * four-argument overload uses.
     */
    @NonNull
    public static ActivityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.veltemex.R.layout.activity_policy_detail, null, false), bindingComponent);
    }


    @NonNull
    public static ActivityPolicyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view carrying this layout's marker tag is accepted, so the slot casts in the
     * constructor meet the expected view types. Any other tag throws a RuntimeException naming the
     * tag found.
     */
    @NonNull
    public static ActivityPolicyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_policy_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPolicyDetailBinding(bindingComponent, view
        );
    }
}
