/*
 * A share sheet, shown at the bottom, that offers the two WEIXIN targets, a cancel button and an
 * optional extra action. The constructor only builds and configures the window; it appears later
 * through show(). Each button gets its own listener class, which calls a package-private
 * on...Click method. That method forwards to the single ShareActionListener with the matching
 * SHARE_MEDIA value or callback. Any dismissal calls the activity's resetWindowAlpha through
 * ActivityDismissListener.
 */
package com.veltemex.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltemex.R;
import com.veltemex.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePopupWindow extends PopupWindow {

	private BaseActivity activity;

	private ImageView weixinButton, weixinCircleButton;
	private TextView cancelButton, otherButton, shareTextView;
	private View dividerView;
	
	/**
	 * Holds whatever value a caller sets; nothing in this class reads it.
	 */
	private boolean flag;
	
	private LayoutInflater inflater;
	private View contentView;


	@SuppressWarnings("deprecation")
	public SharePopupWindow(BaseActivity activity) {
		super();
		this.activity = activity;
		this.inflater =(LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.contentView = inflater.inflate(R.layout.popup_share, null);

		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		// Full width but only as tall as its content, unlike the full-screen picture popup.
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.PopupAnimation);
		this.setContentView(contentView);
		
		// Set once here, so it runs on every dismissal, whether from an outside touch, the back
		// key or a dismiss call.
		setOnDismissListener(ActivityDismissListener.create(this.activity));

		weixinButton = (ImageView) contentView.findViewById(R.id.iv_share_weixin);
		weixinCircleButton = (ImageView) contentView.findViewById(R.id.iv_share_weixin_circle);
		cancelButton = (TextView) contentView.findViewById(R.id.btn_cancel);
		otherButton = (TextView) contentView.findViewById(R.id.btn_other);
		shareTextView = (TextView) contentView.findViewById(R.id.tv_share);
		dividerView = contentView.findViewById(R.id.view_line);
		
		weixinButton.setOnClickListener(new ShareWeixinClickListener(this));
		
		weixinCircleButton.setOnClickListener(new ShareWeixinCircleClickListener(this));
		
		cancelButton.setOnClickListener(new ShareCancelClickListener(this));
		
		otherButton.setOnClickListener(new ShareOtherClickListener(this));
	}
	
	final void onWeixinClick(View v) {
		if (listener != null) {
			listener.onShare(SHARE_MEDIA.WEIXIN);
		}
	}
	
	final void onWeixinCircleClick(View v) {
		if (listener != null) {
			listener.onShare(SHARE_MEDIA.WEIXIN_CIRCLE);
		}
	}
	
	final void onCancelClick(View v) {
		if (listener != null) {
			listener.onCancel();
		}
	}
	
	final void onOtherClick(View v) {
		if (listener != null) {
			listener.onOther();
		}
	}

	/**
	 * Shows the popup anchored to the bottom; a second call while it is already showing does
	 * nothing.
	 */
	public void show() {
        if (!isShowing()) {
            VdsAgent.showAtLocation(this, contentView, Gravity.BOTTOM, 0, 0);
        }
    }
	
	/**
	 * Takes a string resource id, not text, and returns this for chaining.
	 */
	public SharePopupWindow setShareText(int textId) {
		shareTextView.setText(textId);
        
        return this;
    }
	
	/**
	 * The other button and its divider are only ever made visible, never hidden again, so once
	 * this is called they stay for the life of this popup.
	 */
	public SharePopupWindow setOtherText(int textId) {
		otherButton.setVisibility(View.VISIBLE);
		dividerView.setVisibility(View.VISIBLE);
		otherButton.setText(textId);
        
        return this;
    }

	
	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setListener(ShareActionListener listener) {
		this.listener = listener;
	}
	
	public interface ShareActionListener {
		public void onShare(SHARE_MEDIA platform);
		
		public void onCancel();
		
		public void onOther();
	}
	
	private ShareActionListener listener;
}
