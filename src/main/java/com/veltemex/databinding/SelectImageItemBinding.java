/*
 * Binds the item_select_image layout to an ImageViewModel. When its uri is set, firstImage and
 * deleteIcon are visible, secondImage is gone, and the uri goes to BindingAdapters.setImageAdd;
 * when the uri is null, only secondImage is visible. Clicks on the three image views are forwarded
 * with the current model to a SelectImageItemListener: the two images go to onItemClick and the
 * delete icon to onItemRemoved. Setting the model, or a uri change reported by the observed model,
 * ORs a bit into dirtyFlags; executeBindings takes and clears the bits under the lock and redoes
 * visibility and image together. Listeners are attached only on the invalidate pass.
 */
package com.veltemex.databinding;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltemex.BR;
import com.veltemex.R;
import com.veltemex.model.ImageViewModel;
import com.veltemex.view.article.ArticleAddActivity;

public class SelectImageItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There are no id-only views, so all four views are found by binding tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView deleteIcon;
    @Nullable
    private ImageViewModel viewModel;
    @Nullable
    private ArticleAddActivity.SelectImageItemListener listener;
    @Nullable
    private final View.OnClickListener deleteClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener firstClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll() narrows it to 0x8.
     */
    private long dirtyFlags = -1L;

    public SelectImageItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed objects; the model is slot 0.
        super(bindingComponent, root, 1);
        // 4 slots indexed by binding tag number, with the root at 0, so the casts depend on the
        // layout's numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.firstImage = (ImageView) bindings[1];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[2];
        this.secondImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteIcon = (ImageView) bindings[3];
        this.deleteIcon.setTag(null);
        setRootTag(root);
        // listeners
        deleteClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        secondClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        firstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners are created, because the first pass attaches them.
        invalidateAll();
    }

    /**
     * Sets only 0x8, which both masks in executeBindings() contain, so the first pass attaches
     * listeners and sets visibility and image.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the listener bit 0x2, whose pass writes nothing.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.item takes the model and BR.presenter takes the listener. Other ids return false, and
        // a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setViewModel((ImageViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setListener((ArticleAddActivity.SelectImageItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ImageViewModel ViewModel) {
        // Moves the slot 0 observer from the old model to this one, so only this model's uri
        // changes mark the binding dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in the 0xd mask, so a new model, or null, redoes the uri, the image and all
            // three visibilities.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public ImageViewModel getViewModel() {
        return viewModel;
    }

    /**
     * 0x2 is in no mask of executeBindings() (0xd = 0x8 | 0x4 | 0x1), so a new listener rewrites no
     * view. Clicks read this.listener at the moment they happen.
     */
    public void setListener(@Nullable ArticleAddActivity.SelectImageItemListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public ArticleAddActivity.SelectImageItemListener getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ImageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ImageViewModel ViewModel, int fieldId) {
        // BR._all acts like a new model and a uri change sets 0x4. Any other field id returns
        // false, since nothing else in the model is bound.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.uri) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; changes arriving during the writes set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelUriJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int viewModelUriJavaLangObjectNullViewVISIBLEViewGONE = 0;
        com.veltemex.view.article.ArticleAddActivity.SelectImageItemListener listener = this.listener;
        Uri viewModelUri = null;
        com.veltemex.model.ImageViewModel viewModel = this.viewModel;
        // 0xd is 0x8 (invalidate), 0x4 (uri) and 0x1 (model), so any of them redoes all four
        // uri-driven writes together. A null model yields a null uri and is handled exactly like
        // one.
        if ((dirtyFlags & 0xdL) != 0) {

            // read viewModel.uri
            viewModelUri = ((viewModel) != (null)) ? viewModel.getUri() : (null);
            // read viewModel.uri == null
            boolean viewModelUriJavaLangObjectNull = (viewModelUri) == (null);
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelUriJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // read viewModel.uri == null ? GONE : VISIBLE
            viewModelUriJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelUriJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.uri == null ? VISIBLE : GONE
            viewModelUriJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelUriJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only invalidateAll sets 0x8, so listeners are attached on the first pass, not on model
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.firstImage.setOnClickListener(firstClickListener);
            this.secondImage.setOnClickListener(secondClickListener);
            this.deleteIcon.setOnClickListener(deleteClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.firstImage.setVisibility(viewModelUriJavaLangObjectNullViewGONEViewVISIBLE);
            // Receives the uri even when it is null, after the visibility of firstImage has been
            // set.
            com.veltemex.binding.BindingAdapters.setImageAdd(this.firstImage, viewModelUri);
            this.secondImage.setVisibility(viewModelUriJavaLangObjectNullViewVISIBLEViewGONE);
            this.deleteIcon.setVisibility(viewModelUriJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Cases 1 and 2, the first and second image, both call onItemClick; case 3, the delete
            // icon, calls onItemRemoved. Listener and model are read at click time, the model may
            // be null, and with no listener the click is ignored.
            case 1: {
                // com.veltemex.view.article.ArticleAddActivity.SelectImageItemListener.onItemClick(ImageViewModel)
                com.veltemex.view.article.ArticleAddActivity.SelectImageItemListener listener = this.listener;
                com.veltemex.model.ImageViewModel viewModel = this.viewModel;

                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemClick(viewModel);
                }

            }
            break;
            case 2: {
                // com.veltemex.view.article.ArticleAddActivity.SelectImageItemListener.onItemClick(ImageViewModel)
                com.veltemex.view.article.ArticleAddActivity.SelectImageItemListener listener = this.listener;
                com.veltemex.model.ImageViewModel viewModel = this.viewModel;

                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemClick(viewModel);
                }

            }
            break;
            case 3: {
                // com.veltemex.view.article.ArticleAddActivity.SelectImageItemListener.onItemRemoved(ImageViewModel)
                com.veltemex.view.article.ArticleAddActivity.SelectImageItemListener listener = this.listener;
                com.veltemex.model.ImageViewModel viewModel = this.viewModel;

                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemRemoved(viewModel);
                }

            }
            break;
        }
    }
    @NonNull
    public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument form lets DataBindingUtil inflate
        // item_select_image and return this binding.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SelectImageItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_select_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params come from one, then checks the tag through
        // bind.
        return bind(inflater.inflate(R.layout.item_select_image, null, false), bindingComponent);
    }
    @NonNull
    public static SelectImageItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectImageItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws, naming the tag found, when the view is not this layout's root, before the
        // constructor's casts can fail.
        if (!"layout/item_select_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectImageItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel.uri
        flag 3 (0x8L): null
        flags 4, 6 (0x10L, 0x40L): viewModel.uri != null
        flags 5, 7 (0x20L, 0x80L): viewModel.uri == null
    flag mapping end*/
}
