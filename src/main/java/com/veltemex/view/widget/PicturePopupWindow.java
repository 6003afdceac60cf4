/*
 * A full-screen popup, anchored at the bottom, that offers camera, photo and cancel choices. The
 * constructor inflates the layout, configures the window and shows it at once. It then attaches
 * four small listener classes that call back into the package-private on...Click methods. Those
 * methods forward to the single PictureActionListener, and background taps arrive as onCancel.
 * None of them dismiss the window, so the registered listener decides when it closes.
 */
package com.veltemex.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.veltemex.R;
import com.growingio.android.sdk.agent.VdsAgent;

public class PicturePopupWindow extends PopupWindow {

	private Activity activity;

	LinearLayout popupLayout;
	RelativeLayout pictureLayout;
	Button cameraButton;
	Button photoButton;
	Button cancelButton;

	LayoutInflater inflater;
	View contentView;

	@SuppressWarnings("deprecation")
	public PicturePopupWindow(Activity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.popup_picture, null);
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(contentView);
		// The popup is already shown inside the constructor, so a later show() call does nothing
		// while it stays up, because show checks isShowing.
		VdsAgent.showAtLocation(this, contentView, Gravity.BOTTOM, 0, 0);
		this.update();

		popupLayout = (LinearLayout) contentView.findViewById(R.id.ll_popup);
		pictureLayout = (RelativeLayout) contentView
				.findViewById(R.id.rl_picture);
		cameraButton = (Button) contentView.findViewById(R.id.btn_camera);
		photoButton = (Button) contentView.findViewById(R.id.btn_photo);
		cancelButton = (Button) contentView.findViewById(R.id.btnCancel);

		cameraButton.setOnClickListener(new PictureCameraClickListener(this));

		photoButton.setOnClickListener(new PicturePhotoClickListener(this));

		cancelButton.setOnClickListener(new PictureCancelClickListener(this));

		pictureLayout.setOnClickListener(new PictureBackgroundClickListener(this));
	}
	
	final void onCameraClick(View v) {
			if (listener != null) {
				listener.onCamera();
			}
	}
	
	final void onPhotoClick(View v) {
			if (listener != null) {
				listener.onPhoto();
			}
	}
	
	final void onCancelClick(View v) {
			if (listener != null) {
				listener.onCancel();
			}
	}
	
	/**
	 * Background taps call the same onCancel as the cancel button, so the listener cannot tell the
	 * two apart.
	 */
	final void onBackgroundClick(View v) {
			if (listener != null) {
				listener.onCancel();
			}
	}


	public void show() {
		if (!isShowing()) {
			VdsAgent.showAtLocation(this, contentView, Gravity.BOTTOM, 0, 0);
		}
	}

	public void setListener(PictureActionListener listener) {
		this.listener = listener;
	}

	public interface PictureActionListener {
		void onCamera();

		void onPhoto();

		void onCancel();
	}

	/**
	 * Null until setListener is called; each click handler checks it and does nothing while it is
	 * null.
	 */
	private PictureActionListener listener;

}
