/*
 * Binds one released-article list row. The view model's title, time, state icon and praise,
 * comment and share counts are written to text and image views. Its show flag hides or shows the
 * six count texts and icons as a group. Setting the view model or changing any observed property
 * only adds bits to dirtyFlags and requests a rebind. executeBindings then snapshots and clears
 * the bits and touches only the views whose inputs changed. The row has no click handling.
 * Instances are made through inflate or bind, which require the item_my_release root tag.
 */
package com.veltemex.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import com.veltemex.BR;
import com.veltemex.R;
import com.veltemex.model.ArticleViewModel;

public class MyReleaseItemBinding extends android.databinding.ViewDataBinding  {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the view with id R.id.view is found by id, in slot 10 as dividerView. Slots 0 to 9
        // come from binding tags in the layout.
        sViewsWithIds.put(R.id.view, 10);
    }
    // views
    @NonNull
    public final android.widget.ImageView iconOne;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.ImageView iconTwo;
    @NonNull
    public final android.widget.ImageView iconThree;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView praiseText;
    @NonNull
    public final android.widget.TextView shareText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View dividerView;
    // variables
    @Nullable
    private ArticleViewModel viewModel;
    /**
     * Bit layout: 0x1 means the view model was replaced or all its properties changed, 0x2
     * stateIcon, 0x4 title, 0x8 time, 0x10 show, 0x20 praiseCount, 0x40 commentCount, 0x80
     * shareCount and 0x100 a full rebind. invalidateAll overwrites the initial all-ones value.
     */
    private long dirtyFlags = -1L;

    public MyReleaseItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull    android.view.View root) {
        // The 1 reserves the single observed-field slot that setViewModel registers the view model
        // in.
        super(bindingComponent, root, 1);
        // There are 11 view slots: the root in 0, ten tagged views in 1 to 9, and the id-located
        // divider in 10.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.iconOne = (android.widget.ImageView) bindings[6];
        this.iconOne.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.iconTwo = (android.widget.ImageView) bindings[4];
        this.iconTwo.setTag(null);
        this.iconThree = (android.widget.ImageView) bindings[8];
        this.iconThree.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[7];
        this.countText.setTag(null);
        this.praiseText = (android.widget.TextView) bindings[5];
        this.praiseText.setTag(null);
        this.shareText = (android.widget.TextView) bindings[9];
        this.shareText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        // dividerView is located by id and has no binding tag, so unlike the other views its tag
        // is not cleared.
        this.dividerView = (android.view.View) bindings[10];
        setRootTag(root);
        // Schedules the first full bind, which writes every text, drawable and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every view mask below, so this alone rewrites the whole row.
                dirtyFlags = 0x100L;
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
     * Only BR.item is accepted. Any other id returns false and leaves the binding unchanged, and a
     * value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        // viewModel
        if (BR.item == variableId) {
            setViewModel((com.veltemex.model.ArticleViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable ArticleViewModel viewModel) {
        // Moves the property observer from any earlier view model to this one, so its property
        // changes arrive in onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in every mask, so replacing the view model rewrites all views, including
            // visibility.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public ArticleViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Local field 0 is the observed view model. A true result marks the binding dirty so a rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.veltemex.model.ArticleViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the view model
    private boolean onChangeViewModel(com.veltemex.model.ArticleViewModel ViewModel, int fieldId) {
        // BR._all is treated like a new view model and refreshes everything.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.stateIcon) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.time) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.show) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.praiseCount) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.commentCount) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.shareCount) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other property is not displayed here, so it returns false and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Changes made during this pass set
            // new bits and trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The locals start at defaults, so a missing view model yields null title, time and
        // drawable, "0" for each count, and GONE visibility.
        java.lang.String viewModelPraiseCountAndroidStringValueOfViewModelPraiseCount = null;
        java.lang.String viewModelTime = null;
        java.lang.String viewModelCommentCountAndroidStringValueOfViewModelCommentCount = null;
        boolean viewModelShow = false;
        java.lang.String viewModelShareCountAndroidStringValueOfViewModelShareCount = null;
        java.lang.String viewModelTitle = null;
        int viewModelVISIBLEVIEWGONE = 0;
        Drawable viewModelStateIcon = null;
        com.veltemex.model.ArticleViewModel viewModel = this.viewModel;

        // 0x1ff covers all nine tracked bits, so any pending change enters the reads.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
                // read viewModel.time
                viewModelTime = viewModel.getTime();
            }
            if ((dirtyFlags & 0x105L) != 0 && viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // The mask 0x103 pairs stateIcon with view model replacement and full rebind. The
            // drawable it reads is later shown in coverImage.
            if ((dirtyFlags & 0x103L) != 0 && viewModel != null) {
                // read viewModel.stateIcon
                viewModelStateIcon = viewModel.getStateIcon();
            }
            // 0x121 is 0x100|0x20|0x1. For example, praiseCount changing to 12 sets only 0x20, so
            // just this branch and the praiseText write run, giving "12". A null view model gives
            // "0".
            if ((dirtyFlags & 0x121L) != 0) {
                // read String.valueOf(viewModel.praiseCount)
                viewModelPraiseCountAndroidStringValueOfViewModelPraiseCount = java.lang.String.valueOf(viewModel != null ? viewModel.getPraiseCount() : 0);
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    // read viewModel.show
                    viewModelShow = viewModel.isShow();
                }
            if((dirtyFlags & 0x111L) != 0) {
                if(viewModelShow) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read viewModel.show ? View.VISIBLE : View.GONE
                viewModelVISIBLEVIEWGONE = ((viewModelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x141 pairs commentCount with the shared bits. The result goes into countText.
            if ((dirtyFlags & 0x141L) != 0) {
                // read String.valueOf(viewModel.commentCount)
                viewModelCommentCountAndroidStringValueOfViewModelCommentCount = java.lang.String.valueOf(viewModel != null ? viewModel.getCommentCount() : 0);
            }
            if ((dirtyFlags & 0x181L) != 0) {
                // read String.valueOf(viewModel.shareCount)
                viewModelShareCountAndroidStringValueOfViewModelShareCount = java.lang.String.valueOf(viewModel != null ? viewModel.getShareCount() : 0);
            }
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // The same visibility goes to all six count texts and icons, so they appear and
            // disappear together.
            this.countText.setVisibility(viewModelVISIBLEVIEWGONE);
            this.iconOne.setVisibility(viewModelVISIBLEVIEWGONE);
            this.iconThree.setVisibility(viewModelVISIBLEVIEWGONE);
            this.iconTwo.setVisibility(viewModelVISIBLEVIEWGONE);
            this.praiseText.setVisibility(viewModelVISIBLEVIEWGONE);
            this.shareText.setVisibility(viewModelVISIBLEVIEWGONE);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // The state icon drawable, not a separate cover value, goes into coverImage.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.coverImage, viewModelStateIcon);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // countText shows the comment count, as the matching mask 0x141 shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelCommentCountAndroidStringValueOfViewModelCommentCount);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.praiseText, viewModelPraiseCountAndroidStringValueOfViewModelPraiseCount);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shareText, viewModelShareCountAndroidStringValueOfViewModelShareCount);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTime);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

    @NonNull
    public static MyReleaseItemBinding inflate(@NonNull  android.view.LayoutInflater inflater, @Nullable  android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyReleaseItemBinding inflate(@NonNull  android.view.LayoutInflater inflater, @Nullable  android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_my_release under the given parent and returns the binding
        // for its root.
        return (MyReleaseItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.veltemex.R.layout.item_my_release, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyReleaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyReleaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check and binding in bind.
        return bind(inflater.inflate(com.veltemex.R.layout.item_my_release, null, false), bindingComponent);
    }
    @NonNull
    public static MyReleaseItemBinding bind(@NonNull  android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyReleaseItemBinding bind(@NonNull  android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be this layout's marker string. Any other view, or one with no tag,
        // throws RuntimeException before a binding is built.
        if (!"layout/item_my_release_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyReleaseItemBinding(bindingComponent, view);
    }

}
