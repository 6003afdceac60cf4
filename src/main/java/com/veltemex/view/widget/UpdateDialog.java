/*
 * A two-button prompt dialog with a title and content text. Its views are only looked up in
 * onCreate, so every chainable setter needs onCreate to have run first, for example after show();
 * earlier calls dereference null fields. The left and right buttons get UpdateLeftClickListener
 * and UpdateRightClickListener. These call onLeftClick and onRightClick, which forward to a
 * ConfirmDialog.ConfirmDialogListener's left and right. Neither button dismisses the dialog.
 */
package com.veltemex.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltemex.R;

public class UpdateDialog extends Dialog {

    protected Context context;

    private TextView leftButton;

    private TextView rightButton;

    private TextView titleText;

    private TextView contentText;

    /**
     * Callbacks use ConfirmDialog's listener type; with none set, button taps do nothing.
     */
    private ConfirmDialog.ConfirmDialogListener listener;

    private View dividerView;


    public UpdateDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public void setListener(ConfirmDialog.ConfirmDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView =  LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        // Wraps in both directions, so the dialog takes the size of its layout.
        setContentView(contentView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleText = (TextView) contentView.findViewById(R.id.tv_title);
        contentText = (TextView) contentView.findViewById(R.id.tv_content);
        leftButton = (TextView) contentView.findViewById(R.id.tv_left);
        rightButton = (TextView) contentView.findViewById(R.id.tv_right);
        dividerView = contentView.findViewById(R.id.view_line);

        leftButton.setOnClickListener(new UpdateLeftClickListener(this));
        rightButton.setOnClickListener(new UpdateRightClickListener(this));
    }
    
    final void onLeftClick(View v) {
        if (listener != null) {
            listener.left();
        }
    }
    
    final void onRightClick(View v) {
        if (listener != null) {
            listener.right();
        }
    }

    /**
     * Passing false stops the back key from cancelling the dialog.
     */
    public UpdateDialog setCanceledByBack(boolean cancel) {
        this.setCancelable(cancel);
        return this;
    }

    public UpdateDialog setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public UpdateDialog setContent(String content) {
        this.contentText.setText(content);
        return this;
    }

    public UpdateDialog setLeftText(String text) {
        leftButton.setText(text);
        return this;
    }

    public UpdateDialog setRightText(String text) {
        rightButton.setText(text);
        return this;
    }

    public UpdateDialog centerTitle() {
        titleText.setGravity(Gravity.CENTER);
        return this;
    }

    /**
     * New FrameLayout params stretch the content to full width and center it, and the text gravity
     * centers the lines inside; any earlier params, such as margins, are replaced.
     */
    public UpdateDialog centerContent() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        contentText.setLayoutParams(params);
        contentText.setGravity(Gravity.CENTER);
        return this;
    }

    public UpdateDialog setTitleVisible(boolean visible) {
        if (visible) {
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Only the right button and its divider are toggled, so hiding them leaves just the left
     * button.
     */
    public UpdateDialog setButtonsVisible(boolean visible) {
        if (visible) {
            dividerView.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Takes a color resource id and resolves it through the context's resources, not a packed
     * color value.
     */
    public UpdateDialog setLeftColor(int color) {
        leftButton.setTextColor(context.getResources().getColor(color));
        return this;
    }

    public UpdateDialog setRightColor(int color) {
        rightButton.setTextColor(context.getResources().getColor(color));
        return this;
    }

    public interface UpdateDialogListener {
        void onRight();
        void onLeft();
    }
}
