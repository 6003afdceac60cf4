/*
 * Binds the item_reward_top layout: three text views show settle, unsettled and total settle
 * amounts from an AccountViewModel, and a show flag sets the visibility of three other views. Two
 * click listeners forward taps to a RewardAdapterListener. Setting the model, or an observed
 * property change, ORs bits into dirtyFlags; executeBindings takes and clears them under the lock
 * and writes only views whose mask meets them. The listeners are attached on the invalidate bit,
 * and each click reads the current callback, so the callback can be replaced without rebinding.
 * Instances come from the static inflate and bind methods, which check the root tag.
 */
package com.veltemex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltemex.BR;
import com.veltemex.R;
import com.veltemex.model.AccountViewModel;
import com.veltemex.view.user.MyRewardActivity;

public class RewardTopItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.iv_bg, 9);
        viewsWithIds.put(R.id.tv_text, 10);
        viewsWithIds.put(R.id.iv_reward_bg, 11);
        viewsWithIds.put(R.id.guideline, 12);
        viewsWithIds.put(R.id.line1, 13);
    }

    @NonNull
    public final View headerBackground;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView rewardBgImage;
    @NonNull
    public final View dividerLine;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView totalLabel;
    @NonNull
    public final TextView totalSettleText;
    @NonNull
    public final TextView settleAmountText;
    @NonNull
    public final TextView unSettleAmountText;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final TextView detailButton;
    @Nullable
    private AccountViewModel viewModel;
    @Nullable
    private MyRewardActivity.RewardAdapterListener callback;
    @Nullable
    private final View.OnClickListener detailClickListener;
    @Nullable
    private final View.OnClickListener moreClickListener;

    /**
     * Starts with all bits set; the constructor's invalidateAll() call narrows it to 0x40.
     */
    private long dirtyFlags = -1L;

    public RewardTopItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 14 slots: 0 is the root, 1 to 8 come from binding tags, and 9 to 13 come from the id map
        // above, so each cast depends on both the layout and that map.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.headerBackground = (View) bindings[6];
        this.headerBackground.setTag(null);
        this.iconView = (ImageView) bindings[7];
        this.iconView.setTag(null);
        this.bottomLine = (View) bindings[12];
        this.bgImage = (ImageView) bindings[9];
        this.moreIcon = (ImageView) bindings[1];
        this.moreIcon.setTag(null);
        this.rewardBgImage = (ImageView) bindings[11];
        this.dividerLine = (View) bindings[13];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalLabel = (TextView) bindings[8];
        this.totalLabel.setTag(null);
        this.totalSettleText = (TextView) bindings[5];
        this.totalSettleText.setTag(null);
        this.settleAmountText = (TextView) bindings[2];
        this.settleAmountText.setTag(null);
        this.unSettleAmountText = (TextView) bindings[4];
        this.unSettleAmountText.setTag(null);
        this.textLabel = (TextView) bindings[10];
        this.detailButton = (TextView) bindings[3];
        this.detailButton.setTag(null);
        setRootTag(root);
        // listeners
        detailClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        moreClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Called after the listeners exist, because the first pass attaches them.
        invalidateAll();
    }

    /**
     * Sets only 0x40, which every mask in executeBindings() contains (0x49, 0x61, 0x51, 0x45,
     * 0x40), so the first pass writes all views and attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also true when only the callback bit 0x2 is set, although that pass writes no view.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.item takes the model and BR.presenter takes the callback. Any other id returns false,
        // and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setCallback((MyRewardActivity.RewardAdapterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AccountViewModel ViewModel) {
        // Swaps the slot 0 observer to the new model, so only its changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules a pass. 0x1 is in every read mask, so all three amounts and the visibility are
        // reread.
        super.requestRebind();
    }
    @Nullable
    public AccountViewModel getViewModel() {
        return viewModel;
    }

    /**
     * No mask in executeBindings() contains 0x2, so changing the callback rewrites no view. Clicks
     * read this.callback at the moment they happen.
     */
    public void setCallback(@Nullable MyRewardActivity.RewardAdapterListener Callback) {
        this.callback = Callback;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public MyRewardActivity.RewardAdapterListener getCallback() {
        return callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the model is observed, in slot 0; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AccountViewModel ViewModel, int fieldId) {
        // BR._all acts like a new model. Each named property sets its own bit, and any other field
        // id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.settleAmount) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.unSettleAmount) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.totalSettleAmount) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.show) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that land during the writes set new bits
        // and get a further pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelShowVISIBLEGONE = 0;
        java.lang.String viewModelSettleAmount = null;
        java.lang.String viewModelTotalSettleAmount = null;
        java.lang.String viewModelUnSettleAmount = null;
        com.veltemex.view.user.MyRewardActivity.RewardAdapterListener callback = this.callback;
        com.veltemex.model.AccountViewModel viewModel = this.viewModel;
        // 0x7d is every bit except 0x2, the callback bit. Example: after setCallback alone the
        // bits are 0x2, and 0x2 & 0x7d is 0, so nothing is read. Every write mask also lacks 0x2,
        // so nothing is written either.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {
                // read viewModel.unSettleAmount
                viewModelUnSettleAmount = ((viewModel) != (null)) ? viewModel.getUnSettleAmount() : (null);
            }
            // A null model counts as false, so the three views become GONE and take no space.
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.Show ? VISIBLE : GONE
                viewModelShowVISIBLEGONE = ((((viewModel) != (null)) ? viewModel.isShow() : false)) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                // read viewModel.totalSettleAmount
                viewModelTotalSettleAmount = ((viewModel) != (null)) ? viewModel.getTotalSettleAmount() : (null);
            }
            if ((dirtyFlags & 0x45L) != 0) {
                // read viewModel.settleAmount
                viewModelSettleAmount = ((viewModel) != (null)) ? viewModel.getSettleAmount() : (null);
            }
        }
        // One visibility value drives all three views, so they are always shown or removed
        // together.
        if ((dirtyFlags & 0x61L) != 0) {

            this.headerBackground.setVisibility(viewModelShowVISIBLEGONE);
            this.iconView.setVisibility(viewModelShowVISIBLEGONE);
            this.totalLabel.setVisibility(viewModelShowVISIBLEGONE);
        }
        // Only invalidateAll sets 0x40, so listeners are attached on the first pass and after a
        // later invalidateAll, never on a model change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.moreIcon.setOnClickListener(moreClickListener);
            this.detailButton.setOnClickListener(detailClickListener);
        }
        // Example: a totalSettleAmount change sets 0x10. 0x10 & 0x51 is 0x10, but 0x10 & 0x45 and
        // 0x10 & 0x49 are 0, so only totalSettleText is rewritten.
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalSettleText, viewModelTotalSettleAmount);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.settleAmountText, viewModelSettleAmount);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.unSettleAmountText, viewModelUnSettleAmount);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor: 1 for moreIcon, which
        // calls onRuleClick, and 2 for detailButton, which calls onRewardClick.
        switch(sourceId) {
            case 1: {
                // com.veltemex.view.user.MyRewardActivity.RewardAdapterListener.onRuleClick()
                com.veltemex.view.user.MyRewardActivity.RewardAdapterListener callback = this.callback;

                boolean callbackJavaLangObjectNull = false;
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onRuleClick();
                }

            }
            break;
            case 2: {
                // com.veltemex.view.user.MyRewardActivity.RewardAdapterListener.onRewardClick()
                com.veltemex.view.user.MyRewardActivity.RewardAdapterListener callback = this.callback;

                boolean callbackJavaLangObjectNull = false;
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onRewardClick();
                }

            }
            break;
        }
    }
    @NonNull
    public static RewardTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument form lets DataBindingUtil inflate
        // item_reward_top and return this binding.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RewardTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RewardTopItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_reward_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RewardTopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RewardTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params come from one, then passes the view to bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.item_reward_top, null, false), bindingComponent);
    }
    @NonNull
    public static RewardTopItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RewardTopItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag throws, with the found tag in the
        // message, before any cast in the constructor.
        if (!"layout/item_reward_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RewardTopItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): callback
        flag 2 (0x4L): viewModel.settleAmount
        flag 3 (0x8L): viewModel.unSettleAmount
        flag 4 (0x10L): viewModel.totalSettleAmount
        flag 5 (0x20L): viewModel.show
        flag 6 (0x40L): null
    flag mapping end*/
}
