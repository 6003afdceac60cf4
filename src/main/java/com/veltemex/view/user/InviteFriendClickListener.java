/*
 * The class is package-private and final, so only code in this package can build it; its one
 * activity reference is set in the constructor and never changes.
 */
package com.veltemex.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Reports the click to VdsAgent first, then calls InviteFriendActivity.onBackClick.
 */
final class InviteFriendClickListener implements View.OnClickListener {
  private final InviteFriendActivity activity;

  InviteFriendClickListener(InviteFriendActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
