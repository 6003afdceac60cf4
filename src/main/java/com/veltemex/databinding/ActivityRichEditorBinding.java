/*
 * Holds final references to the ten ImageButtons, the RichEditor and the preview TextView of
 * activity_richeditor, all under a LinearLayout root. The single-inflater overloads inflate and
 * then call bind(View, DataBindingComponent), while the parent-aware ones go through
 * DataBindingUtil. Either way the constructor maps the thirteen view slots once. No expressions
 * are bound, so the dirty flag only records whether the scheduled first pass has run.
 */
package com.veltemex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltemex.R;

import jp.wasabeef.richeditor.RichEditor;

public class ActivityRichEditorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve view ids take slots 1 to 12. Slot 0 is the root, so 13 slots are mapped.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bold, 1);
        sViewsWithIds.put(R.id.action_italic, 2);
        sViewsWithIds.put(R.id.action_underline, 3);
        sViewsWithIds.put(R.id.action_heading1, 4);
        sViewsWithIds.put(R.id.action_heading2, 5);
        sViewsWithIds.put(R.id.action_heading3, 6);
        sViewsWithIds.put(R.id.action_blockquote, 7);
        sViewsWithIds.put(R.id.action_insert_image, 8);
        sViewsWithIds.put(R.id.action_insert_link, 9);
        sViewsWithIds.put(R.id.action_insert_product, 10);
        sViewsWithIds.put(R.id.editor, 11);
        sViewsWithIds.put(R.id.preview, 12);
    }
    @NonNull
    public final ImageButton actionBlockquote;
    @NonNull
    public final ImageButton actionBold;
    @NonNull
    public final ImageButton actionHeading1;
    @NonNull
    public final ImageButton actionHeading2;
    @NonNull
    public final ImageButton actionHeading3;
    @NonNull
    public final ImageButton actionInsertImage;
    @NonNull
    public final ImageButton actionInsertLink;
    @NonNull
    public final ImageButton actionInsertProduct;
    @NonNull
    public final ImageButton actionItalic;
    @NonNull
    public final ImageButton actionUnderline;
    @NonNull
    public final RichEditor editor;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView preview;
    /**
     * A non-zero value means a pass is pending. It is -1 here, 0x1 after the constructor's
     * invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Clearing the flags inside the lock is the whole pass; hasPendingBindings turns false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The flag is set to 0x1 under the lock before requestRebind, so a hasPendingBindings call
     * right after this one sees a pending pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * No variable is kept; every id and value returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so no field change marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The casts rely on the slot numbers from sViewsWithIds, for example the editor at slot 11 and
     * the preview at slot 12. Changing the map without changing the casts fails with
     * ClassCastException when a binding is built.
     */
    public ActivityRichEditorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.actionBlockquote = (ImageButton) bindings[7];
        this.actionBold = (ImageButton) bindings[1];
        this.actionHeading1 = (ImageButton) bindings[4];
        this.actionHeading2 = (ImageButton) bindings[5];
        this.actionHeading3 = (ImageButton) bindings[6];
        this.actionInsertImage = (ImageButton) bindings[8];
        this.actionInsertLink = (ImageButton) bindings[9];
        this.actionInsertProduct = (ImageButton) bindings[10];
        this.actionItalic = (ImageButton) bindings[2];
        this.actionUnderline = (ImageButton) bindings[3];
        this.editor = (RichEditor) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.preview = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityRichEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil picks the binding class from the layout id, and the result is cast to this
     * class.
     */
    @NonNull
    public static ActivityRichEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRichEditorBinding) DataBindingUtil.inflate(inflater, com.veltemex.R.layout.activity_richeditor, root, attachToRoot, bindingComponent
        );
    }
    @NonNull
    public static ActivityRichEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is inflated without a parent and handed to bind, which checks its tag.
     */
    @NonNull
    public static ActivityRichEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.veltemex.R.layout.activity_richeditor, null, false), bindingComponent);
    }


    @NonNull
    public static ActivityRichEditorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view's tag must equal this layout's marker string; otherwise a RuntimeException showing
     * the tag found is thrown.
     */
    @NonNull
    public static ActivityRichEditorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_richeditor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRichEditorBinding(bindingComponent, view
        );
    }
}
