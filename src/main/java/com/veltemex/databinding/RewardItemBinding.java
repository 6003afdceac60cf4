/*
 * Keeps the five views of the item_reward layout and fills its four text views from an
 * AccountBizViewModel: time, remark, amount with its colour, and a state label with its text and
 * visibility. Setting the model, or a property change reported by the observed model, ORs a bit
 * into dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the lock, then rereads and rewrites only the views whose mask meets them. The model is observed
 * in slot 0, so its changes arrive in onFieldChange with localFieldId 0. Instances are built by
 * the static inflate and bind methods, which check the root view's tag first.
 */
package com.veltemex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltemex.BR;
import com.veltemex.R;
import com.veltemex.model.AccountBizViewModel;

public class RewardItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Both are null, so there are no included layouts and no views found by id alone. mapBindings
     * therefore locates all five views through their binding tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView stateText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView remarkText;
    @Nullable
    private AccountBizViewModel bizViewModel;

    /**
     * Starts as -1, with every bit set, so everything counts as changed until the constructor's
     * invalidateAll() call narrows it to 0x80.
     */
    private long dirtyFlags = -1L;

    public RewardItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed objects; slot 0 is the model registered in setViewModel.
        super(bindingComponent, root, 1);
        // Returns 5 slots indexed by each view's binding tag number, with the root at 0, so the
        // casts below rely on that numbering in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each binding tag is cleared once its view is found; setRootTag then links this binding
        // to the root view.
        this.rootLayout.setTag(null);
        this.stateText = (TextView) bindings[4];
        this.stateText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.remarkText = (TextView) bindings[1];
        this.remarkText.setTag(null);
        setRootTag(root);
        // Called last so every view field is assigned before the first pass is requested.
        invalidateAll();
    }

    /**
     * Sets only the 0x80 bit. Every mask in executeBindings() includes 0x80, so this forces each
     * view to be written once.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means some dirty bit is set, between a change and the executeBindings pass that
        // clears it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but BR.item, so callers know the variable was not taken. A
        // non-null value of another type under BR.item throws ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setViewModel((AccountBizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is part of every mask in executeBindings(), so a new model, or null, re-reads all six
     * values. A null model yields null strings, colour 0 and GONE.
     */
    public void setViewModel(@Nullable AccountBizViewModel ViewModel) {
        // Moves the slot 0 observer off the previous model and onto this one, so the old model's
        // later changes no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.bizViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Only schedules executeBindings. Setters called before that pass runs are handled
        // together, since their bits accumulate.
        super.requestRebind();
    }
    @Nullable
    public AccountBizViewModel getViewModel() {
        return bizViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId reports no change and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AccountBizViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AccountBizViewModel ViewModel, int fieldId) {
        // BR._all sets the same bit as a new model, so every value is reread. Each named property
        // sets its own bit, and any other field id returns false so nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.remark) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.time) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.amount) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.amoutColor) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.stateShow) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.stateName) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change arriving while the views are
        // written sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelRemark = null;
        java.lang.String viewModelStateName = null;
        int viewModelAmoutColor = 0;
        java.lang.String viewModelAmount = null;
        java.lang.String viewModelTime = null;
        int viewModelStateShowVISIBLEGONE = 0;

        com.veltemex.model.AccountBizViewModel viewModel = bizViewModel;
        // 0xff covers all eight bits, so any pending bit enters the read block.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the property's own bit plus 0x1 (model) and 0x80 (invalidate). Example:
            // a remark change sets 0x2; 0x2 & 0x85 is 0, so time is skipped, while 0x2 & 0x83 is
            // 0x2, so only remark is read and written.
            if ((dirtyFlags & 0x85L) != 0) {
                // read viewModel.time
                viewModelTime = ((viewModel) != (null)) ? viewModel.getTime() : (null);
            }
            if ((dirtyFlags & 0x83L) != 0) {
                // read viewModel.remark
                viewModelRemark = ((viewModel) != (null)) ? viewModel.getRemark() : (null);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.stateName
                viewModelStateName = ((viewModel) != (null)) ? viewModel.getStateName() : (null);
            }
            if ((dirtyFlags & 0x91L) != 0) {
                // read viewModel.amoutColor
                viewModelAmoutColor = ((viewModel) != (null)) ? viewModel.getAmoutColor() : 0;
            }
            // A null model counts as false, so stateText becomes GONE and takes no space in the
            // layout.
            if ((dirtyFlags & 0xa1L) != 0) {
                // read viewModel.StateShow ? VISIBLE : GONE
                viewModelStateShowVISIBLEGONE = ((((viewModel) != (null)) ? viewModel.isStateShow() : false)) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x89L) != 0) {
                // read viewModel.amount
                viewModelAmount = ((viewModel) != (null)) ? viewModel.getAmount() : (null);
            }
        }
        // Each write repeats its read mask, so a view is written only in a pass that also read its
        // value. A local still at its default is written only when the read itself produced that
        // default.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.stateText.setVisibility(viewModelStateShowVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, viewModelStateName);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelAmount);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.amountText.setTextColor(viewModelAmoutColor);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTime);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, viewModelRemark);
        }
    }
    /**
     * Uses the default binding component. The four-argument form hands the item_reward layout to
     * DataBindingUtil, which inflates it and returns this binding.
     */
    @NonNull
    public static RewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RewardItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_reward, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RewardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from one, then goes through
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.item_reward, null, false), bindingComponent);
    }
    @NonNull
    public static RewardItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RewardItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws, naming the tag found, when the view's tag is not this layout's root tag, so a
        // view from another layout never reaches the casts in the constructor.
        if (!"layout/item_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RewardItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.remark
        flag 2 (0x4L): viewModel.time
        flag 3 (0x8L): viewModel.amount
        flag 4 (0x10L): viewModel.amoutColor
        flag 5 (0x20L): viewModel.stateShow
        flag 6 (0x40L): viewModel.stateName
        flag 7 (0x80L): null
    flag mapping end*/
}
