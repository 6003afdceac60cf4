/*
 * Forwards a click to MyPolicyActivity.onBackClick, first passing the click and this listener to
 * VdsAgent.onClick, using the activity fixed at construction.
 */
package com.veltemex.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MyPolicyClickListener implements View.OnClickListener {
  private final MyPolicyActivity activity;

  MyPolicyClickListener(MyPolicyActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
