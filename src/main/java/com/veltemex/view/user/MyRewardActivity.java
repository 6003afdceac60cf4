/*
 * Shows an account row followed by a paged list of account entries, with pull-to-refresh and
 * load-more. Loading page 1 first fetches account info. AccountInfoCallback then clears the
 * adapter, adds the account as the top row and chains the entry-list request, while later pages
 * request the list directly. BizListCallback appends entries and sets the end or loading state.
 * Tapping the reward control asks for bank data, and the answer opens either the card-binding
 * screen or the withdrawals screen. An event with code 199 reloads from page 1.
 */
package com.veltemex.view.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.veltemex.R;
import com.veltemex.IntentNavigator;
import com.veltemex.base.BasePageActivity;
import com.veltemex.databinding.MyRewardBinding;
import com.veltemex.loadmore.RecyclerViewWithFooter;
import com.veltemex.model.AccountBizViewModel;
import com.veltemex.model.AccountViewModel;
import com.veltemex.model.EventViewModel;
import com.veltemex.network.ActivitySubscriber;
import com.veltemex.network.GenericActivitySubscriber;
import com.veltemex.network.request.account.AccountBizListRequest;
import com.veltemex.network.request.account.AccountInfoRequest;
import com.veltemex.network.request.bank.BankInfoRequest;
import com.veltemex.network.result.account.AccountBizListResult;
import com.veltemex.network.result.account.AccountInfoResult;
import com.veltemex.network.result.bank.BankResult;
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
 * 我的奖励
 */
public class MyRewardActivity extends BasePageActivity {

    private MyRewardBinding binding;

    /**
     * View-type keys: onCreate maps each to a row layout, and rows are added under TYPE_TOP
     * (account) or TYPE_ITEM (entries).
     */
    public static final int TYPE_TOP = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * Set only in AccountInfoCallback.onNext; BankCardCallback and BizListCallback read it, so
     * they rely on the page 1 account info having arrived first.
     */
    private AccountViewModel accountViewModel;
    /**
     * Holds only the latest page's entries; the adapter keeps the accumulated rows.
     */
    private List<AccountBizViewModel> bizItems = new ArrayList<>();
    private com.github.markzhai.recyclerview.MultiTypeAdapter adapter;

    /**
     * All three request objects are reused across calls and disposed together in onDestroy.
     */
    private BankInfoRequest bankCardRequest = new BankInfoRequest();
    private AccountInfoRequest accountInfoRequest = new AccountInfoRequest();
    private AccountBizListRequest accountBizListRequest = new AccountBizListRequest();
    /**
     * Shared by the two places that request the list: loadData for later pages and
     * AccountInfoCallback for page 1.
     */
    private BizListCallback bizListCallback;

    @Override
    protected PtrFrameLayout getPtrFrameLayout() {
        return binding.ptrFrameLayout;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        return null;
    }


    @Override
    protected void loadData() {
        // Page 1 goes through account info so the top row is rebuilt before any entries; the list
        // request for it is chained in AccountInfoCallback.onNext.
        if (page == 1) {
            accountInfoRequest.subscribe(new AccountInfoCallback(this));
        } else {
            accountBizListRequest.setPage(String.valueOf(page));
            accountBizListRequest.subscribe(bizListCallback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_reward);
        binding.headView.setLeftImageButton(R.drawable.icon_return_white, new MyRewardBackClickListener(this));

        EventBus.getDefault().register(this);

        adapter = new com.github.markzhai.recyclerview.MultiTypeAdapter(context);
        adapter.addViewTypeToLayoutMap(TYPE_TOP, R.layout.item_reward_top);
        adapter.addViewTypeToLayoutMap(TYPE_ITEM, R.layout.item_reward);
        // The item layouts reach onRuleClick and onRewardClick through this presenter.
        adapter.setPresenter(new RewardAdapterListener());

        MaterialHeader header = new MaterialHeader(context);
        getPtrFrameLayout().setHeaderView(header);
        getPtrFrameLayout().addPtrUIHandler(header);
        getPtrFrameLayout().setPtrHandler(ptrHandler);
        getPtrFrameLayout().setPinContent(true);
        getPtrFrameLayout().setOffsetToKeepHeaderWhileLoading(DimenUtils.dp2px(context, 60.0F));

        getRecyclerView().setVerticalLinearLayout();
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);
        getRecyclerView().setAdapter(adapter);

        // Assigned before loadData so it exists when the chained or later-page list request
        // subscribes it.
        bizListCallback = new BizListCallback(this);
        loadData();
    }

