/*
 * Holds typed references to the activity_operational views: a HeadView, a WebView and a
 * ProgressBar under a LinearLayout root. Every inflate and bind overload ends in the constructor,
 * which maps the view tree once and stores each child in a final field. The binding has no
 * variable and observes no field, so its dirty flag only records whether the first scheduled pass
 * has run.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.veltemex.R;
import com.veltemex.view.widget.HeadView;

public class ActivityOperationalBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's view id to its slot in the array that mapBindings returns. Slot 0 holds
     * the root, so the highest slot is 3 and the array size passed in the constructor is 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.webView_progress, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }
    @NonNull
    public final HeadView headView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x1, and any
     * non-zero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;

    /**
     * Takes and clears the flags under the lock and binds nothing, so after one pass
     * hasPendingBindings returns false.
     */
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

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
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
     * super receives 0 observed fields and mapBindings fills four slots. The root's own tag, the
     * one bind() checks, is cleared after mapping. setRootTag links this binding to the root, and
     * invalidateAll schedules the first pass.
     */
    public ActivityOperationalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView = (WebView) bindings[3];
        this.progressBar = (ProgressBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityOperationalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil picks the binding class from the layout id, and the result is cast to this
     * class. When attachToRoot is true, the new view is added to root.
     */
    @NonNull
    public static ActivityOperationalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOperationalBinding) DataBindingUtil.inflate(inflater, com.veltemex.R.layout.activity_operational, root, attachToRoot, bindingComponent
        );
    }
    @NonNull
    public static ActivityOperationalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOperationalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.veltemex.R.layout.activity_operational, null, false), bindingComponent);
    }


    @NonNull
    public static ActivityOperationalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals this layout's marker string. Any other tag, null
     * included, throws a RuntimeException before any slot is mapped.
     */
    @NonNull
    public static ActivityOperationalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_operational_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOperationalBinding(bindingComponent, view
        );
    }
}
