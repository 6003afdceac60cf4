package com.veltemex.view.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.veltemex.R;
import com.veltemex.base.BaseActivity;
import com.veltemex.databinding.ActivityAboutBinding;
import com.utils.AppUtils;

/**
 * 关于我们: the app's logo with its name and version.
 */
public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);

        binding.headView.setTitleTextResource(R.string.about, 0, 0);
        binding.headView.setLeftImageBtnListener(new AboutClickListener(this));
        // The layout shows the bare app name; the version read from the package is added here,
        // the same versionName the settings screen shows.
        binding.tvText.setText(getString(R.string.about_version, getString(R.string.app_name),
                AppUtils.getVersionName(context)));
    }

    final void onBackClick(View view) {
        finish();
    }
}
