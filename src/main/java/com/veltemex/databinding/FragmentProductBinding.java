/*
 * Holds the view references for the fragment_product layout: a pull-to-refresh frame, a product
 * RecyclerView and a bottom text view under a RelativeLayout root. It has no variables or
 * expressions, so executeBindings only clears its dirty flag and all content must be set through
 * the public view fields. The static inflate and bind methods create instances, with bind
 * rejecting a view whose tag does not match this layout.
 */
package com.veltemex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltemex.R;
import com.veltemex.ptr.PtrFrameLayout;

public class FragmentProductBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 follow the root in slot 0 and must stay below the 4 the constructor passes
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltemex.R.id.ptr_frame_layout, 1);
        sViewsWithIds.put(com.veltemex.R.id.rv_product, 2);
        sViewsWithIds.put(com.veltemex.R.id.tv_bottom, 3);
    }

    // views
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final TextView tvBottom;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll() narrows it to 0x1 until the
     * first pass clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProductBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are observed, and onFieldChange always returns false, so property
        // changes never mark this binding dirty.
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root came from a bound slot, so only its tag is reset; the three id-only views
        // keep theirs.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[1];
        this.rvProduct = (RecyclerView) bindings[2];
        this.tvBottom = (TextView) bindings[3];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough since executeBindings() binds nothing. It only keeps
            // hasPendingBindings() true until the first pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between an invalidateAll() and the next pass.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Reads and clears the flags and updates no view; clearing is what makes hasPendingBindings()
     * return false afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Creates the binding through DataBindingUtil for fragment_product, adding the view to
        // root when attachToRoot is true.
        return (FragmentProductBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProductBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied.
        return bind(inflater.inflate(R.layout.fragment_product, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentProductBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view that is not a fragment_product root fails here with a RuntimeException.
        if (!"layout/fragment_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProductBinding(bindingComponent, view);
    }
}
