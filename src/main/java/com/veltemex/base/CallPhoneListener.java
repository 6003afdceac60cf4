/*
 * Positive-button handler for the confirmation dialog that JsBridge.callPhone builds. It reports
 * the click to VdsAgent and then passes the phone number, dialog and which to callPhoneConfirmed.
 */
package com.veltemex.base;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CallPhoneListener implements DialogInterface.OnClickListener {
  private final String phone;
  /**
   * Kept so that the click reaches the bridge's package-private callPhoneConfirmed.
   */
  private final BaseWebViewActivity.JsBridge jsBridge;

  CallPhoneListener(BaseWebViewActivity.JsBridge jsBridge, String phone) {
    this.jsBridge = jsBridge;
    this.phone = phone;
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface dialog, int which) {
    VdsAgent.onClick(this, dialog, which);
    jsBridge.callPhoneConfirmed(phone, dialog, which);
  }
}
