/*
 * Binds one product list row. Title, content and a formatted minimum amount go into text views,
 * and the cover value is handed to BindingAdapters.setImageRound for the rounded image. A tap on
 * the action text is sent, with the current view model, to a click listener. The setters and the
 * view model's property callbacks only add bits to dirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the bits and writes only the views whose inputs
 * changed. Instances come from inflate or bind, which require the item_product root tag.
 */
package com.veltemex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import com.veltemex.BR;
import com.veltemex.R;
import com.veltemex.binding.BindingAdapters;
import com.veltemex.model.ProductViewModel;
import com.veltemex.view.main.ProductFragment;

public class ProductItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views are found by id rather than by binding tag: R.id.view in slot 6 (lineView),
        // R.id.line1 in slot 7 (divider) and R.id.bottom_view in slot 8 (bottomView).
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.bottom_view, 8);
    }
    // views
    @NonNull
    public final android.view.View bottomView;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final com.veltemex.view.widget.RoundedImageView coverImage;
    @NonNull
    public final android.view.View divider;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView minMoneyText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView lineView;
    // variables
    @Nullable
    private ProductViewModel viewModel;
    @Nullable
    private ProductFragment.ProductClickListener clickListener;
    /**
     * Bit layout: 0x1 means the view model was replaced or all its properties changed, 0x2
     * clickListener, 0x4 title, 0x8 cover, 0x10 minMoney, 0x20 content and 0x40 a full rebind.
     * invalidateAll overwrites the initial all-ones value.
     */
    private long dirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public ProductItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull    android.view.View root) {
        // The 1 reserves one observed-field slot, used for the view model.
        super(bindingComponent, root, 1);
        // There are 9 view slots: the root and five tagged views in 0 to 5, and the three
        // id-located views in 6 to 8.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // bottomView, divider and lineView are found by id and carry no binding tag, so their tags
        // are not cleared.
        this.bottomView = (android.view.View) bindings[8];
        this.actionText = (android.widget.TextView) bindings[5];
        this.actionText.setTag(null);
        this.coverImage = (com.veltemex.view.widget.RoundedImageView) bindings[2];
        this.coverImage.setTag(null);
        this.divider = (android.view.View) bindings[7];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.minMoneyText = (android.widget.TextView) bindings[3];
        this.minMoneyText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.lineView = (android.widget.ImageView) bindings[6];
        setRootTag(root);
        // listeners
        this.callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every view mask, so assigning it covers any pending partial bits.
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
     * BR.item sets the view model and BR.presenter the click listener. Other ids return false, and
     * a value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        // viewModel
        if (BR.item == variableId) {
            setViewModel((com.veltemex.model.ProductViewModel) variable);
        }
        // clickListener
        else if (BR.presenter == variableId) {
            setClickListener((com.veltemex.view.main.ProductFragment.ProductClickListener) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable ProductViewModel viewModel) {
        // Moves the property observer from any previous view model to this one, or removes it when
        // this one is null.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in every data mask, so a new view model rewrites title, cover, amount and
            // content.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public ProductViewModel getViewModel() {
        return viewModel;
    }
    public void setClickListener(@Nullable ProductFragment.ProductClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // The listener bit is in no view mask, because the listener is read only when the
            // action text is tapped.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public ProductFragment.ProductClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Local field 0 is the observed view model. Returning true marks the binding dirty so a rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.veltemex.model.ProductViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the view model
    private boolean onChangeViewModel(com.veltemex.model.ProductViewModel ViewModel, int fieldId) {
        // BR._all is handled like a new view model and refreshes every view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.minMoney) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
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
            // Copying and clearing the bits in one locked step keeps changes made during this pass
            // for a following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.veltemex.model.ProductViewModel viewModel = this.viewModel;
        java.lang.String viewModelMinMoney = null;
        java.lang.String minMoneyTextAndroidStringProductMinMoneyViewModelMinMoney;
        com.veltemex.view.main.ProductFragment.ProductClickListener clickListener = this.clickListener;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelContent;
        java.lang.String viewModelCover = null;

        // 0x7d covers every data bit but not the listener bit 0x2, so a listener-only change skips
        // all reads.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // 0x49 is 0x40|0x8|0x1. A cover change (0x8) passes this test but fails 0x45, 0x51 and
            // 0x61, so only the image is rebound.
            if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                // read viewModel.cover
                viewModelCover = viewModel.getCover();
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.minMoney
                    viewModelMinMoney = viewModel.getMinMoney();
                }
                // The amount is formatted into R.string.product_min_money. With no view model the
                // argument is null, and the string is still built and set.
                minMoneyTextAndroidStringProductMinMoneyViewModelMinMoney = minMoneyText.getResources().getString(R.string.product_min_money, viewModelMinMoney);
            } else {
                minMoneyTextAndroidStringProductMinMoneyViewModelMinMoney = null;
            }
            if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                // read viewModel.content
                viewModelContent = viewModel.getContent();
            } else {
                viewModelContent = null;
            }
        } else {
            // These nulls are never written, because every view update below is guarded by the
            // same mask that chose the read.
            minMoneyTextAndroidStringProductMinMoneyViewModelMinMoney = null;
            viewModelContent = null;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelContent);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // With no view model, null is passed on to setImageRound.
            BindingAdapters.setImageRound(this.coverImage, viewModelCover);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.minMoneyText, minMoneyTextAndroidStringProductMinMoneyViewModelMinMoney);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached to actionText only, not to the row root, and only on a full
            // rebind. It reads the listener and view model at tap time, so it never needs
            // reattaching.
            this.actionText.setOnClickListener(callback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        ProductFragment.ProductClickListener clickListener = this.clickListener;
        // viewModel
        com.veltemex.model.ProductViewModel viewModel = this.viewModel;



        // With no listener the tap is ignored. The view model is passed as it is and may be null.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onItemClick(viewModel);
        }
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull  android.view.LayoutInflater inflater, @Nullable  android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductItemBinding inflate(@NonNull  android.view.LayoutInflater inflater, @Nullable  android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_product under the given parent and returns the binding for
        // its root.
        return (ProductItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.veltemex.R.layout.item_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check and binding in bind.
        return bind(inflater.inflate(com.veltemex.R.layout.item_product, null, false), bindingComponent);
    }
    @NonNull
    public static ProductItemBinding bind(@NonNull  android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductItemBinding bind(@NonNull  android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be this layout's marker string. Any other view, or one with no tag,
        // throws RuntimeException before a binding is built.
        if (!"layout/item_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductItemBinding(bindingComponent, view);
    }

}
