/*
 * Binds one home-feed article row from the item_home_article layout to an ArticleViewModel and a
 * HomeFragment.ArticleClickListener. Model notifications and setter calls only record dirty bits
 * and request a rebind. executeBindings then consumes the bits and refreshes just the views whose
 * inputs changed. Row clicks go through one callback that fetches the listener and model at click
 * time, so swapping either needs no re-attachment. The static inflate and bind factories create
 * instances and accept only a view tagged as the root of item_home_article.
 */
package com.veltemex.databinding;

import android.view.View;

import com.veltemex.BR;
import com.veltemex.R;

public class HomeArticleItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two unbound icons, found by id, slots 8 and 9. The bound views fill slots 0
     * through 7 through their tags.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_praise, 8);
        sViewsWithIds.put(R.id.iv_comment, 9);
    }
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout itemLayout;
    @android.support.annotation.NonNull
    private final android.widget.ImageView sharerBadge;
    @android.support.annotation.NonNull
    public final com.veltemex.view.widget.CircleImageView userAvatar;
    @android.support.annotation.NonNull
    public final android.widget.ImageView commentIcon;
    @android.support.annotation.NonNull
    public final android.widget.TextView commentCount;
    @android.support.annotation.NonNull
    public final com.veltemex.view.widget.RoundedImageView cover;
    @android.support.annotation.NonNull
    public final android.widget.TextView userName;
    @android.support.annotation.NonNull
    public final android.widget.TextView praiseCount;
    @android.support.annotation.NonNull
    public final android.widget.ImageView praiseIcon;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;
    // variables
    @android.support.annotation.Nullable
    private com.veltemex.model.ArticleViewModel viewModel;
    @android.support.annotation.Nullable
    private com.veltemex.view.main.HomeFragment.ArticleClickListener listener;
    /**
     * Created once in the constructor and never replaced. A full binding attaches it to the root
     * layout, and each click is routed to _internalCallbackOnClick.
     */
    @android.support.annotation.Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 model replaced or fully changed, 0x2 listener, 0x4 cover, 0x8 sharer, 0x10 title,
     * 0x20 avatar, 0x40 user name, 0x80 praise count, 0x100 comment count, 0x200 everything. The
     * initial all-ones value is replaced by 0x200 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public HomeArticleItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observable slot is reserved, and setViewModel uses it as local field id 0.
        super(bindingComponent, root, 1);
        // Resolves all ten views in a single walk of the tree, bound ones by tag and the icons by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.userAvatar = (com.veltemex.view.widget.CircleImageView) bindings[4];
        // Removes the lookup tag once the view is stored. The id-found icons are left as they are.
        this.userAvatar.setTag(null);
        this.commentIcon = (android.widget.ImageView) bindings[9];
        this.cover = (com.veltemex.view.widget.RoundedImageView) bindings[1];
        this.cover.setTag(null);
        this.praiseIcon = (android.widget.ImageView) bindings[8];
        this.itemLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.sharerBadge = (android.widget.ImageView) bindings[2];
        this.sharerBadge.setTag(null);
        this.commentCount = (android.widget.TextView) bindings[7];
        this.commentCount.setTag(null);
        this.userName = (android.widget.TextView) bindings[5];
        this.userName.setTag(null);
        this.praiseCount = (android.widget.TextView) bindings[6];
        this.praiseCount.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this callback when a click is dispatched.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules a complete first pass so that every view is filled and the row becomes
        // clickable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of OR-ing, because every mask in executeBindings contains 0x200.
            mDirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item and presenter variables belong to this layout. Any other id returns false
        // and changes nothing.
        if (BR.item == variableId) {
            setViewModel((com.veltemex.model.ArticleViewModel) variable);
        } else if (BR.presenter == variableId) {
            setListener((com.veltemex.view.main.HomeFragment.ArticleClickListener) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.veltemex.model.ArticleViewModel viewModel) {
        // Observes this model in slot 0 in place of any earlier one, so its property changes
        // arrive at onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding that BR.item changed before asking for a rebind.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.veltemex.model.ArticleViewModel getViewModel() {
        return viewModel;
    }
    public void setListener(@android.support.annotation.Nullable com.veltemex.view.main.HomeFragment.ArticleClickListener listener) {
        // Sets only bit 0x2, which no view update depends on. The click path reads the listener
        // directly when a click happens.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.veltemex.view.main.HomeFragment.ArticleClickListener getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.veltemex.model.ArticleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.veltemex.model.ArticleViewModel ViewModel, int fieldId) {
        // Maps a model property id to its bit and returns true to request a rebind. BR._all sets
        // 0x1, and every model mask includes that bit. Unknown ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cover) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.sharer) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.userAvatar) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.userName) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.praiseCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.commentCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so concurrent setter bits are not dropped
            // but wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserAvatar = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelSharer = false;
        java.lang.String viewModelPraiseCountJavaLangString = null;
        com.veltemex.view.main.HomeFragment.ArticleClickListener listener = getListener();
        java.lang.String viewModelUserName = null;
        com.veltemex.model.ArticleViewModel viewModel = getViewModel();
        java.lang.String viewModelCover = null;
        // If the model is null, the texts stay null, the badge is hidden with GONE, and both
        // counts show "0".
        int viewModelSharerViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCommentCountJavaLangString = null;

        // Every bit but 0x2 is tested here, so a pure listener change does no model reads.
        if ((dirtyFlags & 0x3fdL) != 0) {

                // Example with a new model: 0x1 & 0x209 is nonzero, and so is 0x1 masked with
                // every mask below, so all properties are read. A lone title change, 0x10, passes
                // only 0x211.
                if ((dirtyFlags & 0x209L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sharer
                        viewModelSharer = viewModel.isSharer();
                    }
                    if(viewModelSharer) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }

                    // read viewModel.sharer ? View.VISIBLE : View.GONE
                    viewModelSharerViewVISIBLEViewGONE = ((viewModelSharer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x221L) != 0 && viewModel != null) {
                    // read viewModel.userAvatar
                    viewModelUserAvatar = viewModel.getUserAvatar();
                }
                if ((dirtyFlags & 0x211L) != 0 && viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                if ((dirtyFlags & 0x241L) != 0 && viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                if ((dirtyFlags & 0x205L) != 0 && viewModel != null) {
                    // read viewModel.cover
                    viewModelCover = viewModel.getCover();
                }
                // A praise count of 5 becomes "5" through String.valueOf, and a null model gives
                // "0".
                if ((dirtyFlags & 0x281L) != 0) {
                    // read viewModel.praiseCount
                    viewModelPraiseCountJavaLangString = java.lang.String.valueOf(viewModel != null ? viewModel.getPraiseCount() : 0);
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.commentCount
                    viewModelCommentCountJavaLangString = java.lang.String.valueOf(viewModel != null ? viewModel.getCommentCount() : 0);
                }
        }
        // The write masks mirror the read masks, so no view receives a value that was not
        // recomputed in this pass.
        if ((dirtyFlags & 0x221L) != 0) {
            com.veltemex.binding.BindingAdapters.setImageAvatar(this.userAvatar, viewModelUserAvatar);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            com.veltemex.binding.BindingAdapters.setImageRound(this.cover, viewModelCover);
        }
        // The click listener is set only on a full rebind and remains in place afterwards, because
        // mCallback1 is fixed.
        if ((dirtyFlags & 0x200L) != 0) {
            this.itemLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            this.sharerBadge.setVisibility(viewModelSharerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, viewModelCommentCountJavaLangString);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserName);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.praiseCount, viewModelPraiseCountJavaLangString);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        com.veltemex.view.main.HomeFragment.ArticleClickListener listener = getListener();
        com.veltemex.model.ArticleViewModel viewModel = getViewModel();
        // The source id is ignored. A missing listener swallows the click, otherwise the listener
        // receives the current model even if it is null.
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(viewModel);
        }
    }
    @android.support.annotation.NonNull
    public static HomeArticleItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static HomeArticleItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil with the item_home_article layout, which returns
        // the binding created for its root.
        return (HomeArticleItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_home_article, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static HomeArticleItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static HomeArticleItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then calls bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.item_home_article, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static HomeArticleItemBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static HomeArticleItemBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException, reporting the tag found, unless the view is the root of an
        // item_home_article inflation.
        if (!"layout/item_home_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeArticleItemBinding(bindingComponent, view);
    }
}
