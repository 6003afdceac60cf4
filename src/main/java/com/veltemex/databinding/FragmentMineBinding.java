/*
 * Connects the fragment_mine layout to a user view model and a click handler. The constructor maps
 * 40 views into slots, creates seven click callbacks and asks for a full rebind. setViewModel,
 * setHandler and property changes from the view model each OR a bit into mDirtyFlags while holding
 * the instance lock, then request a rebind. executeBindings takes and clears those bits and
 * refreshes only the texts, avatar and row visibilities whose masks they hit. Row clicks come back
 * through _internalCallbackOnClick, which forwards them to whatever handler is set when the click
 * happens; the static inflate and bind methods create instances from an inflater or an already
 * inflated view.
 */
package com.veltemex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.veltemex.BR;
import com.veltemex.binding.BindingAdapters;
import com.veltemex.view.widget.CircleImageView;

/**
 * Implementing Listener lets each callback object created in the constructor call back into
 * _internalCallbackOnClick on this binding, passing its own source id.
 */
public class FragmentMineBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots in the bindings array for views that are only looked up by id.
        // These use slots 24 to 39, after the 0 to 23 slots the constructor reads for bound views.
        // Every slot must stay below the 40 the constructor passes to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltemex.R.id.line1, 24);
        sViewsWithIds.put(com.veltemex.R.id.iv_icon_baby, 25);
        sViewsWithIds.put(com.veltemex.R.id.iv_icon_policy, 26);
        sViewsWithIds.put(com.veltemex.R.id.iv_icon_release, 27);
        sViewsWithIds.put(com.veltemex.R.id.iv_icon_reward, 28);
        sViewsWithIds.put(com.veltemex.R.id.iv_icon_forward, 29);
        sViewsWithIds.put(com.veltemex.R.id.iv_icon_reading, 30);
        sViewsWithIds.put(com.veltemex.R.id.iv_icon_transaction, 31);
        sViewsWithIds.put(com.veltemex.R.id.iv_icon_trade_volume, 32);
        sViewsWithIds.put(com.veltemex.R.id.iv_my_invite, 33);
        sViewsWithIds.put(com.veltemex.R.id.view, 34);
        sViewsWithIds.put(com.veltemex.R.id.iv_angel_plan, 35);
        sViewsWithIds.put(com.veltemex.R.id.tv_angel_plan, 36);
        sViewsWithIds.put(com.veltemex.R.id.iv_invite_friend, 37);
        sViewsWithIds.put(com.veltemex.R.id.tv_invite_friend, 38);
        sViewsWithIds.put(com.veltemex.R.id.iv_icon_set_up, 39);
    }

    // views
    @NonNull
    public final android.widget.ImageView ivAngelPlan;
    /**
     * Filled by BindingAdapters.setImageAvatar with the view model's avatar string, or with null
     * when no view model is set.
     */
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final android.widget.ImageView ivIconBaby;
    @NonNull
    public final android.widget.ImageView ivIconForward;
    @NonNull
    public final android.widget.ImageView ivIconPolicy;
    @NonNull
    public final android.widget.ImageView ivIconReading;
    @NonNull
    public final android.widget.ImageView ivIconRelease;
    @NonNull
    public final android.widget.ImageView ivIconReward;
    @NonNull
    public final android.widget.ImageView ivIconSetUp;
    @NonNull
    public final android.widget.ImageView ivIconTradeVolume;
    @NonNull
    public final android.widget.ImageView ivIconTransaction;
    @NonNull
    public final android.widget.ImageView ivInviteFriend;
    @NonNull
    public final android.widget.ImageView ivMyInvite;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.widget.RelativeLayout rlForward;
    @NonNull
    public final android.widget.RelativeLayout rlInvite;
    @NonNull
    public final android.widget.RelativeLayout rlInviteCount;
    @NonNull
    public final android.widget.RelativeLayout rlPolicy;
    @NonNull
    public final android.widget.RelativeLayout rlProfile;
    @NonNull
    public final android.widget.RelativeLayout rlReading;
    @NonNull
    public final android.widget.RelativeLayout rlRelease;
    @NonNull
    public final android.widget.RelativeLayout rlShare;
    @NonNull
    public final android.widget.RelativeLayout rlTradeVolume;
    @NonNull
    public final android.widget.RelativeLayout rlTransaction;
    @NonNull
    public final android.widget.RelativeLayout rlTransactionRecord;
    @NonNull
    public final android.widget.RelativeLayout rlWallet;
    @NonNull
    public final android.widget.TextView tvAngelPlan;
    @NonNull
    public final android.widget.TextView tvInviteFriend;
    // variables
    @Nullable
    private com.veltemex.model.UserViewModel mViewModel;
    /**
     * May stay null; clicks on the seven rows then do nothing, because the dispatcher checks for
     * null before each call.
     */
    @Nullable
    private com.veltemex.view.main.MineFragment.MineActions mHandler;
    /**
     * The layout root, held in slot 0 of the bindings array.
     */
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.TextView tvForward;
    @NonNull
    private final android.widget.TextView tvInviteCount;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    private final android.widget.TextView tvPolicyCount;
    @NonNull
    private final android.widget.TextView tvReading;
    @NonNull
    private final android.widget.TextView tvRewardMoney;
    @NonNull
    private final android.widget.TextView tvReleaseCount;
    @NonNull
    private final android.widget.TextView tvTradeVolume;
    @NonNull
    private final android.widget.TextView tvTransaction;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.view.View viewDivider;
    /**
     * Starts with every bit set. The constructor's invalidateAll() call narrows it to 0x4000, so
     * hasPendingBindings() stays true until an executeBindings() pass clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Each of the seven callbacks holds this binding and a fixed source id, which the dispatcher
     * uses to pick the handler method; they are created once and reused on every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Expects the root of fragment_mine; bind() checks the root's tag before it calls this
     * constructor.
     */
    public FragmentMineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields; only the view model is watched, under
        // local field id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 40 slots: bound views by their layout slot and the
        // id-only views at the positions given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.ivAngelPlan = (android.widget.ImageView) bindings[35];
        this.avatar = (CircleImageView) bindings[3];
        // Views in slots 0 to 23 have their tag reset to null after mapping; views found only by
        // id keep whatever tag they had.
        this.avatar.setTag(null);
        this.ivIconBaby = (android.widget.ImageView) bindings[25];
        this.ivIconForward = (android.widget.ImageView) bindings[29];
        this.ivIconPolicy = (android.widget.ImageView) bindings[26];
        this.ivIconReading = (android.widget.ImageView) bindings[30];
        this.ivIconRelease = (android.widget.ImageView) bindings[27];
        this.ivIconReward = (android.widget.ImageView) bindings[28];
        this.ivIconSetUp = (android.widget.ImageView) bindings[39];
        this.ivIconTradeVolume = (android.widget.ImageView) bindings[32];
        this.ivIconTransaction = (android.widget.ImageView) bindings[31];
        this.ivInviteFriend = (android.widget.ImageView) bindings[37];
        this.ivMyInvite = (android.widget.ImageView) bindings[33];
        this.line1 = (android.view.View) bindings[24];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvForward = (android.widget.TextView) bindings[12];
        this.tvForward.setTag(null);
        this.tvInviteCount = (android.widget.TextView) bindings[20];
        this.tvInviteCount.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[2];
        this.tvPhone.setTag(null);
        this.tvPolicyCount = (android.widget.TextView) bindings[6];
        this.tvPolicyCount.setTag(null);
        this.tvReading = (android.widget.TextView) bindings[14];
        this.tvReading.setTag(null);
        this.tvRewardMoney = (android.widget.TextView) bindings[10];
        this.tvRewardMoney.setTag(null);
        this.tvReleaseCount = (android.widget.TextView) bindings[8];
        this.tvReleaseCount.setTag(null);
        this.tvTradeVolume = (android.widget.TextView) bindings[18];
        this.tvTradeVolume.setTag(null);
        this.tvTransaction = (android.widget.TextView) bindings[16];
        this.tvTransaction.setTag(null);
        this.tvUserName = (android.widget.TextView) bindings[1];
        this.tvUserName.setTag(null);
        this.viewDivider = (android.view.View) bindings[34];
        this.rlForward = (android.widget.RelativeLayout) bindings[11];
        this.rlForward.setTag(null);
        this.rlInvite = (android.widget.RelativeLayout) bindings[5];
        this.rlInvite.setTag(null);
        this.rlInviteCount = (android.widget.RelativeLayout) bindings[17];
        this.rlInviteCount.setTag(null);
        this.rlPolicy = (android.widget.RelativeLayout) bindings[9];
        this.rlPolicy.setTag(null);
        this.rlProfile = (android.widget.RelativeLayout) bindings[4];
        this.rlProfile.setTag(null);
        this.rlReading = (android.widget.RelativeLayout) bindings[13];
        this.rlReading.setTag(null);
        this.rlRelease = (android.widget.RelativeLayout) bindings[22];
        this.rlRelease.setTag(null);
        this.rlShare = (android.widget.RelativeLayout) bindings[21];
        this.rlShare.setTag(null);
        this.rlTradeVolume = (android.widget.RelativeLayout) bindings[7];
        this.rlTradeVolume.setTag(null);
        this.rlTransaction = (android.widget.RelativeLayout) bindings[19];
        this.rlTransaction.setTag(null);
        this.rlTransactionRecord = (android.widget.RelativeLayout) bindings[15];
        this.rlTransactionRecord.setTag(null);
        this.rlWallet = (android.widget.RelativeLayout) bindings[23];
        this.rlWallet.setTag(null);
        this.tvAngelPlan = (android.widget.TextView) bindings[36];
        this.tvInviteFriend = (android.widget.TextView) bindings[38];
        // Stores this binding on the root view so the library can later find the binding from that
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // The seven callbacks must be assigned before any executeBindings() pass. Only a pass with
        // bit 0x4000 attaches them and later passes never attach them again, so a pass that ran
        // while they were null would leave the rows without listeners.
        invalidateAll();
    }

    /**
     * Requests a full rebind. Overwriting instead of OR-ing is enough because 0x4000 is part of
     * every test in executeBindings(). That one bit refreshes every text, the avatar, the
     * visibilities and the click listeners.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this lock, so a flag set while a pass is
        // running is not lost between that pass's read and its reset.
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        // Schedules a pass rather than running one now; executeBindings() runs later and picks up
        // all bits set by then.
        requestRebind();
    }

    /**
     * True while any bit is still waiting for an executeBindings() pass.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock gives a consistent read against setters that OR bits in.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Becomes false only for an id that is neither BR.presenter nor BR.user, telling the
        // caller the variable does not belong to this layout.
        boolean variableSet = true;
        // 22: handler, 48: viewModel
        if (BR.presenter == variableId) {
            // The cast throws ClassCastException if the value has the wrong type; null passes the
            // cast and clears the handler.
            setHandler((com.veltemex.view.main.MineFragment.MineActions) variable);
        } else if (BR.user == variableId) {
            setViewModel((com.veltemex.model.UserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted: registration is dropped, and the next pass shows every text with zero
     * counts or empty values.
     */
    public void setViewModel(@Nullable com.veltemex.model.UserViewModel ViewModel) {
        // Uses local field id 0, the same id that onFieldChange sends to onChangeViewModel.
        updateRegistration(0, ViewModel);
        // Assigned after the registration swap, so later change events for the old model are no
        // longer observed once this field points at the new one.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every per-view mask in executeBindings(), so a new view model, or null,
            // refreshes all view-model-driven views at once.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that the user variable changed; this is separate
        // from the rebind requested next.
        notifyPropertyChanged(BR.user);
        // The rebind runs later, so several setters called in a row lead to a single pass covering
        // all their bits.
        super.requestRebind();
    }

    @Nullable
    public com.veltemex.model.UserViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only bit 0x2 is set, and no mask tested in executeBindings() contains it, so swapping the
     * handler changes no view. The click dispatcher reads mHandler when the click happens, so the
     * new handler takes effect on the next click.
     */
    public void setHandler(@Nullable com.veltemex.view.main.MineFragment.MineActions Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Nullable
    public com.veltemex.view.main.MineFragment.MineActions getHandler() {
        return mHandler;
    }

    /**
     * Returning true tells the base class to request a rebind; false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0 exists, registered by setViewModel, so any other id falls through
            // to false.
            case 0 :
                return onChangeViewModel((com.veltemex.model.UserViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property-change id from the view model into its dirty bit. fieldId 0 marks the whole
     * model (bit 0x1). An id not listed returns false and sets nothing, so unrelated properties
     * cause no rebind. For example, fieldId 51 (userName) sets 0x4, and executeBindings() then
     * refreshes only tvUserName.
     */
    private boolean onChangeViewModel(com.veltemex.model.UserViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Bit 0x1 is in every view's mask, so this refreshes all view-model-driven
                    // views like setting a new model does.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // userName
        else if (fieldId == BR.userName) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // phone
        else if (fieldId == BR.phone) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // avatar
        else if (fieldId == BR.avatar) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // policyCount
        else if (fieldId == BR.policyCount) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // releaseCount
        else if (fieldId == BR.releaseCount) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // share
        else if (fieldId == BR.share) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // rewardMoney
        else if (fieldId == BR.rewardMoney) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // forward
        else if (fieldId == BR.forward) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // readingCount
        else if (fieldId == BR.readingCount) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // transaction
        else if (fieldId == BR.transaction) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // tradeVolume
        else if (fieldId == BR.tradeVolume) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // inviteCount
        else if (fieldId == BR.inviteCount) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Returning false means no bit was set and no rebind is requested.
        return false;
    }

    /**
     * Bits: 0x1 whole model, 0x2 handler, 0x4 userName, 0x8 phone, 0x10 avatar, 0x20 policyCount,
     * 0x40 releaseCount, 0x80 share, 0x100 rewardMoney, 0x200 forward, 0x400 readingCount, 0x800
     * transaction, 0x1000 tradeVolume, 0x2000 inviteCount, 0x4000 full rebind. Each view's mask is
     * 0x4000 | 0x1 | its own bit. For example a phone change sets 0x8; 0x8 & 0x4009 is nonzero, so
     * only getPhone() is read and only tvPhone is set.
     */
    @Override
    protected void executeBindings() {
        // Taking the bits and zeroing them under one lock means changes that arrive during this
        // pass set fresh bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veltemex.view.main.MineFragment.MineActions handler = mHandler;
        // Read once so every getter in this pass uses the same model even if setViewModel runs
        // meanwhile.
        com.veltemex.model.UserViewModel viewModel = mViewModel;
        // Locals stay null or 0 when their block is skipped; the matching apply block uses the
        // same mask, so a skipped value is never written to a view.
        java.lang.String viewModelForwardText = null;
        java.lang.String viewModelTransactionText = null;
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelRewardMoneyText = null;
        java.lang.String viewModelTradeVolumeText = null;
        java.lang.String viewModelInviteCountText = null;
        java.lang.String viewModelPhone = null;
        java.lang.String viewModelPolicyCountText = null;
        java.lang.String viewModelAvatar = null;
        java.lang.String viewModelReleaseCountText = null;
        java.lang.String viewModelReadingCountText = null;
        // shown when the view model is not shared
        int viewModelShareViewGONEViewVISIBLE = 0;
        // shown when the view model is shared
        int viewModelShareViewVISIBLEViewGONE = 0;

        // 0x7ffd is every bit up to 0x4000 except 0x2, so a pass caused only by setHandler reads
        // nothing from the view model.
        if ((dirtyFlags & 0x7ffdL) != 0) {
            // Example: a forward change leaves 0x200; 0x200 & 0x4201 is nonzero, so this text is
            // rebuilt while the other count blocks are skipped.
            if ((dirtyFlags & 0x4201L) != 0) {
                // With no view model the count is 0, so the row still shows the formatted
                // forward_count text instead of going blank.
                int viewModelForward = (viewModel != null) ? viewModel.getForward() : 0;
                viewModelForwardText = tvForward.getResources().getString(com.veltemex.R.string.forward_count, viewModelForward);
            }
            if ((dirtyFlags & 0x4801L) != 0) {
                int viewModelTransaction = (viewModel != null) ? viewModel.getTransaction() : 0;
                viewModelTransactionText = tvTransaction.getResources().getString(com.veltemex.R.string.transaction_count, viewModelTransaction);
            }
            // Unlike the counts, the name stays null without a view model instead of falling back
            // to a default.
            if ((dirtyFlags & 0x4005L) != 0 && viewModel != null) {
                viewModelUserName = viewModel.getUserName();
            }
            if ((dirtyFlags & 0x4101L) != 0) {
                // Reward money is a string, so a missing view model passes null as the format
                // argument rather than 0.
                java.lang.String viewModelRewardMoney = (viewModel != null) ? viewModel.getRewardMoney() : null;
                viewModelRewardMoneyText = tvRewardMoney.getResources().getString(com.veltemex.R.string.trade_volume, viewModelRewardMoney);
            }
            if ((dirtyFlags & 0x5001L) != 0) {
                java.lang.String viewModelTradeVolume = (viewModel != null) ? viewModel.getTradeVolume() : null;
                viewModelTradeVolumeText = tvTradeVolume.getResources().getString(com.veltemex.R.string.trade_volume, viewModelTradeVolume);
            }
            // Mask 0x6001 pairs the inviteCount bit 0x2000 with full rebind and whole-model bits.
            if ((dirtyFlags & 0x6001L) != 0) {
                int viewModelInviteCount = (viewModel != null) ? viewModel.getInviteCount() : 0;
                viewModelInviteCountText = tvInviteCount.getResources().getString(com.veltemex.R.string.invite_count, viewModelInviteCount);
            }
            // Phone follows the same pattern as the name: read only from a non-null model,
            // otherwise left null.
            if ((dirtyFlags & 0x4009L) != 0 && viewModel != null) {
                viewModelPhone = viewModel.getPhone();
            }
            if ((dirtyFlags & 0x4021L) != 0) {
                int viewModelPolicyCount = (viewModel != null) ? viewModel.getPolicyCount() : 0;
                viewModelPolicyCountText = tvPolicyCount.getResources().getString(com.veltemex.R.string.policy_count, viewModelPolicyCount);
            }
            // The avatar string is fetched here but applied after all texts are computed, in the
            // block tested with the same mask 0x4011.
            if ((dirtyFlags & 0x4011L) != 0 && viewModel != null) {
                viewModelAvatar = viewModel.getAvatar();
            }
            // A null model counts as not shared, so the not-shared layout is shown.
            if ((dirtyFlags & 0x4081L) != 0) {
                boolean viewModelShare = false;
                if (viewModel != null) {
                    viewModelShare = viewModel.isShare();
                }
                if ((dirtyFlags & 0x4081L) != 0) {
                    if (viewModelShare) {
                        dirtyFlags |= 0x10000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000L | 0x20000L;
                    }
                }
                // isShare() true gives GONE here and VISIBLE for the other value; false gives the
                // reverse.
                viewModelShareViewVISIBLEViewGONE = viewModelShare ? android.view.View.GONE : android.view.View.VISIBLE;
                viewModelShareViewGONEViewVISIBLE = viewModelShare ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Release count formats through release_count, with 0 when there is no view model.
            if ((dirtyFlags & 0x4041L) != 0) {
                int viewModelReleaseCount = (viewModel != null) ? viewModel.getReleaseCount() : 0;
                viewModelReleaseCountText = tvReleaseCount.getResources().getString(com.veltemex.R.string.release_count, viewModelReleaseCount);
            }
            // Reading count uses the reading_number resource; its mask 0x4401 carries the
            // readingCount bit 0x400.
            if ((dirtyFlags & 0x4401L) != 0) {
                int viewModelReadingCount = (viewModel != null) ? viewModel.getReadingCount() : 0;
                viewModelReadingCountText = tvReading.getResources().getString(com.veltemex.R.string.reading_number, viewModelReadingCount);
            }
        }

        // Runs on a full rebind, a whole-model change or an avatar change, passing null when no
        // model is set.
        if ((dirtyFlags & 0x4011L) != 0) {
            BindingAdapters.setImageAvatar(this.avatar, viewModelAvatar);
        }
        // Each setText below sits behind the same mask that computed its string above, so text and
        // value stay in step.
        if ((dirtyFlags & 0x4101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardMoney, viewModelRewardMoneyText);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvForward, viewModelForwardText);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReading, viewModelReadingCountText);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransaction, viewModelTransactionText);
        }
        // Trade volume text comes from getTradeVolume(), formatted with the trade_volume resource.
        if ((dirtyFlags & 0x5001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeVolume, viewModelTradeVolumeText);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteCount, viewModelInviteCountText);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPolicyCount, viewModelPolicyCountText);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReleaseCount, viewModelReleaseCountText);
        }
        // When isShare() is true, rlShare is hidden and the seven other rows are shown; when false
        // or with no model, rlShare is shown and those seven are hidden.
        if ((dirtyFlags & 0x4081L) != 0) {
            this.rlShare.setVisibility(viewModelShareViewVISIBLEViewGONE);
            this.rlForward.setVisibility(viewModelShareViewGONEViewVISIBLE);
            this.rlRelease.setVisibility(viewModelShareViewGONEViewVISIBLE);
            this.rlTransaction.setVisibility(viewModelShareViewGONEViewVISIBLE);
            this.rlReading.setVisibility(viewModelShareViewGONEViewVISIBLE);
            this.rlPolicy.setVisibility(viewModelShareViewGONEViewVISIBLE);
            this.rlInviteCount.setVisibility(viewModelShareViewGONEViewVISIBLE);
            this.rlTransactionRecord.setVisibility(viewModelShareViewGONEViewVISIBLE);
        }
        // Listener wiring depends on no variable, so only the full-rebind bit attaches it;
        // rlForward, rlReading, rlTransaction, rlInviteCount and rlTransactionRecord get no
        // listener here.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.rlShare.setOnClickListener(mCallback5);
            this.rlProfile.setOnClickListener(mCallback1);
            this.rlRelease.setOnClickListener(mCallback6);
            this.rlInvite.setOnClickListener(mCallback2);
            this.rlTradeVolume.setOnClickListener(mCallback3);
            this.rlPolicy.setOnClickListener(mCallback4);
            this.rlWallet.setOnClickListener(mCallback7);
        }
        // Mask 0x4005 pairs the userName bit 0x4 with full and whole-model bits; with no model the
        // name text is set to null.
        if ((dirtyFlags & 0x4005L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelUserName);
        }
        // Runs when 0x8 (phone), 0x1 or 0x4000 is set.
        if ((dirtyFlags & 0x4009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelPhone);
        }
    }

    // Dispatches the click callbacks created in the constructor by their source id.
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Source ids match the rows they were attached to: 1 rlProfile to openBaby, 2 rlInvite
        // to openPolicy, 3 rlTradeVolume to openRelease, 4 rlPolicy to openReward, 5 rlShare
        // to openSharer, 6 rlRelease to openInvite, 7 rlWallet to openSetUp. Any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // Copies the field once so the null check and the call use the same reference even
                // if setHandler runs in between.
                com.veltemex.view.main.MineFragment.MineActions handler = mHandler;
                if (handler != null) {
                    handler.openBaby();
                }
                break;
            }
            case 2: {
                com.veltemex.view.main.MineFragment.MineActions handler = mHandler;
                if (handler != null) {
                    handler.openPolicy();
                }
                break;
            }
            case 3: {
                com.veltemex.view.main.MineFragment.MineActions handler = mHandler;
                if (handler != null) {
                    handler.openRelease();
                }
                break;
            }
            case 4: {
                com.veltemex.view.main.MineFragment.MineActions handler = mHandler;
                if (handler != null) {
                    handler.openReward();
                }
                break;
            }
            case 5: {
                com.veltemex.view.main.MineFragment.MineActions handler = mHandler;
                if (handler != null) {
                    handler.openSharer();
                }
                break;
            }
            case 6: {
                com.veltemex.view.main.MineFragment.MineActions handler = mHandler;
                if (handler != null) {
                    handler.openInvite();
                }
                break;
            }
            case 7: {
                com.veltemex.view.main.MineFragment.MineActions handler = mHandler;
                if (handler != null) {
                    handler.openSetUp();
                }
                break;
            }
        }
    }
    /**
     * Uses the library's default binding component.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_mine through DataBindingUtil, which builds the binding for that layout;
     * attachToRoot decides whether the view is added to root.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMineBinding)android.databinding.DataBindingUtil.inflate(inflater, com.veltemex.R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout params from the XML are not applied; the
     * caller adds the view itself.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.veltemex.R.layout.fragment_mine, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root inflated from fragment_mine carries this tag; any other view, or one whose
        // tag was changed, fails here with a RuntimeException.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}