    final void onBackClick(View view) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventViewModel event) {
        switch (event.getCode()) {
            // WithdrawalsActivity posts code 199 after a successful withdrawal, so this screen
            // rebuilds the account row and list from page 1; other codes are ignored.
            case 199:
                page = 1;
                loadData();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        accountInfoRequest.dispose();
        accountBizListRequest.dispose();
        bankCardRequest.dispose();
    }

    /**
     * A new instance is made for each page 1 load. On error it stops the refresh header itself; on
     * success the header is stopped later by BizListCallback.
     */
    private final class AccountInfoCallback extends ActivitySubscriber<AccountInfoResult> {

        public AccountInfoCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            getPtrFrameLayout().refreshComplete();
        }

        @Override
        public void onNext(AccountInfoResult accountInfoResult) {
            super.onNext(accountInfoResult);

            // adapter.clear() runs before the new top row and list request, so each page 1 load starts
            // from the account row.
            adapter.clear();
            accountViewModel = AccountViewModel.parseFromData(accountInfoResult.getData());
            adapter.add(accountViewModel, TYPE_TOP);

            // Chained here so the entry rows arrive after, and are appended below, the account row
            // just added.
            accountBizListRequest.setPage(String.valueOf(page));
            accountBizListRequest.subscribe(bizListCallback);
        }
    }

    /**
     * Public handlers called from item layouts: the rule link opens the protocol screen, and the
     * reward control starts a bank-data request.
     */
    public class RewardAdapterListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {

        public void onRuleClick() {
            IntentNavigator.startCashProtocolActivity(context);
        }

        public void onRewardClick() {
            bankCardRequest.subscribe(new BankCardCallback(MyRewardActivity.this));
            // The loading state shown here is hidden in BankCardCallback.onNext.
            showLoading();
        }
    }

    private final class BankCardCallback extends ActivitySubscriber<BankResult> {

        public BankCardCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(BankResult bankResult) {
            super.onNext(bankResult);

            hideLoading();

            // With no data in the result, the card-binding screen opens; otherwise the withdrawals
            // screen gets the name and card from it. Both are given the account row's settle
            // amount as a Float.
            if (bankResult.getData() == null) {
                IntentNavigator.startBindBankCardActivity(context, Float.valueOf(accountViewModel.getSettleAmount()));
            } else {
                IntentNavigator.startWithdrawalsActivity(
                        context, bankResult.getData().getRealName(),
                        bankResult.getData().getBankcard(), Float.valueOf(accountViewModel.getSettleAmount()));
            }
        }
    }

    private final class BizListCallback extends GenericActivitySubscriber<AccountBizListResult> {

        public BizListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            getPtrFrameLayout().refreshComplete();
        }

        @Override
        public void onSuccess(AccountBizListResult accountBizListResult) {
            super.onSuccess(accountBizListResult);
            getPtrFrameLayout().refreshComplete();

            bizItems = AccountBizViewModel.parseFromData(accountBizListResult.getData().getContent());
            // On an empty page nothing is appended; only on page 1 does the account row's model
            // get setShow(true).
            if (bizItems.size() == 0) {
                if (page == 1) {
                    accountViewModel.setShow(true);
                }
            } else {
                adapter.addAll(bizItems, TYPE_ITEM);
                // For example, with pages 4, page 4 calls setEnd and page 2 calls setLoading.
                if (accountBizListResult.getData().getPages() == page) {
                    getRecyclerView().setEnd();
                } else {
                    getRecyclerView().setLoading();
                }
            }
        }
    }
}
