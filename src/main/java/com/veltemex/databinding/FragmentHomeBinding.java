/*
 * Binds the home-fragment layout: the root RelativeLayout plus a search row, its text, an add
 * icon, a PtrFrameLayout and a RecyclerViewWithFooter, each found once by id. With no variables,
 * the binding only tracks whether a rebind is pending, and the rebind pass clears the flags
 * without touching the views. All inflate paths end in DataBindingUtil.inflate or in bind. bind
 * insists that the root still carries this layout's tag before it builds the binding.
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
import android.widget.TextView;

import com.veltemex.R;
import com.veltemex.loadmore.RecyclerViewWithFooter;
import com.veltemex.ptr.PtrFrameLayout;

public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets its slot in the bindings array, in order from 1. Slot 0 is reserved for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.iv_add, 3);
        sViewsWithIds.put(R.id.ptr_frame_layout, 4);
        sViewsWithIds.put(R.id.rv_home, 5);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final ImageView ivAdd;
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerViewWithFooter rvHome;
    @NonNull
    public final TextView tvSearch;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus the five ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ivAdd = (ImageView) bindings[3];
        rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag means a later bind on this view throws. setRootTag then records
        // this binding on the root.
        rootLayout.setTag(null);
        ptrFrameLayout = (PtrFrameLayout) bindings[4];
        rlSearch = (RelativeLayout) bindings[1];
        rvHome = (RecyclerViewWithFooter) bindings[5];
        tvSearch = (TextView) bindings[2];

        setRootTag(root);
        // The first rebind only resets the flags, because executeBindings has nothing else to do.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the instance lock by this method,
        // hasPendingBindings and executeBindings.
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
        // Returns true for any id, but the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Marks the binding clean; no view is updated.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attatchToRoot) {
        return inflate(inflater, root, attatchToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attatchToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The views join root only when attatchToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attatchToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The views are inflated with no parent, so the layout root's params are not resolved
        // against one.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the untouched root of this layout has this tag. A root bound earlier had its tag
        // cleared by the constructor and fails this check.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentHomeBinding(bindingComponent, view);
        }
    }
}
