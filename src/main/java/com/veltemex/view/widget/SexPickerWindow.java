/*
 * Builds a full-width popup at the bottom of the activity's window with two text rows, each
 * passing its own shown text to the current listener when tapped. The constructor lays out the
 * rows and sets the dismiss behaviour; show() then places the popup over the activity's decor
 * view.
 */
package com.veltemex.view.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltemex.R;
import com.veltemex.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.utils.DimenUtils;

/**
 * 底部性别选择：男 / 女，选中后把所选文字交给 {@link OnSexSelectListener}。
 * 无论怎样关闭，都会恢复所属界面的窗口透明度。
 */
public class SexPickerWindow extends PopupWindow {

    /**
     * Serves as the context for the rows, the source of the decor view that show() anchors to, and
     * the target of the dismiss listener.
     */
    private final BaseActivity activity;

    /**
     * May be null or replaced at any time; each tap reads the current value, and a tap with no
     * listener does nothing.
     */
    private OnSexSelectListener listener;

    public SexPickerWindow(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(createChoice(R.string.man));
        layout.addView(createChoice(R.string.woman));
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 背景非空时点击外部和返回键可以关闭
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable lets the popup take the back key, and together with outside touch a tap beyond
        // the rows closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(ActivityDismissListener.create(activity));
    }

    private TextView createChoice(int textId) {
        TextView choice = new TextView(activity);
        choice.setText(textId);
        choice.setTextSize(16);
        choice.setGravity(Gravity.CENTER);
        int padding = DimenUtils.dp2px(activity, 14);
        choice.setPadding(0, padding, 0, padding);
        choice.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The click passes the row's displayed string, as read from the resources, and does not
        // close the popup itself.
        choice.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSexSelect(choice.getText().toString());
            }
        });
        return choice;
    }

    public void setOnSexSelectListener(OnSexSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Checking isShowing first means a second show() call while the popup is open does
        // nothing.
        if (!isShowing()) {
            VdsAgent.showAtLocation(this, activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public interface OnSexSelectListener {
        void onSexSelect(String sex);
    }
}
