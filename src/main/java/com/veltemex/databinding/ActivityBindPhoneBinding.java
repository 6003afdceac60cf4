/*
 * Holds typed references to the phone and code inputs, the code and bind buttons and the agreement
 * views of an inflated activity_bind_phone tree. bind verifies the root's layout tag before
 * building. The constructor asks mapBindings for a seven-slot array, with the root at slot 0 and
 * the six ids at slots 1 to 6 from sViewsWithIds, and casts each slot to its widget type. No
 * variable exists, so a rebind pass only clears the dirty bit.
 */
package com.veltemex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltemex.R;

/**
 * Binding for activity_bind_phone. No variables are bound; it exposes the phone and code inputs,
 * the code and bind buttons and the agreement views.
 */
public class ActivityBindPhoneBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-to-slot table; the numbers must match the array indexes read in the constructor, for
        // example et_captcha at 6 becoming etCaptcha.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_captcha, 1);
        sViewsWithIds.put(R.id.btn_bind, 2);
        sViewsWithIds.put(R.id.iv_check, 3);
        sViewsWithIds.put(R.id.tv_agreement, 4);
        sViewsWithIds.put(R.id.et_login_phone, 5);
        sViewsWithIds.put(R.id.et_captcha, 6);
    }

    @NonNull
    public final TextView btnCaptcha;
    @NonNull
    public final TextView btnBind;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final EditText etLoginPhone;
    @NonNull
    public final EditText etCaptcha;
    @NonNull
    private final View mboundView0;
    /**
     * All bits set until the constructor's invalidateAll leaves only 0x1, so hasPendingBindings is
     * true from construction on.
     */
    private long mDirtyFlags = -1L;

    public ActivityBindPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots, the root plus the six ids in the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (View) bindings[0];
        // Removes the tag bind checked, so a later bind on this root throws.
        this.mboundView0.setTag(null);
        // Each cast assumes the layout uses that widget type for the id; a different type fails
        // with ClassCastException here.
        this.btnCaptcha = (TextView) bindings[1];
        this.btnBind = (TextView) bindings[2];
        this.ivCheck = (ImageView) bindings[3];
        this.tvAgreement = (TextView) bindings[4];
        this.etLoginPhone = (EditText) bindings[5];
        this.etCaptcha = (EditText) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and ignores the value; nothing in this layout reads a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Also fails when the root has no tag, and the message then shows null.
        if (!"layout/activity_bind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindPhoneBinding(bindingComponent, view);
    }
}
