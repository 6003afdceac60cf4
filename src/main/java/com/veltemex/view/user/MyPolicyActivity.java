/*
 * Lists the user's policies with pull-to-refresh and opens a policy's detail screen when an item
 * is tapped. onCreate installs a MaterialHeader in the PtrFrameLayout, attaches a single-layout
 * adapter whose presenter handles taps, creates the one PolicyListObserver and then calls
 * loadData. Each time loadData runs it subscribes that observer to the policy request. Every
 * response ends the refresh and either replaces the adapter's contents or, when the list is empty,
 * shows the empty views.
 */
package com.veltemex.view.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.veltemex.IntentNavigator;
import com.veltemex.R;
import com.veltemex.base.BasePageActivity;
import com.veltemex.databinding.MyPolicyBinding;
import com.veltemex.loadmore.RecyclerViewWithFooter;
import com.veltemex.model.PolicyViewModel;
import com.veltemex.network.GenericActivitySubscriber;
import com.veltemex.network.request.policy.PolicyListRequest;
import com.veltemex.network.result.policy.PolicyListResult;
import com.veltemex.ptr.PtrFrameLayout;
import com.veltemex.ptr.header.MaterialHeader;
import com.veltemex.view.widget.ProgressLayout;
import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPolicyActivity extends BasePageActivity {

    private MyPolicyBinding binding;
    private SingleTypeAdapter<PolicyViewModel> policyAdapter;
    private List<PolicyViewModel> policies = new ArrayList<>();
    private PolicyListRequest policyPresenter = new PolicyListRequest();
    /**
     * One observer shared by every loadData call; it is created in onCreate before the first load.
     */
    private PolicyListObserver policyObserver;

    @Override
    protected PtrFrameLayout getPtrFrameLayout() {
        return binding.ptrFrameLayout;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        // The list is set up directly on binding.recyclerView in onCreate rather than through this
        // getter.
        return null;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        return null;
    }

    @Override
    protected void loadData() {
        policyPresenter.subscribe(policyObserver);
    }

    /** Called from the item layout through data binding. */
    public class PolicyItemClickListener implements BaseViewAdapter.Presenter {

        public void onItemClick(PolicyViewModel policyViewModel) {
            // The numeric policy id is passed as text, so an id of 42 becomes "42".
            IntentNavigator.startPolicyDetailActivity(context, String.valueOf(policyViewModel.getPolicyId()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_policy);
        binding.headView.setTitleTextResource(R.string.my_policy, 0, 0);
        binding.headView.setLeftImageBtnListener(new MyPolicyClickListener(this));
        policyAdapter = new SingleTypeAdapter<>(context, R.layout.item_my_policy);
        policyAdapter.setPresenter(new PolicyItemClickListener());

        MaterialHeader header = new MaterialHeader(context);
        // The header is registered both as the header view and as a UI handler so it receives pull
        // and refresh progress.
        getPtrFrameLayout().setHeaderView(header);
        getPtrFrameLayout().addPtrUIHandler(header);
        getPtrFrameLayout().setPtrHandler(ptrHandler);
        getPtrFrameLayout().setPinContent(true);
        // While loading, the header stays open 60 dp tall, converted to pixels for the screen
        // density.
        getPtrFrameLayout().setOffsetToKeepHeaderWhileLoading(DimenUtils.dpToPx(context, 60f));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(policyAdapter);

        // Must come before loadData, which subscribes this field.
        policyObserver = new PolicyListObserver(this);
        loadData();
    }

    final void onBackClick(View view) {
        finish();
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
        policyPresenter.dispose();
    }

    private final class PolicyListObserver extends GenericActivitySubscriber<PolicyListResult> {
        public PolicyListObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailure(Throwable e) {
            super.onFailure(e);
            // Called on failure too, so the header retracts whether or not the request succeeds.
            getPtrFrameLayout().refreshComplete();
        }

        @Override
        public void onSuccess(PolicyListResult policyListResult) {
            super.onSuccess(policyListResult);
            getPtrFrameLayout().refreshComplete();
            // Cleared first so a refresh replaces the list instead of adding to it; with an empty
            // result the adapter stays empty and the empty views show.
            policyAdapter.clear();
            policies = PolicyViewModel.parseFromData(policyListResult.getData());
            if (policies.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.tvEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                binding.tvEmpty.setVisibility(View.GONE);
                policyAdapter.set(policies);
            }
        }

    }
}
