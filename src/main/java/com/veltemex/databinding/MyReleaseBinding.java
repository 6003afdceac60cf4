/*
 * Binds the activity_my_release layout, whose header, pull-to-refresh frame, footer-capable list
 * and empty-state image and text mirror the policy screen, to typed fields. The static table
 * assigns slots 1 to 5, mapBindings fills a six-slot array with the root in slot 0, and the
 * constructor casts each slot. Both inflate paths and bind go through the root's layout tag check
 * before construction. No variables or observables exist, so the dirty flag merely marks and
 * clears a pending rebind.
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
import com.veltemex.loadmore.RecyclerViewWithFooter;
import com.veltemex.ptr.PtrFrameLayout;
import com.veltemex.view.widget.HeadView;

public class MyReleaseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.ptr_frame_layout, 2);
        // The list slot holds a RecyclerViewWithFooter, so the view in the layout must be that
        // type or the constructor's cast fails.
        sViewsWithIds.put(R.id.rv_my_release, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.tv_empty, 5);
    }

    @NonNull
    public final ImageView emptyView;

    @NonNull
    public final HeadView headView;

    @NonNull
    public final PtrFrameLayout ptrFrameLayout;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerViewWithFooter recyclerViewWithFooter;

    @NonNull
    public final TextView tvEmpty;

    /**
     * All bits set initially; invalidateAll in the constructor then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public MyReleaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Six slots: root 0 plus ids 1 to 5; the count must stay above the highest index in the
        // table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Assignment order differs from slot order; each cast must read the slot its id got in the
        // static block.
        this.emptyView = (ImageView) bindings[4];
        this.headView = (HeadView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the layout tag after mapping so setRootTag can store the binding on the root.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[2];
        this.recyclerViewWithFooter = (RecyclerViewWithFooter) bindings[3];
        this.tvEmpty = (TextView) bindings[5];
        setRootTag(root);
        // Called last, after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Requested outside the lock so scheduling does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and ignored, as the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a concurrent invalidateAll from being lost.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static MyReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates and binds in one step; the cast relies on it returning this class
        // for this layout.
        return ((MyReleaseBinding)DataBindingUtil.inflate(inflater, com.veltemex.R.layout.activity_my_release, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static MyReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given here, so the root is inflated detached before bind checks it.
        return bind(inflater.inflate(com.veltemex.R.layout.activity_my_release, null, false), bindingComponent);
    }
    @NonNull
    public static MyReleaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyReleaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws before the constructor runs.
        if (!"layout/activity_my_release_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyReleaseBinding(bindingComponent, view);
    }
}
