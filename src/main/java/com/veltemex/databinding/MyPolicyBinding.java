/*
 * Exposes the activity_my_policy layout as typed fields: a header, a pull-to-refresh frame
 * wrapping a RecyclerView, and an empty-state image and text. The id table assigns five slots,
 * mapBindings fills a six-slot array with the root at 0, and the constructor casts each slot to
 * its field. Callers get instances through the inflate and bind factories, which run the layout
 * tag check before the constructor. No data is bound, so the dirty flag only marks a pending
 * rebind that executeBindings clears.
 */
package com.veltemex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltemex.R;
import com.veltemex.ptr.PtrFrameLayout;
import com.veltemex.view.widget.HeadView;

public class MyPolicyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.ptr_frame_layout, 2);
        // The list id maps to the field named recyclerView, so renaming the id does not change the
        // field name.
        sViewsWithIds.put(R.id.rv_my_policy, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        // Empty-state image and text get the last two slots, 4 and 5.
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
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Starts with all bits set so the binding reads as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public MyPolicyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Six slots: root 0, head_view 1, ptr_frame_layout 2, rv_my_policy 3, empty_view 4,
        // tv_empty 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // emptyView is an ImageView read from slot 4; a different view type there would fail this
        // cast.
        this.emptyView = (ImageView) bindings[4];
        this.headView = (HeadView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag only after mapBindings, which needs it while walking the tree.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.tvEmpty = (TextView) bindings[5];
        setRootTag(root);
        // Runs after all fields are set, so the scheduled rebind never sees a half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit in use, so this marks the whole binding dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id; nothing is stored.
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
            // Clearing is the only effect of the pass, since there are no bindings to apply.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static MyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates and binds in one library call, honouring root and attachToRoot.
        return ((MyPolicyBinding)DataBindingUtil.inflate(inflater, com.veltemex.R.layout.activity_my_policy, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static MyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and then passes through bind's tag check.
        return bind(inflater.inflate(com.veltemex.R.layout.activity_my_policy, null, false), bindingComponent);
    }
    @NonNull
    public static MyPolicyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyPolicyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check rejects roots from other layouts, and null tags too, before any cast runs.
        if (!"layout/activity_my_policy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyPolicyBinding(bindingComponent, view);
    }
}
