/*
 * Binds the guidance-fragment layout to its root RelativeLayout and two ImageViews, found once by
 * id and kept in fields. The layout has no variables or expressions, so each rebind pass just
 * clears the dirty flags that the constructor and invalidateAll set. The inflate overloads either
 * go through DataBindingUtil or inflate without a parent and then call bind. bind accepts only a
 * root whose layout tag is still present.
 */
package com.veltemex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veltemex.R;

public class FragmentGuidanceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its index in the bindings array. Index 0 is the root, so the two
        // children take 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_guidance, 1);
        sViewsWithIds.put(R.id.btn_enter, 2);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView btnEnter;
    @NonNull
    public final ImageView ivGuidance;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentGuidanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root, the guidance image and the enter button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        btnEnter = (ImageView) bindings[2];
        ivGuidance = (ImageView) bindings[1];
        rootLayout = (RelativeLayout) bindings[0];
        // This removes the layout tag, so bind on this view fails from now on.
        rootLayout.setTag(null);
        // Associates the root view with this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A lock on the instance guards the flags, because the rebind pass and hasPendingBindings
        // can run at different times.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work is clearing the flags, since no expressions exist.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attatchToRoot) {
        return inflate(inflater, root, attatchToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attatchToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches the views to root only when attatchToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_guidance, root, attatchToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent leaves the inflated views detached.
        return bind(inflater.inflate(R.layout.fragment_guidance, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGuidanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGuidanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view other than a fresh root of this layout, such as a child or an already-bound
        // root, throws here.
        if (!"layout/fragment_guidance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentGuidanceBinding(bindingComponent, view);
        }
    }
}
