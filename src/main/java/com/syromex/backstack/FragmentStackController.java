/*
 * Activity-level entry point that owns one FragmentStack on the activity's support fragment
 * manager. Each push and setRootFragment first gives the fragment's helper this stack, so the
 * fragment can later pop itself or push more fragments there. Back presses go to the top
 * fragment's dispatchBackPressed, which recurses through nested child stacks.
 */
package com.syromex.backstack;

import android.support.annotation.AnimRes;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

public class FragmentStackController implements StackNavigator {

    private FragmentStack stack;

    public FragmentStackController(FragmentActivity activity) {
        stack = new FragmentStack(activity.getSupportFragmentManager());
    }

    public boolean handleBackPressed() {
        boolean dispatched;
        // The pushed list is checked, not the root: with only the root, false lets the activity
        // handle back. Otherwise the press is always reported as handled.
        if (stack.isEmpty()) {
            dispatched = false;
        } else {
            stack.getTopFragment().dispatchBackPressed();
            dispatched = true;
        }
        return dispatched;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Unlike back presses, key events also reach the root when nothing has been pushed,
        // because getTopFragment falls back to it.
        if (stack.getTopFragment() != null) {
            handled = stack.getTopFragment().getBackStackHelper().onKeyDown(keyCode, event);
        }
        return handled;
    }

    public final void setLaunchFragmentAttr(int containerViewRes,
                                            @AnimRes int enterAnimRes,
                                            @AnimRes int popExitAnimRes) {
        stack.setLaunchFragmentAttr(containerViewRes, enterAnimRes, popExitAnimRes);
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
                                           @AnimRes int enterAnimRes,
                                           @AnimRes int popExitAnimRes,
                                           int flags) {
        fragment.getBackStackHelper().setActivityStack(stack);
        // Flags must be set before the push, because FragmentStack reads isReusable at once and
        // isAutoPop and shouldHidePrevious later.
        fragment.setFlags(flags);

        stack.pushFragmentWithAnim(fragment, containerViewId, enterAnimRes, popExitAnimRes);
    }

    public void clear() {
        if (stack != null) {
            stack.clear();
        }
    }

    public final boolean isStackEmpty() {
        return stack == null || stack.isEmpty();
    }

    @Override
    public final void pushFragment(AbstractFragment fragment) {
        fragment.getBackStackHelper().setActivityStack(stack);
        // Flags are left unchanged here, so any flags set earlier on the fragment stay in effect.
        stack.pushFragment(fragment);
    }

    /**
     * 出栈并启动动画.
     */
    public final void popFragment() {
        AbstractFragment topFragment = getTopFragment();
        // With nothing pushed, getTopFragment returns the root, which is never popped.
        if (stack != null && topFragment != null && !stack.isRootFragment(topFragment)) {
            stack.popFragment(topFragment);
        }
    }

    public AbstractFragment getTopFragment() {
        return stack != null ? stack.getTopFragment() : null;
    }

    public FragmentStack getFragmentStack() {
        return stack;
    }

    public final void setRootFragment(AbstractFragment fragment) {
        fragment.getBackStackHelper().setActivityStack(stack);
        // Needs setLaunchFragmentAttr first; otherwise containerViewId is 0 and FragmentStack
        // throws.
        stack.setRootFragment(fragment);
    }

    public final AbstractFragment getRootFragment() {
        return stack.getRootFragment();
    }

    private void ensureInitialized() {
        if (stack == null) {
            throw new IllegalArgumentException("you must call setLaunchFragmentAttr("
                    + "int replaceResId, int enterAnimRes, int popExitAnimRes) first");
        }
    }
}
