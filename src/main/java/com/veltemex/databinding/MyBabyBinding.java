/*
 * Binds the activity_my_baby layout, whose header plus gender and birthday rows are each a
 * RelativeLayout holding an ImageView and a TextView, to typed fields. The static table gives the
 * seven ids slots 1 to 7 in pairs of row, image and text, mapBindings fills an eight-slot array
 * with the root at 0, and the constructor casts each slot. The inflate overloads and bind all pass
 * the root through the layout tag check before construction. With no data bound, invalidateAll and
 * executeBindings only set and clear a single pending bit.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltemex.R;
import com.veltemex.view.widget.HeadView;

public class MyBabyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.head_view, 1);
        // Gender row takes slots 2 to 4, birthday row 5 to 7; each row's container comes before
        // its image and text.
        sViewsWithIds.put(R.id.rl_baby_gender, 2);
        sViewsWithIds.put(R.id.iv_entry_gender, 3);
        sViewsWithIds.put(R.id.tv_baby_gender, 4);
        sViewsWithIds.put(R.id.rl_baby_birthday, 5);
        sViewsWithIds.put(R.id.iv_entry_birthday, 6);
        sViewsWithIds.put(R.id.tv_baby_birthday, 7);
    }

    @NonNull
    public final HeadView headView;

    @NonNull
    public final ImageView ivEntryBirthday;

    @NonNull
    public final ImageView ivEntryGender;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RelativeLayout rlBabyBirthday;

    @NonNull
    public final RelativeLayout rlBabyGender;

    @NonNull
    public final TextView tvBabyBirthday;

    @NonNull
    public final TextView tvBabyGender;

    /**
     * All bits set at start, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MyBabyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Eight slots for seven ids plus the root; adding an id with index 8 would need this count
        // raised to 9.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.headView = (HeadView) bindings[1];
        // Fields are set alphabetically, not by slot: ivEntryBirthday reads 6 and ivEntryGender
        // reads 3.
        this.ivEntryBirthday = (ImageView) bindings[6];
        this.ivEntryGender = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Frees the root's tag after mapping so setRootTag can put this binding there.
        this.rootLayout.setTag(null);
        this.rlBabyBirthday = (RelativeLayout) bindings[5];
        // Each row container and its children come from separate slots, so any of them can be
        // reached directly without looking up children.
        this.rlBabyGender = (RelativeLayout) bindings[2];
        this.tvBabyBirthday = (TextView) bindings[7];
        this.tvBabyGender = (TextView) bindings[4];
        setRootTag(root);
        // Last step, once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduled after the lock is released.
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
        // Always true and nothing stored, as the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag value is read but nothing depends on it; clearing is what ends the pending
            // state.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static MyBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the library returns this class for activity_my_baby.
        return ((MyBabyBinding)DataBindingUtil.inflate(inflater, com.veltemex.R.layout.activity_my_baby, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static MyBabyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated detached and then checked by bind.
        return bind(inflater.inflate(com.veltemex.R.layout.activity_my_baby, null, false), bindingComponent);
    }
    @NonNull
    public static MyBabyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyBabyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any root whose tag differs, so a view from another layout can't be wrapped by
        // mistake.
        if (!"layout/activity_my_baby_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyBabyBinding(bindingComponent, view);
    }
}
