/*
 * Per-fragment helper that links an AbstractFragment to the stack it lives in (activityStack) and
 * to an optional nested stack on its child fragment manager (childStack). Back presses descend
 * recursively: while the child stack has fragments, the press goes to the helper of its top
 * fragment. Otherwise the owning fragment handles it by popping itself or finishing the activity.
 * Each push gives the new fragment's helper the target stack before adding it, so that fragment
 * can later pop itself from the right stack.
 */
package com.syromex.backstack;

import android.support.annotation.AnimRes;
import android.view.KeyEvent;

public class FragmentBackStack implements StackNavigator {

    private AbstractFragment fragment;
    private FragmentStack activityStack;
    private FragmentStack childStack;

    private AbstractFragment pendingFragment;

    public FragmentBackStack(AbstractFragment fragment) {
        this.fragment = fragment;
    }

    public void clearChildStack() {
        if (childStack != null) {
            childStack.clear();
        }
    }

    public final void setLaunchFragmentAttr(int containerViewRes,
                                            @AnimRes int enterAnimRes,
                                            @AnimRes int popExitAnimRes) {
        // The child stack is rebuilt whenever getChildFragmentManager returns a different instance
        // than the one it was built with.
        if (childStack == null ||
                childStack.getFragmentManager() != fragment.getChildFragmentManager()) {
            childStack = new FragmentStack(fragment.getChildFragmentManager());
        }

        childStack.setLaunchFragmentAttr(containerViewRes, enterAnimRes, popExitAnimRes);
    }

    public final void pushChildFragment(AbstractFragment fragment) {
        prepareChildStack();

        // The child gets the nested stack as its own activityStack, so its handleBack pops it from
        // childStack rather than from the activity's stack.
        fragment.getBackStackHelper().setActivityStack(childStack);
        childStack.pushFragment(fragment);
    }

    public void setActivityStack(FragmentStack activityStack) {
        this.activityStack = activityStack;
    }

    public final boolean isChildStackEmpty() {
        return childStack == null || childStack.isEmpty();
    }

    public final FragmentStack getChildStack() {
        return childStack;
    }

    public boolean onBackPressed() {
        boolean dispatched;
        // Each branch ends in handleBack on the deepest fragment whose child stack is absent or
        // empty, so the result is true on every path.
        if (childStack == null) {
            fragment.handleBack();
            dispatched = true;
        } else {
            if (childStack.isEmpty()) {
                fragment.handleBack();
                dispatched = true;
            } else {
                dispatched = childStack.getTopFragment().getBackStackHelper().onBackPressed();
            }
        }
        return dispatched;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Key events reach only the direct child's onKeyDown, not its helper, so they descend one
        // level, while back presses recurse through every level.
        if (!isChildStackEmpty() && getChildStack().getTopFragment() != null) {
            handled = getChildStack().getTopFragment().onKeyDown(keyCode, event);
        } else {
            handled = fragment.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public final void pushFragment(AbstractFragment fragment) {
        // A push from a fragment that is not attached is ignored. The cast needs the host to be an
        // AbstractActivity the first time the stack is looked up.
        if (this.fragment.isAdded()) {
            if (activityStack == null) {
                AbstractActivity activity = (AbstractActivity) this.fragment.getActivity();
                activityStack = activity.getFragmentStack();
            }

            fragment.getBackStackHelper().setActivityStack(activityStack);
            activityStack.pushFragment(fragment);
        }
    }

    /**
     * 入栈并启动动画.
     *
     * @param fragment       栈中元素 {@link AbstractFragment}.
     * @param enterAnimRes   入栈动画
     * @param popExitAnimRes 出栈动画
     * @param flags          标记 {@link AbstractFragment#FLAG_AUTO_POP}
     *                       自动弹出带有此标记的界面
     *                       {@link AbstractFragment#FLAG_KEEP_PREVIOUS}
     *                       入栈界面时保持之前界面显示
     *                       {@link AbstractFragment#FLAG_REUSABLE}
     *                       可复用的界面(连续入栈同一个界面时,保持栈中只有一份)
     */
    @Override
    public final void pushFragmentWithAnim(AbstractFragment fragment,
                                           int containerViewId,
                                           int enterAnimRes,
                                           int popExitAnimRes,
                                           int flags) {
        // Unlike pushFragment, this does not look the stack up, so setActivityStack must have been
        // called before.
        if (this.fragment.isAdded()) {
            fragment.getBackStackHelper().setActivityStack(activityStack);
            fragment.setFlags(flags);
            activityStack.pushFragmentWithAnim(fragment, containerViewId, enterAnimRes, popExitAnimRes);
        }
    }

    private void prepareChildStack() {
    }

    public FragmentStack getActivityStack() {
        return activityStack;
    }

    public final void showPreviousFragment() {
        // Changes the view of the fragment just below the current top of activityStack; does
        // nothing while activityStack is unset.
        if (activityStack != null) activityStack.showUnderlyingFragment();
    }

    public final void hidePreviousFragment() {
        if (activityStack != null) activityStack.hideUnderlyingFragment();
    }

}
