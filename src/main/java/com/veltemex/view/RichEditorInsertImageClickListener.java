package com.veltemex.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RichEditorInsertImageClickListener implements View.OnClickListener {
    private final RichEditorActivity editor;

    RichEditorInsertImageClickListener(RichEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    @Instrumented public void onClick(View view) {
        // The click is reported to the analytics agent, then forwarded to the editor's
        // onInsertImageClick handler.
        VdsAgent.onClick(this, view);
        editor.onInsertImageClick(view);
    }
}
