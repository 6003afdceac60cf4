/*
 * Navigation stack over one FragmentManager: a root added without a back-stack entry, plus a list
 * of pushed fragments that each get their own entry. The list mirrors the manager's back stack, so
 * removing the list's top is paired with popBackStack. A push first pops a FLAG_AUTO_POP top, then
 * either hands the arguments to a reusable top of the same class, or calls onLeave on the current
 * top and onEnter on the new fragment and adds it. A pop calls onLeave on the removed fragment and
 * onEnter on the one it exposes, delivers any pending result and shows that fragment's view again.
 */
package com.syromex.backstack;

import android.app.Activity;
import android.support.annotation.AnimRes;
import android.support.v4.app.FragmentManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class FragmentStack {

    // Defaults used by pushFragment; a containerViewId of 0 means not configured and makes
    // setRootFragment throw.
    private int containerViewId;
    private int enterAnimRes;
    private int popExitAnimRes;

    // Held outside the list, so isEmpty is true and getTopFragment returns the root when the root
    // is the only fragment.
    private AbstractFragment rootFragment;
    private FragmentManager fragmentManager;
    private List<AbstractFragment> fragments = new ArrayList<>();

    public FragmentStack(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setLaunchFragmentAttr(int replaceResId,
                                      @AnimRes int enterAnimRes,
                                      @AnimRes int popExitAnimRes) {
        this.containerViewId = replaceResId;
        this.enterAnimRes = enterAnimRes;
        this.popExitAnimRes = popExitAnimRes;
    }

    /**
     * Push a fragment. If it is reusable and the top fragment is of the same class,
     * the top fragment is reused instead.
     */
    public void pushFragmentWithAnim(AbstractFragment fragment, int customContainerViewId,
                                     @AnimRes int enterAnimRes, @AnimRes int popExitAnimRes) {
        popIfAutoPop();

        if (!tryReuseTop(fragment)) {
            pauseTopFragment();

            fragment.onEnter();//当即将开始显示时，可以回调
            fragments.add(fragment);
            // A value of 0 or less falls back to the container from setLaunchFragmentAttr.
            int viewId = customContainerViewId > 0 ? customContainerViewId : containerViewId;
            // popExitAnimRes fills the fourth slot, so it runs when popBackStack reverses this
            // entry. The exit and pop-enter slots are 0, so the fragment below does not animate.
            fragmentManager.beginTransaction()
                    .setCustomAnimations(enterAnimRes, 0, 0, popExitAnimRes)
                    .add(viewId, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }


    public void pushFragment(AbstractFragment next) {
        this.pushFragmentWithAnim(next, this.containerViewId, this.enterAnimRes, this.popExitAnimRes);
    }

    /**
     * Hides the fragment below the given one if it is on top and should hide previous.
     */
    public void hidePreviousOnEnter(AbstractFragment fragment) {
        if (fragment != null && fragment.shouldHidePrevious()) {
            AbstractFragment topFragment = this.getTopFragment();
            // Nothing is hidden unless the given fragment is the current top.
            if (topFragment == fragment) {
                AbstractFragment underlyingFragment = getUnderlyingFragment();
                if (underlyingFragment != null) {
                    if (underlyingFragment.getView() != null) {
                        underlyingFragment.getView().setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public boolean isEmpty() {
        return fragments.isEmpty();
    }

    public void clear() {
        rootFragment = null;
        fragments.clear();
    }

    public AbstractFragment getTopFragment() {
        // With an empty list this falls back to the root, which is null before a root is set.
        return fragments.isEmpty() ? rootFragment : fragments.get(fragments.size() - 1);
    }

    public void setRootFragment(AbstractFragment rootFragment) {
        // Needs a nonzero container id from setLaunchFragmentAttr.
        if (this.containerViewId == 0) {
            throw new IllegalArgumentException("you must call setLaunchFragmentAttr(int containerViewRes, "
                    + "int enterAnimRes, int popExitAnimRes) first");
        }
        // onEnter runs before the transaction is built, so the root has not been added yet when
        // the callback runs.
        rootFragment.onEnter();
        this.rootFragment = rootFragment;

        // No addToBackStack here, so popBackStack never removes the root; popFragment also refuses
        // to pop it.
        fragmentManager
                .beginTransaction()
                .add(containerViewId, rootFragment)
                .commitAllowingStateLoss();
    }

    public AbstractFragment getRootFragment() {
        return rootFragment;
    }

    public List<AbstractFragment> getFragments() {
        return fragments;
    }

    /**
     * Sets the root fragment without adding it to the fragment manager.
     *
     * @param rootFragment the root fragment
     */
    public void assignRootFragment(AbstractFragment rootFragment) {
        this.rootFragment = rootFragment;
    }


    public void popFragment(AbstractFragment fragment) {
        if (isRootFragment(fragment)) {
            throw new IllegalArgumentException("Primary fragment must not be finish");
        }

        try {
            // Only the current top can be popped; a request for any other fragment does nothing.
            // popBackStack is asynchronous, so the list changes before the manager does.
            if (fragments.size() > 0 && fragments.get(fragments.size() - 1) == fragment) {
                fragmentManager.popBackStack();
                AbstractFragment pendingFragment = removeTopFragment();

                if (pendingFragment != null) {
                    pendingFragment.onLeave();
                }
                AbstractFragment resumedFragment = getTopFragment();
                if (resumedFragment != null) {

                    resumedFragment.onEnter();//回调onEnter

                    // Example: after caller.startFragmentForResult(child, 7) and
                    // child.setResultCode(RESULT_OK), popping the child calls
                    // caller.onActivityResult(7, RESULT_OK, null). Both sides are then reset so a
                    // later pop does not deliver the result again.
                    if (resumedFragment.requestCode >= 0 && pendingFragment != null) {
                        resumedFragment
                                .onActivityResult(resumedFragment.requestCode,
                                        pendingFragment.resultCode,
                                        pendingFragment.resultIntent);
                        resumedFragment.requestCode = -1;
                        // clear result info after sending to caller
                        pendingFragment.resultCode = Activity.RESULT_CANCELED;
                        pendingFragment.resultIntent = null;
                    }

                    // Undoes any GONE set by hideUnderlyingFragment or hidePreviousOnEnter.
                    View view = resumedFragment.getView();
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (IllegalStateException e) {
            // If popBackStack throws, the list still holds the fragment; if a callback throws, the
            // fragment has already been removed.
            e.printStackTrace();
        }
    }

    public final void showUnderlyingFragment() {
        AbstractFragment underlyingFragment = getUnderlyingFragment();
        if (underlyingFragment != null && underlyingFragment.getView() != null) {
            underlyingFragment.getView().setVisibility(View.VISIBLE);
        }
    }

    public final void hideUnderlyingFragment() {
        AbstractFragment underlyingFragment = getUnderlyingFragment();
        if (underlyingFragment != null && underlyingFragment.getView() != null) {
            underlyingFragment.getView().setVisibility(View.GONE);
        }
    }


    private AbstractFragment removeTopFragment() {
        AbstractFragment topFragment = fragments.get(fragments.size() - 1);
        fragments.remove(topFragment);
        return topFragment;
    }

    public boolean isRootFragment(AbstractFragment fragment) {
        return rootFragment == fragment;
    }


    /**
     * The fragment located underlying current fragment
     */
    private AbstractFragment getUnderlyingFragment() {
        // Example: with root R and list [A, B], the fragment under B is A; with [A] it is R; with
        // an empty list there is none, because the root itself is the top.
        int num = fragments.size();
        if (num > 1) {
            return fragments.get(num - 2);
        } else if (num == 1) {
            return rootFragment;
        }
        return null;
    }

    protected FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    private void pauseTopFragment() {
        AbstractFragment currentFragment = getTopFragment();
        if (currentFragment != null)
            currentFragment.onLeave();
    }

    private void popIfAutoPop() {
        // Runs before every push, so an auto-pop top and its result delivery are finished before
        // the new fragment's callbacks run.
        AbstractFragment topFragment = getTopFragment();
        if (topFragment != null && topFragment.isAutoPop()) {
            popFragment(topFragment);
        }
    }

    /**
     * Reuses the top fragment when the next one is reusable and of the same class:
     * the top fragment gets the new arguments and the next one is not pushed.
     */
    private boolean tryReuseTop(AbstractFragment nextItem) {
        AbstractFragment topFragment = getTopFragment();

        // Reuse needs the exact same runtime class, so a subclass of the top's class is pushed
        // normally. If the top has no activity, onArgumentsUpdated is skipped but the push is
        // still suppressed.
        boolean shouldReuse = topFragment != null && nextItem.isReusable()
                && nextItem.getClass() == topFragment.getClass();

        if (shouldReuse) {
            if (topFragment.getActivity() != null) {
                topFragment.onArgumentsUpdated(nextItem.getArguments());
            }
            nextItem.handleBack();
        }

        return shouldReuse;
    }

}
