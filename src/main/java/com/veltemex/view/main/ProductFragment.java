/*
 * Shows the product list on the second main tab and opens a product's detail on tap. loadData,
 * called by the base class, sends the product request with the callback built in onCreate.
 * ProductCallback ends the refresh and replaces the adapter's contents with the parsed list. The
 * list is not paged: the whole list is set at once into a plain RecyclerView with a linear layout
 * manager, and no RecyclerViewWithFooter is returned to the base class. The view is inflated once
 * and reused.
 */
package com.veltemex.view.main;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.R;
import com.veltemex.IntentNavigator;
import com.veltemex.base.BaseActivity;
import com.veltemex.base.BasePageLazyFragment;
import com.veltemex.databinding.FragmentProductBinding;
import com.veltemex.loadmore.RecyclerViewWithFooter;
import com.veltemex.model.ProductViewModel;
import com.veltemex.network.GenericActivitySubscriber;
import com.veltemex.network.request.product.ProductListRequest;
import com.veltemex.network.result.product.ProductListResult;
import com.veltemex.ptr.PtrFrameLayout;
import com.veltemex.ptr.header.MaterialHeader;
import com.veltemex.view.widget.ProgressLayout;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.utils.DimenUtils;

import java.util.List;

/**
 * MainActivity Tab - 产品
 */
public class ProductFragment extends BasePageLazyFragment {

  private FragmentProductBinding binding;
  /**
   * Uses one item layout for every ProductViewModel; set replaces the whole list on each non-empty
   * load.
   */
  private SingleTypeAdapter<ProductViewModel> adapter;

  private BaseActivity activity;
  private ProductListRequest productService = new ProductListRequest();
  /**
   * Created in onCreate once activity is known; every request reuses it.
   */
  private ProductCallback productCallback;


  public static ProductFragment newInstance() {
    return new ProductFragment();
  }

  @Override
  protected PtrFrameLayout getPtrFrameLayout() {
    return binding.ptrFrameLayout;
  }

  @Override
  protected RecyclerViewWithFooter getRecyclerView() {
    return null;
  }

  @Override
  protected ProgressLayout getProgressLayout() {
    return null;
  }

  @Override
  protected void loadData() {
    // Every call requests the full list; there are no page parameters.
    productService.subscribe(productCallback);
  }

  @Override
  public void onAttach(Context context) {
    // Stored before super.onAttach so the callback and adapter built later have the host; the cast
    // throws ClassCastException if the host is not a BaseActivity.
    activity = (BaseActivity) context;
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    productCallback = new ProductCallback(activity);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // contentView, from the base class, is set on the first inflation; later calls detach the same
    // view and return it.
    if (contentView == null) {
      // 绑定视图
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product, container, false);
      adapter = new SingleTypeAdapter<>(activity, R.layout.item_product);
      adapter.setPresenter(new ProductClickListener());

      // MaterialHeader itemView
      MaterialHeader header = new MaterialHeader(activity);
      // MaterialHeader和PtrFrameLayout绑定
      getPtrFrameLayout().setHeaderView(header);
      getPtrFrameLayout().addPtrUIHandler(header);
      // 设置刷新相关属性
      getPtrFrameLayout().setPinContent(true);
      getPtrFrameLayout().disableWhenHorizontalMove(true);
      getPtrFrameLayout().setKeepHeaderWhenRefresh(true);
      // The header stays 60dp down while loading, converted to pixels.
      getPtrFrameLayout().setOffsetToKeepHeaderWhileLoading(DimenUtils.dp2px(activity, 60.0F));

      // A standard vertical layout manager is set here because this list is a plain RecyclerView
      // without the footer wrapper.
      LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
      binding.rvProduct.setLayoutManager(layoutManager);
      binding.rvProduct.setAdapter(adapter);

      contentView = binding.getRoot();
    } else {
      ViewGroup parent = (ViewGroup) contentView.getParent();
      if (parent != null) {
        parent.removeView(contentView);
      }
    }
    return contentView;
  }


  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  /**
   * 产品订阅器
   */
  private final class ProductCallback extends GenericActivitySubscriber<ProductListResult> {

    public ProductCallback(Activity activity) {
      super(activity);
    }

    @Override
    public void onFailure(Throwable e) {
      super.onFailure(e);
      // The refresh animation is stopped on failure as well as on success.
      getPtrFrameLayout().refreshComplete();
    }

    @Override
    public void onSuccess(ProductListResult result) {
      super.onSuccess(result);
      getPtrFrameLayout().refreshComplete();
      // Null data or an empty parsed list leaves the previous list on screen unchanged.
      if (result.getData() != null) {
        List<ProductViewModel> list = ProductViewModel.parseFromData(result.getData());
        if (list.size() != 0) {
          adapter.set(list);
        }
      }
    }
  }

  /**
   * 产品Click监听事件
   */
  public class ProductClickListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    public void onItemClick(ProductViewModel productViewModel) {
      // The detail screen is opened by product code, not by id.
      IntentNavigator.startProductDetailActivity(activity, productViewModel.getProductCode());
    }
  }
}
