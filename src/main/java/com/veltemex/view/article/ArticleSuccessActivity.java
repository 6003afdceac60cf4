package com.veltemex.view.article;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.veltemex.R;
import com.veltemex.base.BaseActivity;
import com.veltemex.databinding.ActivityArticleSuccessBinding;

/**
 * 发布成功. ArticleAddActivity opens this screen and finishes itself, so closing it returns to the
 * screen the article was started from (the home tab or my releases, which has already reloaded
 * through EventBus code 11).
 */
public class ArticleSuccessActivity extends BaseActivity {

    private ActivityArticleSuccessBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_success);

        binding.headView.setTitleTextResource(R.string.article_success, 0, 0);
        // The header's back arrow and the "返回首页" button share one listener.
        ArticleSuccessClickListener clickListener = new ArticleSuccessClickListener(this);
        binding.headView.setLeftImageBtnListener(clickListener);
        binding.btnBackHome.setOnClickListener(clickListener);
    }

    final void onViewClicked(View view) {
        finish();
    }
}
