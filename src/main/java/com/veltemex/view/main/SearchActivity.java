/*
 * Searches articles by a typed keyword and shows paged results with pull-to-refresh and load-more.
 * A search, from the button or the keyboard's search key, reads the keyword, resets page to 1 and
 * calls loadData; the refresh and load-more handlers come from the base class. SearchCallback
 * clears the adapter on page 1, appends later pages, and sets the footer to empty, loading or end
 * from the result size and page count. The request object and callback are reused for every page,
 * and the request is disposed in onDestroy.
 */
package com.veltemex.view.main;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.veltemex.R;
import com.veltemex.IntentNavigator;
import com.veltemex.base.BasePageActivity;
import com.veltemex.databinding.ActivitySearchBinding;
import com.veltemex.loadmore.RecyclerViewWithFooter;
import com.veltemex.model.ArticleViewModel;
import com.veltemex.network.GenericActivitySubscriber;
import com.veltemex.network.request.article.ArticleListRequest;
import com.veltemex.network.result.article.ArticleListResult;
import com.veltemex.ptr.PtrFrameLayout;
import com.veltemex.ptr.header.MaterialHeader;
import com.veltemex.view.widget.ProgressLayout;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.utils.DimenUtils;
import com.utils.KeyboardUtils;

import java.util.List;

/**
 * 搜索资讯Activity
 */
public class SearchActivity extends BasePageActivity {
  private ActivitySearchBinding binding;
  private SingleTypeAdapter<ArticleViewModel> adapter;

  /**
   * Starts empty, so a load before any search sends an empty keyword.
   */
  private String keyword = "";

  private ArticleListRequest articleService = new ArticleListRequest();
  private SearchCallback searchCallback;

  @Override
  protected PtrFrameLayout getPtrFrameLayout() {
    return binding.ptrFrameLayout;
  }

  @Override
  protected RecyclerViewWithFooter getRecyclerView() {
    return binding.rvSearch;
  }

  @Override
  protected ProgressLayout getProgressLayout() {
    return null;
  }

  @Override
  protected void loadData() {
    // The keyword goes in the same category parameter that the home feed fills with its category
    // code.
    articleService.setCategoryAndPage(keyword, String.valueOf(page));
    articleService.subscribe(searchCallback);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
    binding.btnSearch.setOnClickListener(v -> onSearchClick(v));
    binding.ivLeft.setOnClickListener(v -> onBackClick(v));

    // One layout serves every result row; only SearchCallback fills this adapter.
    adapter = new SingleTypeAdapter<>(context, R.layout.item_article);
    adapter.setPresenter(new SearchClickListener());

    MaterialHeader header = new MaterialHeader(context);
    getPtrFrameLayout().setHeaderView(header);
    getPtrFrameLayout().addPtrUIHandler(header);
    // 设置刷新相关属性
    getPtrFrameLayout().setPinContent(true);
    // ptrHandler and loadMoreListener are inherited from the base class and drive the refresh and
    // next-page loads.
    getPtrFrameLayout().setPtrHandler(ptrHandler);
    getPtrFrameLayout().disableWhenHorizontalMove(true);
    getPtrFrameLayout().setKeepHeaderWhenRefresh(true);
    getPtrFrameLayout().setOffsetToKeepHeaderWhileLoading(DimenUtils.dp2px(context, 60.0F));

    // RecyclerViewWithFooter初始化
    getRecyclerView().setVerticalLinearLayout();
    getRecyclerView().setAdapter(adapter);
    getRecyclerView().setOnLoadMoreListener(loadMoreListener);

    binding.etSearch.setOnEditorActionListener((v, action, event) -> {
      // Returning false leaves the editor's default handling in place.
      if (action == EditorInfo.IME_ACTION_SEARCH) {
        // 软键盘搜索键
        KeyboardUtils.hideSoftInput(context, binding.etSearch);
        // 执行搜索
        keyword = binding.etSearch.getText().toString();
        // Reset so SearchCallback treats the result as a fresh first page and clears the old rows.
        page = 1;
        loadData();
      }
      return false;
    });

    // Assigned last in onCreate; loadData subscribes this field, so it must be set before the
    // first search.
    searchCallback = new SearchCallback(this);
  }

  final void onSearchClick(View view) {
    performSearch();
  }

  final void onBackClick(View view) {
    finish();
  }

  /**
   * 执行搜索功能
   */
  private void performSearch() {
    // Same steps as the keyboard search key, except that here the keyboard is hidden after the
    // request starts.
    keyword = binding.etSearch.getText().toString();
    page = 1;
    loadData();
    // 隐藏键盘
    KeyboardUtils.hideSoftInput(context, binding.etSearch);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Hides the keyboard only when the activity is finishing, not on every pause.
    if (isFinishing()) {
      KeyboardUtils.hideSoftInput(context, binding.etSearch);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposed with the activity, whatever page was last requested.
    articleService.dispose();
  }

  /**
   * 搜索订阅器类
   */
  private final class SearchCallback extends GenericActivitySubscriber<ArticleListResult> {

    public SearchCallback(Activity activity) {
      super(activity);
    }

    @Override
    public void onFailure(Throwable e) {
      super.onFailure(e);
      getPtrFrameLayout().refreshComplete();
    }

    @Override
    public void onSuccess(ArticleListResult result) {
      super.onSuccess(result);
      getPtrFrameLayout().refreshComplete();
      List<ArticleViewModel> list = ArticleViewModel.parseFromData(result.getData().getContent());

      // Cleared before the empty check, so a new search with no hits still removes the previous
      // search's rows.
      if (page == 1) {
        adapter.clear();
      }
      // An empty first page shows the empty views; an empty later page ends the list it follows.
      if (list.size() == 0) {
        if (page == 1) {
          // 无搜索数据
          getRecyclerView().setEmpty();
          // Both empty views are shown together, and both are hidden again as soon as a page
          // returns rows.
          binding.emptyView.setVisibility(View.VISIBLE);
          binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
          getRecyclerView().setEnd();
        }
      } else {
        binding.emptyView.setVisibility(View.GONE);
        binding.tvEmpty.setVisibility(View.GONE);
        adapter.addAll(list);
        // Example: with 4 pages in all, pages 1 to 3 set the footer to loading and page 4 sets it
        // to end.
        if (result.getData().getPages() == page) {
          getRecyclerView().setEnd();
        } else {
          getRecyclerView().setLoading();
        }
      }
    }
  }

  /**
   * 搜索新闻Click监听事件
   */
  public class SearchClickListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    public void onItemClick(ArticleViewModel articleViewModel) {
      // Opens article detail with the id as a string, as the home feed does.
      IntentNavigator.startArticleDetailActivity(context, String.valueOf(articleViewModel.getId()));
    }
  }

}
