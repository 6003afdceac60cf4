/*
 * Click handler for the error view that handleLoadError shows while the device is connected. After
 * VdsAgent.onClick it calls onRetryClick, which runs loadData again.
 */
package com.veltemex.base;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RetryClickListener implements View.OnClickListener {

  private final BasePageFragment fragment;

  RetryClickListener(BasePageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    fragment.onRetryClick(v);
  }
}
