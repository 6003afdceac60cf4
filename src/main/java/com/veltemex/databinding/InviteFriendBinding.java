/*
 * Gives typed access to the header and web view of the activity_invite_friend layout. The static
 * id table tells mapBindings which array slot each view fills, and the constructor casts those
 * slots into final fields. The inflate and bind factories are the ways to get an instance, and
 * both end in the constructor. Nothing is bound to data, so the dirty flag only records whether a
 * rebind is pending, and executeBindings only clears it.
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
import android.webkit.WebView;

import com.veltemex.R;
import com.veltemex.view.widget.HeadView;

public class InviteFriendBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }

    @NonNull
    public final HeadView headView;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final WebView webView;

    /**
     * Starts with every bit set, so the binding reports pending work from construction until the
     * first executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public InviteFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // The size must be at least one more than the highest index in sViewsWithIds, or
        // mapBindings would write past the array: root 0, head_view 1, webView 2 gives 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag the root carried for bind's check, so setRootTag below can store
        // this binding on the root instead.
        this.rootLayout.setTag(null);
        this.webView = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, because the layout declares no variables.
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
        // Reads and clears the flag in one locked step, so an invalidateAll racing with this pass
        // sets the bit again afterwards rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((InviteFriendBinding)DataBindingUtil.inflate(inflater, com.veltemex.R.layout.activity_invite_friend, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.veltemex.R.layout.activity_invite_friend, null, false), bindingComponent);
    }
    @NonNull
    public static InviteFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InviteFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails here, and the message then prints "null"; a root from another
        // layout shows its own tag.
        if (!"layout/activity_invite_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InviteFriendBinding(bindingComponent, view);
    }
}
