/*
 * Activity base that hands fragment navigation to one FragmentStackController. Back and other key
 * events go to the controller first, which forwards them to the top fragment, and the framework's
 * handling runs only when the controller declines. setLaunchFragmentAttr must be called before
 * setRootFragment, because the stack rejects a root while no container id is set. The stack is
 * cleared on destroy.
 */
package com.syromex.backstack;

import android.content.Intent;
import android.support.annotation.AnimRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

public class AbstractActivity extends AppCompatActivity {

    private static final String TAG = "AbstractActivity";

    /**
     * Created in the field initializer, so it exists before onCreate and is bound to this
     * activity's support fragment manager from construction.
     */
    protected FragmentStackController backStack = new FragmentStackController(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // handleBackPressed returns false only when no fragment has been pushed (the root alone
        // counts as empty); super.onKeyDown then handles the key as usual.
        boolean handled = keyCode == KeyEvent.KEYCODE_BACK ? backStack.handleBackPressed()
                : backStack.onKeyDown(keyCode, event);
        return handled || super.onKeyDown(keyCode, event);
    }

    @Nullable
    public String getIntentExtra(String key) {
        // Null when there is no intent or the extra is absent.
        String value = null;
        Intent intent = getIntent();
        if (intent != null) {
            value = intent.getStringExtra(key);
        }
        return value;
    }

    public void setLaunchFragmentAttr(int containerViewId, @AnimRes int enterAnimRes,
                                      @AnimRes int popExitAnimRes) {
        backStack.setLaunchFragmentAttr(containerViewId, enterAnimRes, popExitAnimRes);
    }

    public final void setRootFragment(AbstractFragment fragment) {
        backStack.setRootFragment(fragment);
    }

    public AbstractFragment getRootFragment() {
        return backStack.getRootFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        backStack.clear();
    }

    public FragmentStackController getStackController() {
        return backStack;
    }

    protected final boolean isStackEmpty() {
        return backStack.isStackEmpty();
    }

    /**
     * 使用默认动画入栈.
     */
    public final void pushFragment(AbstractFragment fragment) {
        backStack.pushFragment(fragment);
    }

    public final void pushFragmentWithAnim(AbstractFragment fragment, int containerViewId,
                                           @AnimRes int enterAnimRes, @AnimRes int popExitAnimRes,
                                           int flags) {
        backStack.pushFragmentWithAnim(fragment, containerViewId, enterAnimRes, popExitAnimRes, flags);
    }

    /**
     * 出栈并启动动画.
     */
    public final void popFragment() {
        backStack.popFragment();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public AbstractFragment getTopFragment() {
        return backStack.getTopFragment();
    }

    public FragmentStack getFragmentStack() {
        return backStack.getFragmentStack();
    }

    @Override
    public void onBackPressed() {
        // With only the root left, handled is false and the default back behaviour runs, usually
        // finishing the activity.
        boolean handled = backStack.handleBackPressed();
        if (!handled) {
            super.onBackPressed();
        }
    }

}
