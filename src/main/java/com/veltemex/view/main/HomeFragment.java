/*
 * Shows the home tab: a list that starts with one banner row when banners exist, followed by paged
 * articles. On page 1, loadData asks for banners first. BannerCallback then clears the adapter and
 * requests the first article page, so banners sit above the articles. Later pages request articles
 * directly, and ArticleCallback appends them. Both request objects and the article callback are
 * built once per fragment, and the requests are disposed in onDestroy. The view is inflated once
 * and reused, and it is detached from its old parent whenever the fragment builds its view again.
 */
package com.veltemex.view.main;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.R;
import com.veltemex.IntentNavigator;
import com.veltemex.base.BaseActivity;
import com.veltemex.base.BasePageLazyFragment;
import com.veltemex.databinding.FragmentHomeBinding;
import com.veltemex.loadmore.RecyclerViewWithFooter;
import com.veltemex.model.ArticleViewModel;
import com.veltemex.model.OperationalViewModel;
import com.veltemex.network.ActivitySubscriber;
import com.veltemex.network.GenericActivitySubscriber;
import com.veltemex.network.request.article.ArticleListRequest;
import com.veltemex.network.request.banner.BannerListRequest;
import com.veltemex.network.result.article.ArticleListResult;
import com.veltemex.network.result.banner.BannerListResult;
import com.veltemex.ptr.PtrFrameLayout;
import com.veltemex.ptr.header.MaterialHeader;
import com.veltemex.view.widget.ProgressLayout;
import com.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BasePageLazyFragment {
  private FragmentHomeBinding binding;

  private BaseActivity activity;
  private HomeBannerAdapter adapter;
  private ArticleCallback articleCallback;
  /**
   * Both request objects are reused for every page and every refresh, and are disposed together in
   * onDestroy.
   */
  private BannerListRequest bannerService = new BannerListRequest();
  private ArticleListRequest articleService = new ArticleListRequest();
  /**
   * View-type keys registered with the adapter in onCreateView; the banner row is added with
   * TYPE_BANNER and each article with TYPE_ARTICLE.
   */
  public static final int TYPE_BANNER = 0;
  public static final int TYPE_ARTICLE = 1;

  private List<OperationalViewModel> bannerList = new ArrayList<>(); // bannerList数据
  private List<ArticleViewModel> articleList = new ArrayList<>(); // 新闻列表数据
  /**
   * Never assigned in this class, so every article request here is sent with an empty category.
   */
  private String categoryCode = "";

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  @Override
  protected PtrFrameLayout getPtrFrameLayout() {
    return binding.ptrFrameLayout;
  }

  @Override
  protected RecyclerViewWithFooter getRecyclerView() {
    return binding.rvHome;
  }

  @Override
  protected ProgressLayout getProgressLayout() {
    return null;
  }

  @Override
  protected void loadData() {
    // Page 1 loads no articles here. If the banner request fails, page 1 shows no article list
    // at all.
    if (page == 1) {
      // 获取Banner数据
      bannerService.setBannerPosition("INDEX");
      bannerService.subscribe(new BannerCallback(activity));
    } else {
      // 获取新闻列表数据
      articleService.setCategoryAndPage(categoryCode, String.valueOf(page));
      articleService.subscribe(articleCallback);
    }
  }

  @Override
  public void onAttach(Context context) {
    // Stored before super.onAttach so the callbacks and adapter built later in onCreate and
    // onCreateView have the host; the cast throws ClassCastException if the host is not a
    // BaseActivity.
    activity = (BaseActivity) context;
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Built in onCreate, after onAttach has set activity, and shared by every article request,
    // whether it starts from loadData or from BannerCallback.
    articleCallback = new ArticleCallback(activity);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // contentView comes from the base class; once it is set, later calls skip inflation and return
    // the same view with its adapter and items.
    if (contentView == null) {
      // 绑定视图
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
      adapter = new HomeBannerAdapter(activity);
      // 绑定0,1 两个type和对应的Item
      adapter.addViewTypeToLayoutMap(TYPE_BANNER, R.layout.item_home_banner);
      adapter.addViewTypeToLayoutMap(TYPE_ARTICLE, R.layout.item_home_article);
      // 绑定Item的Click监听器
      adapter.setPresenter(new ArticleClickListener());
      // MaterialHeader itemView
      MaterialHeader header = new MaterialHeader(activity);
      // MaterialHeader和PtrFrameLayout绑定
      getPtrFrameLayout().setHeaderView(header);
      getPtrFrameLayout().addPtrUIHandler(header);
      // 设置刷新相关属性
      getPtrFrameLayout().setPinContent(true);
      getPtrFrameLayout().disableWhenHorizontalMove(true);
      getPtrFrameLayout().setKeepHeaderWhenRefresh(true);
      // The header stays 60dp down while loading, converted to pixels for the screen density.
      getPtrFrameLayout().setOffsetToKeepHeaderWhileLoading(DimenUtils.dp2px(activity, 60.0F));
      // RecyclerViewWithFooter初始化
      getRecyclerView().setVerticalLinearLayout();
      // Adapter绑定
      getRecyclerView().setAdapter(adapter);
      // 绑定点击事件
      binding.ivAdd.setOnClickListener(v -> onAddClick(v));
      binding.tvSearch.setOnClickListener(v -> onSearchClick(v));
      // 设置ContentView
      contentView = binding.getRoot();
    } else {
      // A reused view may still be attached to the previous container; it is detached first,
      // because adding a view that already has a parent throws IllegalStateException.
      ViewGroup parent = (ViewGroup) contentView.getParent();
      if (parent != null) {
        parent.removeView(contentView);
      }
    }
    return contentView;
  }

  final void onAddClick(View view) {
    IntentNavigator.startArticleAddActivity(activity);
  }

  final void onSearchClick(View view) {
    IntentNavigator.startSearchActivity(activity);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The requests are disposed only when the fragment itself is destroyed, not when its view is.
    bannerService.dispose();
    articleService.dispose();
  }

  /**
   * Banner订阅器类
   */
  private final class BannerCallback extends ActivitySubscriber<BannerListResult> {

    public BannerCallback(Activity activity) {
      super(activity);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      getPtrFrameLayout().refreshComplete();
    }

    @Override
    public void onNext(BannerListResult bannerListResult) {
      super.onNext(bannerListResult);
      // Page 1 is a full reload, so the old banner row and articles are removed before anything is
      // added.
      adapter.clear();
      bannerList = OperationalViewModel.parseFromDataBanner(bannerListResult.getData());
      // No banners means no banner row. The refresh is ended and the RecyclerView unfrozen here.
      if (bannerList.size() == 0) {
        getPtrFrameLayout().refreshComplete();
        // 刷新完成,取消RecyclerView的禁止触控事件
        getRecyclerView().setLayoutFrozen(false);
      } else {
        // 设置BannerList
        adapter.setBanners(bannerList);
        // 更新BannerList所对应的Adapter位置数据
        adapter.add(null, TYPE_BANNER);
      }
      // 请求新闻列表数据
      articleService.setCategoryAndPage(categoryCode, String.valueOf(page));
      articleService.subscribe(articleCallback);
    }
  }

  /**
   * 新闻列表订阅器类
   */
  private final class ArticleCallback extends GenericActivitySubscriber<ArticleListResult> {

    public ArticleCallback(Activity activity) {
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
      // Ends the pull-to-refresh animation for the first page and for load-more results alike.
      getPtrFrameLayout().refreshComplete();
      articleList = ArticleViewModel.parseFromData(result.getData().getContent());
      if (articleList.size() != 0) {
        adapter.addAll(articleList, TYPE_ARTICLE);
        // Example: with getPages() returning 3, pages 1 and 2 call setLoading so the footer can
        // ask for more, and page 3 calls setEnd.
        if (result.getData().getPages() == page) {
          getRecyclerView().setEnd();
        } else {
          getRecyclerView().setLoading();
        }
      }
    }
  }

  /**
   * 新闻列表Click监听事件
   */
  public class ArticleClickListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    public void onItemClick(ArticleViewModel articleViewModel) {
      // The numeric article id is passed to the detail screen as a string.
      IntentNavigator.startArticleDetailActivity(activity, String.valueOf(articleViewModel.getId()));
    }
  }

}
