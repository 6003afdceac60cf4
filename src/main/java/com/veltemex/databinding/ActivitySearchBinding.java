/*
 * Exposes the views of activity_search as final fields on a binding with a ConstraintLayout root.
 * They include an ImageButton, a ClearEditText, several TextViews and ImageViews, a PtrFrameLayout
 * and a RecyclerViewWithFooter. Construction maps ten slots once. The binding has no variables, so
 * its dirty flag only tracks the first scheduled pass, and callers work with these views directly
 * through the fields.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltemex.R;
import com.veltemex.loadmore.RecyclerViewWithFooter;
import com.veltemex.ptr.PtrFrameLayout;
import com.veltemex.view.widget.ClearEditText;

public class ActivitySearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine view ids take slots 1 to 9 and the root takes slot 0, matching the size 10 given to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_left, 1);
        sViewsWithIds.put(R.id.background_search, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.btn_search, 5);
        sViewsWithIds.put(R.id.ptr_frame_layout, 6);
        sViewsWithIds.put(R.id.rv_search, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
        sViewsWithIds.put(R.id.tv_empty, 9);
    }
    @NonNull
    public final TextView backgroundSearch;
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final ClearEditText etSearch;
    @NonNull
    public final ImageButton ivLeft;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerViewWithFooter rvSearch;
    @NonNull
    public final TextView tvEmpty;
    /**
     * Starts as -1. The constructor's invalidateAll sets 0x1 and executeBindings resets it to 0;
     * these are the only values this flag takes.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock the writers use, so it sees either the value before a
     * pass or the cleared one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Passing 0 to super declares no observed fields, which matches onFieldChange returning false.
     * Each cast must match the view type at its slot, for example slot 6 a PtrFrameLayout and slot
     * 7 a RecyclerViewWithFooter; a mismatch throws ClassCastException here.
     */
    public ActivitySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.backgroundSearch = (TextView) bindings[2];
        this.btnSearch = (TextView) bindings[5];
        this.emptyView = (ImageView) bindings[8];
        this.etSearch = (ClearEditText) bindings[4];
        this.ivLeft = (ImageButton) bindings[1];
        this.ivSearch = (ImageView) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[6];
        this.rvSearch = (RecyclerViewWithFooter) bindings[7];
        this.tvEmpty = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Supplies the default component from DataBindingUtil; the four-argument overload does the
     * inflation.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchBinding) DataBindingUtil.inflate(inflater, com.veltemex.R.layout.activity_search, root, attachToRoot, bindingComponent
        );
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent, the layout parameters declared on the layout's root are not applied for
     * any container. The view is then passed straight to bind.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.veltemex.R.layout.activity_search, null, false), bindingComponent);
    }


    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag test keeps a view from another layout from being mapped into these slots. The
     * exception message includes the tag actually found.
     */
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view
        );
    }
}
