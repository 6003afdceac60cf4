/*
 * Fragment base class that carries navigation state: a flag bitmask, a FragmentBackStack helper,
 * and the request and result fields that FragmentStack reads when it pops a fragment. Starting
 * another fragment records a request code and passes the push to the helper. When the started
 * fragment is popped later, the stack delivers its result code and intent to this fragment's
 * onActivityResult. Lifecycle and visibility changes are also reported to VdsAgent.
 */
package com.syromex.backstack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public abstract class AbstractFragment extends Fragment {

    /**
     * 自动弹出带有此标记的界面
     */
    public static final int FLAG_AUTO_POP = 0x01;
    /**
     * 入栈界面时保持之前界面显示
     */
    public static final int FLAG_KEEP_PREVIOUS = 0x01 << 1;
    /**
     * 可复用的界面(连续入栈同一个界面时,保持栈中只有一份)
     */
    public static final int FLAG_REUSABLE = 0x01 << 2;

    private FragmentBackStack backStackHelper = new FragmentBackStack(this);
    private int flags;

    /**
     * Package-private so FragmentStack can read and reset them after a pop; requestCode -1 means
     * no result is awaited.
     */
    Intent resultIntent;
    int requestCode = -1;
    int resultCode = FragmentActivity.RESULT_CANCELED;

    public FragmentBackStack getBackStackHelper() {
        return backStackHelper;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Example: setFlags(FLAG_AUTO_POP | FLAG_REUSABLE) gives 0b101, so isReusable and isAutoPop
     * are true, and shouldHidePrevious is also true because bit 1 is clear.
     */
    protected boolean isReusable() {
        return (flags & FLAG_REUSABLE) != 0;
    }

    public boolean isAutoPop() {
        return (flags & FLAG_AUTO_POP) != 0;
    }

    public boolean shouldHidePrevious() {
        // Inverted test: the previous fragment is hidden unless FLAG_KEEP_PREVIOUS is set, so the
        // default flags value of 0 hides it.
        return (flags & FLAG_KEEP_PREVIOUS) == 0;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public final void startFragment(AbstractFragment fragment) {
        // Resetting to -1 makes the stack skip onActivityResult here when the started fragment is
        // popped.
        requestCode = -1;
        backStackHelper.pushFragment(fragment);
    }

    public final void startFragmentForResult(AbstractFragment fragment, int requestCode) {
        this.requestCode = requestCode;
        backStackHelper.pushFragment(fragment);
    }

    /**
     * Called on a reusable top fragment when a fragment of the same class is pushed,
     * instead of pushing the new one.
     *
     * @param args the new arguments
     */
    protected void onArgumentsUpdated(Bundle args) {
    }

    public void onLeave() {
    }

    public void onEnter() {
    }

    public void handleBack() {
        FragmentStack activityStack = getBackStackHelper().getActivityStack();
        if (activityStack != null) {
            boolean isRootFragment = activityStack.isRootFragment(this);
            if (isRootFragment) {
                // The stack throws when asked to pop its root, so backing out of the root finishes
                // the whole activity instead.
                getActivity().finish();
            } else {
                activityStack.popFragment(this);
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean dispatchBackPressed() {
        return getBackStackHelper().onBackPressed();
    }

    public final void setResultCode(int resultCode) {
        setResultAndData(resultCode, null);
    }

    public final void setResultAndData(int resultCode, Intent resultData) {
        // Kept so the stack can pass the result to the caller on pop; it is also set as the
        // activity result when the fragment is attached.
        this.resultCode = resultCode;
        this.resultIntent = resultData;

        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode, resultData);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
