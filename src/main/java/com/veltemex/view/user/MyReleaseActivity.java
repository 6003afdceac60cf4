/*
 * Shows a list of articles that the user can pull to refresh and that loads more as it scrolls,
 * fetching one page at a time. onCreate sets up the layout, header and adapter, registers with
 * EventBus, creates ArticleListCallback and loads the first page. loadData puts the current page
 * number on the shared ArticleRequest and subscribes the callback. The callback then clears, fills
 * or ends the list depending on the page and the result. An event with code 11 restarts from page
 * 1, and onDestroy undoes the EventBus registration and the request.
 */
package com.veltemex.view.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.veltemex.R;
import com.veltemex.IntentNavigator;
import com.veltemex.base.BasePageActivity;
import com.veltemex.databinding.MyReleaseBinding;
import com.veltemex.loadmore.RecyclerViewWithFooter;
import com.veltemex.model.ArticleViewModel;
import com.veltemex.model.EventViewModel;
import com.veltemex.network.GenericActivitySubscriber;
import com.veltemex.network.request.article.ArticleRequest;
import com.veltemex.network.result.article.MyArticleListResult;
import com.veltemex.ptr.PtrFrameLayout;
import com.veltemex.ptr.header.MaterialHeader;
import com.veltemex.view.widget.ProgressLayout;
import com.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的发布
 */
public class MyReleaseActivity extends BasePageActivity {

    /**
     * Set by setContentView in onCreate; the getPtrFrameLayout and getRecyclerView overrides read
     * it, so they only work after that point.
     */
    private MyReleaseBinding binding;

    /**
     * A single request object is reused for every page; loadData overwrites its page before each
     * subscribe, and onDestroy disposes it.
     */
    private ArticleRequest articleRequest = new ArticleRequest();
    private ArticleListCallback articleCallback;
    /**
     * Holds only the rows of the latest page, replaced on each success; the adapter is what
     * accumulates rows across pages.
     */
    private List<ArticleViewModel> articles = new ArrayList<>();
    /**
     * Pages are appended through this adapter from
     * ArticleListCallback.
     */
    private com.github.markzhai.recyclerview.SingleTypeAdapter<ArticleViewModel> adapter;

    @Override
    protected PtrFrameLayout getPtrFrameLayout() {
        return binding.ptrFrameLayout;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.recyclerViewWithFooter;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        return null;
    }


    @Override
    protected void loadData() {
        // The page is set before subscribe, so each call fetches whatever page is current at that
        // moment, sent as its decimal string.
        articleRequest.setPage(String.valueOf(page));
        articleRequest.subscribe(articleCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with unregister in onDestroy; while registered, onMessageEvent receives
        // EventViewModel posts on the main thread.
        EventBus.getDefault().register(this);

        // Must come first: every line below reaches views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_release);
        binding.headView.setTitleTextResource(R.string.my_release, 0, 0);
        binding.headView.setLeftImageBtnListener(new MyReleaseBackClickListener(this));
        binding.headView.setRightImageButton(R.drawable.home_icon_add, new MyReleaseAddClickListener(this));

        adapter = new com.github.markzhai.recyclerview.SingleTypeAdapter<>(context, R.layout.item_my_release);
        MaterialHeader header = new MaterialHeader(context);
        getPtrFrameLayout().setHeaderView(header);
        // The same MaterialHeader is both the drawn header and a UI handler, so it follows the
        // pull and refresh states it is shown for.
        getPtrFrameLayout().addPtrUIHandler(header);
        getPtrFrameLayout().setPtrHandler(ptrHandler);
        getPtrFrameLayout().setPinContent(true);
        // The header stays visible 60 dp (converted to pixels) deep while a refresh is running,
        // until refreshComplete is called by the callback.
        getPtrFrameLayout().setOffsetToKeepHeaderWhileLoading(DimenUtils.dp2px(context, 60.0F));
        getRecyclerView().setVerticalLinearLayout();
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);

        // Created before the first loadData below, because loadData subscribes this callback.
        articleCallback = new ArticleListCallback(this);

        loadData();
    }

    final void onBackClick(View view) {
        finish();
    }

    /**
     * Reached from MyReleaseAddClickListener, the head view's right button.
     */
    final void onAddClick(View view) {
        IntentNavigator.startArticleAddActivity(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventViewModel event) {
        switch (event.getCode()) {
            // Code 11 resets to page 1, so the reload clears the adapter in onSuccess before new
            // rows are added; other codes are ignored.
            case 11:
                page = 1;
                loadData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing the request here stops work for a destroyed activity; unregister also drops
        // the bus's reference to it.
        articleRequest.dispose();
    }

    /**
     * Both the error and success paths call refreshComplete, so the pull header stops either way.
     */
    private final class ArticleListCallback extends GenericActivitySubscriber<MyArticleListResult> {

        public ArticleListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            getPtrFrameLayout().refreshComplete();
        }

        @Override
        public void onSuccess(MyArticleListResult myArticleListResult) {
            super.onSuccess(myArticleListResult);

            getPtrFrameLayout().refreshComplete();

            // Replaces articles with just this page's rows, built from the result's content.
            articles = ArticleViewModel.parseFromMyArticle(myArticleListResult.getData().getContent());

            // Only page 1 calls adapter.clear() before the rows are handed over. Later pages go
            // straight to adapter.addAll.
            if (page == 1) {
                adapter.clear();
            }

            // An empty first page shows the empty view; an empty later page ends the list it
            // follows. Either leaves the adapter untouched.
            if (articles.size() == 0) {
                if (page == 1) {
                    getRecyclerView().setEmpty();
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    getRecyclerView().setEnd();
                }
            } else {
                binding.emptyView.setVisibility(View.GONE);
                binding.tvEmpty.setVisibility(View.GONE);
                adapter.addAll(articles);
                // The end is set when the server's page count equals the current page: with pages
                // 3, page 3 calls setEnd while page 2 calls setLoading so load-more can fire
                // again.
                if (myArticleListResult.getData().getPages() == page) {
                    getRecyclerView().setEnd();
                } else {
                    getRecyclerView().setLoading();
                }
            }
        }
    }
}
