/*
 * Checks the rich editor screen, launched without the web-page test base. Toolbar taps and the
 * insert-product dialog become RE.* calls evaluated in the editor WebView. HTML the page reports
 * back through a re-callback: URL appears as text in the preview.
 */
package com.veltemex.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.veltemex.R;
import com.veltemex.start.Screens;
import com.veltemex.view.RichEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rich editor, reached by its own intent: toolbar actions go to the editor page, its HTML to the preview. */
@RunWith(RobolectricTestRunner.class)
public class RichEditorTest {

    @Test
    public void toolbarEditsAndPreviewShowsHtml() {
        Activity screen = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), RichEditorActivity.class));
        WebView editor = screen.findViewById(R.id.editor);
        // Reports the editor asset as loaded before any toolbar tap, as a real WebView would once
        // editor.html finished.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/editor.html");
        screen.findViewById(R.id.action_bold).performClick();
        assertEquals("javascript:RE.setBold();", shadowOf(editor).getLastEvaluatedJavascript());
        screen.findViewById(R.id.action_insert_product).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText("A1");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(100);
        assertEquals("javascript:RE.insertLink('https://share.example/#/productDetail?productCode=A1', 'A1');",
                shadowOf(editor).getLastEvaluatedJavascript());
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://<b>A1</b>");
        assertEquals("<b>A1</b>", ((TextView) screen.findViewById(R.id.preview)).getText().toString());
    }
}
