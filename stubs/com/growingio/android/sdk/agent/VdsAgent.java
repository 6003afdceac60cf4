/*
 * Stand-in for GrowingIO's Android SDK (com.growingio.android.sdk.agent.VdsAgent), which no
 * registry serves. The analytics hooks record nothing; the hooks that stand in for a platform call
 * (loadUrl, startActivity, showDialog, ...) make that call, as the app relies on.
 */
package com.growingio.android.sdk.agent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

public final class VdsAgent {

    private VdsAgent() {
    }

    /** Click on a view, reported by its listener. Analytics only: nothing is recorded. */
    public static void onClick(Object listener, View view) {
    }

    /** Click on a dialog button, reported by its listener. Analytics only: nothing is recorded. */
    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    /** Page tracking only: nothing is recorded. */
    public static void onFragmentHiddenChanged(Fragment fragment, boolean hidden) {
    }

    /** Page tracking only: nothing is recorded. */
    public static void onFragmentPause(Fragment fragment) {
    }

    /** Page tracking only: nothing is recorded. */
    public static void onFragmentResume(Fragment fragment) {
    }

    /** Page tracking only: nothing is recorded. */
    public static void setFragmentUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
    }

    /** Page tracking only: nothing is recorded (the activity handles the intent itself). */
    public static void onNewIntent(Activity activity, Intent intent) {
    }

    /** Loads {@code url} into {@code webView}. */
    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    /** Sets {@code client} as the web view's chrome client. */
    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    /** Starts {@code intent} from {@code context}; ActivityNotFoundException reaches the caller. */
    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /** Shows {@code dialog}. */
    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    /** Shows {@code popup} at {@code x}, {@code y} relative to {@code gravity} in parent's window. */
    public static void showAtLocation(PopupWindow popup, View parent, int gravity, int x, int y) {
        popup.showAtLocation(parent, gravity, x, y);
    }

    /** The current text of {@code editText}, read without recording an event. */
    public static Editable trackEditTextSilent(EditText editText) {
        return editText.getText();
    }
}
