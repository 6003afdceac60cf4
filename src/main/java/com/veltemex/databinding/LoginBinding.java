/*
 * Exposes the logo, text and login button of the activity_login layout as typed fields. The static
 * table assigns each view id a slot, mapBindings fills an array of views in that order, and the
 * constructor casts each slot to its field. Instances come only from the inflate and bind
 * factories, which funnel into the tag check and the constructor. The layout binds no data, so the
 * flag cycle of invalidateAll, hasPendingBindings and executeBindings does nothing beyond marking
 * and clearing a pending rebind.
 */
package com.veltemex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltemex.R;

public class LoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
    }

    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;

    private long mDirtyFlags = -1L;

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Four slots: root at 0, then iv_logo 1, text 2, btn_login 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fields are assigned in a different order from the slots; each must read the slot its id
        // got above, e.g. btnLogin reads 3 though it is set first.
        this.btnLogin = (TextView) bindings[3];
        this.ivLogo = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[2];
        setRootTag(root);
        // Called after every field is set, so the rebind it schedules sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit in use, so it already means everything is dirty.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock so scheduling never runs while holding this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it, since there is nothing to bind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot the library inflates and binds in one call; the cast
        // relies on it returning this class for activity_login.
        return ((LoginBinding)DataBindingUtil.inflate(inflater, com.veltemex.R.layout.activity_login, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent means no layout params are resolved for the root here.
        return bind(inflater.inflate(com.veltemex.R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Same tag rule as every factory above: only a root inflated from activity_login passes.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginBinding(bindingComponent, view);
    }
}
