/*
 * Binds the image-pager page layout: a root RelativeLayout and a single PhotoView, found once and
 * exposed as fields. Nothing is bound by expression, so the dirty flags are the only state, and
 * they are set on construction and cleared by each rebind pass. The inflate overloads all reach
 * DataBindingUtil.inflate or the tag-checking bind.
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
import android.widget.RelativeLayout;

import com.veltemex.R;

import uk.co.senab.photoview.PhotoView;

public class FragmentImagePagerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The PhotoView takes slot 1, because slot 0 of the bindings array is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
    }

    /**
     * With every bit set, the binding reads as pending until the first rebind clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final PhotoView ivImage;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentImagePagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root and the PhotoView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        ivImage = (PhotoView) bindings[1];
        rootLayout = (RelativeLayout) bindings[0];
        // This removes the tag that bind checks, so the same view cannot be bound twice.
        rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, whose only effect is to clear the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock guards the flags, which this method, hasPendingBindings and
        // executeBindings all touch.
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
        // Any id is accepted and reported as handled, but nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, this always declines to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attatchToRoot) {
        return inflate(inflater, root, attatchToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attatchToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root receives the views only when attatchToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_image_pager, root, attatchToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the page views are returned unattached.
        return bind(inflater.inflate(R.layout.fragment_image_pager, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentImagePagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentImagePagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A child view, or a root whose tag an earlier binding cleared, fails this check and
        // throws.
        if (!"layout/fragment_image_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentImagePagerBinding(bindingComponent, view);
        }
    }
}
