package com.veltemex.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RichEditorHeading1ClickListener implements View.OnClickListener {
    private final RichEditorActivity editor;

    RichEditorHeading1ClickListener(RichEditorActivity editor){
        this.editor = editor;
    }

    @Override
    @Instrumented  public void onClick(View view) {
        // The click is reported to the analytics agent, then forwarded to the editor's
        // onHeading1Click handler.
        VdsAgent.onClick(this, view);
        editor.onHeading1Click(view);
    }
}
