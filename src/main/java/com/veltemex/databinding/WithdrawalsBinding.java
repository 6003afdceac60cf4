/*
 * Exposes the header, the user and card texts, the amount input and the apply button of an
 * inflated activity_withdrawals tree. bind first checks the root's layout tag. The constructor has
 * mapBindings fill a six-slot array, with the root at 0 and the five ids at 1 to 5 from
 * sViewsWithIds, and casts each slot to its field type. No variable is bound, so a rebind pass
 * only clears the dirty bit.
 */
package com.veltemex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veltemex.R;
import com.veltemex.view.widget.HeadView;

/**
 * Binding for activity_withdrawals. No variables are bound; it exposes the header, the account
 * texts, the amount input and the apply button.
 */
public class WithdrawalsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids to slots; each number must match the index the constructor reads, so money_edit
        // at 4 becomes moneyEdit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.username_text, 2);
        sViewsWithIds.put(R.id.bank_card_text, 3);
        sViewsWithIds.put(R.id.money_edit, 4);
        sViewsWithIds.put(R.id.apply_withdrawals_button, 5);
    }

    @NonNull
    public final HeadView headView;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final TextView bankCardText;
    @NonNull
    public final EditText moneyEdit;
    @NonNull
    public final TextView applyWithdrawalsButton;
    @NonNull
    private final View mboundView0;
    /**
     * All bits set until the constructor's invalidateAll leaves only 0x1 pending.
     */
    private long mDirtyFlags = -1L;

    public WithdrawalsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, the root plus the five ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (View) bindings[0];
        // Removes the tag bind checked, so this root cannot be bound again.
        this.mboundView0.setTag(null);
        this.headView = (HeadView) bindings[1];
        this.usernameText = (TextView) bindings[2];
        this.bankCardText = (TextView) bindings[3];
        this.moneyEdit = (EditText) bindings[4];
        // The apply button is cast to TextView, so the layout's view under that id must be a
        // TextView or a subclass of it.
        this.applyWithdrawalsButton = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value; no view here reads a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static WithdrawalsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for an untagged root too, and the message then shows null.
        if (!"layout/activity_withdrawals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawalsBinding(bindingComponent, view);
    }
}
