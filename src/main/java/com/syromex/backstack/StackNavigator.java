package com.syromex.backstack;

/**
 * Push operations of the activity-level controller and the per-fragment helper. Both give the
 * pushed fragment its stack before pushing.
 */
public interface StackNavigator {

    void pushFragment(AbstractFragment fragment);

    /**
     * @param fragment            栈中元素 {@link AbstractFragment}.
     * @param customContainerView 自定义容器ID
     * @param enterAnimRes        入栈动画
     * @param popExitAnimRes      出栈动画
     * @param flags               标记 {@link AbstractFragment#FLAG_AUTO_POP} 自动弹出带有此标记的界面
     *                            {@link AbstractFragment#FLAG_KEEP_PREVIOUS} 入栈界面时保持之前界面显示
     *                            {@link AbstractFragment#FLAG_REUSABLE} 可复用的界面(连续入栈同一个界面时,保持栈中只有一份)
     */
    void pushFragmentWithAnim(AbstractFragment fragment,
                              int customContainerView, int enterAnimRes, int popExitAnimRes, int flags);

}
