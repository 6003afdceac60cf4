/*
 * A full-window loading dialog: the layout is inflated once in the constructor and attached in
 * onCreate, which the framework runs when the dialog is first shown.
 */
package com.veltemex.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.veltemex.R;

public class LoadingDialog extends Dialog {

	private View loadingView;

	public LoadingDialog(Context context) {
		super(context, R.style.LoadingDialog);
		initView();
	}

	private void initView() {
		loadingView = getLayoutInflater().inflate(R.layout.dialog_loading, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view fills the dialog window in both directions.
		setContentView(loadingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// Touches outside do not dismiss it, but the back key still cancels it unless a caller
		// turns cancelable off.
		setCanceledOnTouchOutside(false);
	}
}
