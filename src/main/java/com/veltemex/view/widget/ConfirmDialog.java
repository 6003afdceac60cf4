/*
 * Adds chained setters to UpdateDialog that only store values; refresh() then passes them on to
 * the parent's setters, so the usual order is show(), the setters, then refresh().
 */
package com.veltemex.view.widget;

import android.content.Context;

/**
 * 确认对话框：{@link UpdateDialog} 加上设置页使用的链式设置。与 UpdateDialog 一样要在 show() 之后设置；
 * setMessage、setLeftButtonText、setRightButtonText、setCancelOutside 的值由 refresh() 应用。
 */
public class ConfirmDialog extends UpdateDialog {

    private String message;
    private String leftButtonText;
    private String rightButtonText;
    /**
     * Defaults to true, so an outside tap closes the dialog unless setCancelOutside(false) runs
     * before refresh().
     */
    private boolean cancelOutside = true;

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Overridden only to return ConfirmDialog, so a chain that starts with setTitleVisible can
     * still reach the setters below.
     */
    @Override
    public ConfirmDialog setTitleVisible(boolean visible) {
        super.setTitleVisible(visible);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog setLeftButtonText(String text) {
        this.leftButtonText = text;
        return this;
    }

    public ConfirmDialog setRightButtonText(String text) {
        this.rightButtonText = text;
        return this;
    }

    /**
     * false：点击对话框外部不关闭
     */
    public ConfirmDialog setCancelOutside(boolean cancel) {
        this.cancelOutside = cancel;
        return this;
    }

    /**
     * Any value never set is passed on as null, or true for the outside-tap flag; calling
     * refresh() again reapplies the current values.
     */
    public void refresh() {
        setContent(message);
        setLeftText(leftButtonText);
        setRightText(rightButtonText);
        setCanceledOnTouchOutside(cancelOutside);
    }

    /**
     * 左按钮调用 left()，右按钮调用 right()
     */
    public interface ConfirmDialogListener {
        void left();

        void right();
    }
}
