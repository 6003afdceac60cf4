/*
 * Gives typed access to the activity_my_reward layout: a header, a pull-to-refresh frame and a
 * footer-capable list. Unlike the sibling screens, the header comes last in the id table, so it
 * fills slot 3 while the frame and list take 1 and 2. mapBindings fills a four-slot array with the
 * root at 0, and the constructor casts each slot. Instances come from the inflate and bind
 * factories, which check the root's layout tag first. Nothing is bound to data, so the dirty flag
 * only tracks a pending rebind.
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

import com.veltemex.R;
import com.veltemex.loadmore.RecyclerViewWithFooter;
import com.veltemex.ptr.PtrFrameLayout;
import com.veltemex.view.widget.HeadView;

public class MyRewardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.ptr_frame_layout, 1);
        sViewsWithIds.put(R.id.rv_my_reward, 2);
        // The header's slot here is 3, not 1; code copied from sibling bindings must not assume a
        // fixed slot for head_view.
        sViewsWithIds.put(R.id.head_view, 3);
    }

    @NonNull
    public final HeadView headView;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final PtrFrameLayout ptrFrameLayout;

    @NonNull
    public final RecyclerViewWithFooter recyclerView;

    /**
     * Every bit set at start, so the binding reports pending work until the first pass.
     */
    private long mDirtyFlags = -1L;

    public MyRewardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Four slots: root 0, ptr_frame_layout 1, rv_my_reward 2, head_view 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Reads slot 3 to match the table; slot 1 here holds the refresh frame and would fail this
        // cast.
        this.headView = (HeadView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tag is cleared after mapping so setRootTag can use it for the binding.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[1];
        // The field named recyclerView holds the RecyclerViewWithFooter from slot 2.
        this.recyclerView = (RecyclerViewWithFooter) bindings[2];
        setRootTag(root);
        // Called after all fields are set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit stands for the whole binding.
            mDirtyFlags = 0x1L;
        }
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
        // Returns true for any id and stores nothing.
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
            // The pass only clears the flag; there is nothing to apply.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static MyRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((MyRewardBinding)DataBindingUtil.inflate(inflater, com.veltemex.R.layout.activity_my_reward, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static MyRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(com.veltemex.R.layout.activity_my_reward, null, false), bindingComponent);
    }
    @NonNull
    public static MyRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyRewardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this exact tag is accepted; anything else, including a view with no
        // tag, throws.
        if (!"layout/activity_my_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyRewardBinding(bindingComponent, view);
    }
}
