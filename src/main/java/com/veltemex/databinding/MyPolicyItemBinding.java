/*
 * Binds one policy list row. The view model's name, start and end time, and state icon are copied
 * into two text views and an image view, and a tap on the row is sent to a click handler together
 * with the current view model. The setters and property-change callbacks only add bits to
 * dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Instances come from the static inflate and bind factories,
 * which require a root view carrying this layout's tag.
 */
package com.veltemex.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import com.veltemex.BR;
import com.veltemex.R;
import com.veltemex.model.PolicyViewModel;
import com.veltemex.view.user.MyPolicyActivity;

public class MyPolicyItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 4 of the bindings array is filled by finding the view with id R.id.view, which
        // becomes divider. The other slots are found through binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView stateIcon;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.view.View divider;
    // variables
    @Nullable
    private PolicyViewModel viewModel;
    @Nullable
    private MyPolicyActivity.PolicyItemClickListener handler;
    /**
     * Bit layout: 0x1 means the view model was replaced or all its properties changed, 0x2 the
     * handler, 0x4 policyName, 0x8 startTime, 0x10 endTime, 0x20 stateIcon and 0x40 a full rebind.
     * The starting value of all ones is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public MyPolicyItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull    android.view.View root) {
        // The 1 reserves one observed-field slot, which updateRegistration(0, ...) uses for the
        // view model.
        super(bindingComponent, root, 1);
        // The 5 is the number of view slots. Tagged views fill slots 0 to 3, and the divider
        // located by id fills slot 4.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing a tag removes the binding marker once the view has been mapped. divider has no
        // binding tag, so its tag is left alone.
        this.rootLayout.setTag(null);
        this.stateIcon = (android.widget.ImageView) bindings[3];
        this.stateIcon.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.divider = (android.view.View) bindings[4];
        setRootTag(root);
        // listeners
        this.callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Setting the full-rebind bit makes the first executeBindings fill every view and attach
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x40 is in every view's mask, so any
                // pending partial bits are already covered.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Routes generic variable ids to the typed setters: BR.item goes to the view model and
     * BR.presenter to the handler. Any other id returns false, so the caller knows the id was not
     * consumed. A value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        // viewModel
        if (BR.item == variableId) {
            setViewModel((com.veltemex.model.PolicyViewModel) variable);
        }
        // handler
        else if (BR.presenter == variableId) {
            setHandler((com.veltemex.view.user.MyPolicyActivity.PolicyItemClickListener) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable PolicyViewModel viewModel) {
        // Moves the property-change observer from the previous view model to this one, or drops it
        // when this one is null, so later property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in all data masks, so a new view model refreshes name, time and icon
            // together.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public PolicyViewModel getViewModel() {
        return viewModel;
    }
    public void setHandler(@Nullable MyPolicyActivity.PolicyItemClickListener handler) {
        this.handler = handler;
        synchronized(this) {
            // The handler bit is in no view mask. The handler is read only when the row is
            // clicked, so this rebind changes no views.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public MyPolicyActivity.PolicyItemClickListener getHandler() {
        return handler;
    }

    /**
     * The base class calls this when the observed view model in slot 0 fires a change. Returning
     * true marks the binding dirty so that a rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.veltemex.model.PolicyViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the view model
    private boolean onChangeViewModel(com.veltemex.model.PolicyViewModel ViewModel, int fieldId) {
        // BR._all means every property changed, so it is handled the same way as swapping in a new
        // view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.policyName) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.startTime) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.endTime) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.stateIcon) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property is not shown in this row, so it returns false and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step matters. Changes that arrive
            // while views are being updated set fresh bits and get their own pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.veltemex.model.PolicyViewModel viewModel = this.viewModel;
        com.veltemex.view.user.MyPolicyActivity.PolicyItemClickListener handler = this.handler;
        java.lang.String viewModelStartTime = null;
        java.lang.String viewModelEndTime = null;
        java.lang.String timeTimeTextAndroidStringPolicyTimeViewModelStartTimeViewModelEndTime;
        Drawable viewModelStateIcon;
        java.lang.String viewModelPolicyName;

        // 0x7d covers every data bit (0x1, 0x4, 0x8, 0x10, 0x20, 0x40) but not the handler bit
        // 0x2, so a handler-only change skips all reads.
        if ((dirtyFlags & 0x7dL) != 0) {
            // 0x59 is 0x40|0x10|0x8|0x1. For example, a startTime change gives flags 0x8, and 0x8
            // & 0x59 is 0x8, so the time string is rebuilt. Meanwhile 0x8 & 0x45 and 0x8 & 0x61
            // are zero, so name and icon are left untouched.
            if ((dirtyFlags & 0x59L) != 0) {
                if (viewModel != null) {
                    // read viewModel.startTime
                    viewModelStartTime = viewModel.getStartTime();
                    // read viewModel.endTime
                    viewModelEndTime = viewModel.getEndTime();
                }
                // Both times are formatted into R.string.policy_time. With no view model both
                // arguments are null, and the string is still built and set.
                timeTimeTextAndroidStringPolicyTimeViewModelStartTimeViewModelEndTime = timeText.getResources().getString(R.string.policy_time, viewModelStartTime, viewModelEndTime);
            } else {
                timeTimeTextAndroidStringPolicyTimeViewModelStartTimeViewModelEndTime = null;
            }
            if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                // read viewModel.policyName
                viewModelPolicyName = viewModel.getPolicyName();
            } else {
                viewModelPolicyName = null;
            }
            if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                // read viewModel.stateIcon
                viewModelStateIcon = viewModel.getStateIcon();
            } else {
                viewModelStateIcon = null;
            }
        } else {
            // The nulls here and in the inner else branches are never applied, because each view
            // write below is guarded by the same mask that chose the read.
            viewModelStateIcon = null;
            timeTimeTextAndroidStringPolicyTimeViewModelStartTimeViewModelEndTime = null;
            viewModelPolicyName = null;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached only on a full rebind. It reads the handler and view model
            // at click time, so later changes to either need no reattachment.
            this.rootLayout.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stateIcon, viewModelStateIcon);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTimeTextAndroidStringPolicyTimeViewModelStartTimeViewModelEndTime);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelPolicyName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // viewModel
        com.veltemex.model.PolicyViewModel viewModel = this.viewModel;
        // handler
        com.veltemex.view.user.MyPolicyActivity.PolicyItemClickListener handler = this.handler;



        // With no handler the tap is ignored. The view model is passed as it is and may be null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onItemClick(viewModel);
        }
    }

    @NonNull
    public static MyPolicyItemBinding inflate(@NonNull  android.view.LayoutInflater inflater, @Nullable  android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyPolicyItemBinding inflate(@NonNull  android.view.LayoutInflater inflater, @Nullable  android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_my_policy under the given parent and returns the binding
        // for its root.
        return (MyPolicyItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.veltemex.R.layout.item_my_policy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyPolicyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyPolicyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and binds the new root through bind.
        return bind(inflater.inflate(com.veltemex.R.layout.item_my_policy, null, false), bindingComponent);
    }
    @NonNull
    public static MyPolicyItemBinding bind(@NonNull  android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyPolicyItemBinding bind(@NonNull  android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be this layout's marker string. Any other view, or one with no tag,
        // throws RuntimeException before a binding is built.
        if (!"layout/item_my_policy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyPolicyItemBinding(bindingComponent, view);
    }

}
