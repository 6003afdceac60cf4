/*
 * Hosts the three main tabs in a ViewPager with swiping turned off, so pages change only through
 * the TabLayout. onCreate binds the layout, builds the pager and its custom tab views, adds the
 * tab listeners and starts the version check. The tab views are created in the adapter's
 * constructor, so they exist before setupViewPager attaches them to each tab. Selecting the third
 * tab posts an EventViewModel with code 2 on EventBus, which MineFragment handles by reloading
 * user data. A login intent sent to the running activity schedules the after-login navigation, and
 * onDestroy stops the update helper and that pending timer.
 */
package com.veltemex.view.main;

import io.reactivex.Observable;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.veltemex.R;
import com.veltemex.IntentNavigator;
import com.veltemex.base.BaseActivity;
import com.veltemex.databinding.MainBinding;
import com.veltemex.model.EventViewModel;
import com.veltemex.update.VersionUpdateHelper;
import com.veltemex.view.widget.CustomTabView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 主页 - 3个Tab
 */
public class MainActivity extends BaseActivity {
  // 本类的类路径
  static String classPath = "com/veltemex/view/main/MainActivity";
  private MainBinding binding;

  /**
   * These lists and the arrays below are indexed by tab position (0 home, 1 product, 2 mine), so
   * fragments, titles, both icon arrays and tabViews must keep the same order and length.
   */
  private List<Fragment> fragments = new ArrayList<>();
  private List<CustomTabView> tabViews = new ArrayList<>();
  private final String[] titles = {"首页", "产品", "我"};
  private final Integer[] normalIcons = {R.drawable.main_home_normal, R.drawable.main_product_normal,
      R.drawable.main_my_normal};
  private final Integer[] selectedIcons = {R.drawable.main_home_selected,
      R.drawable.main_product_selected, R.drawable.main_my_selected};
  /**
   * Created once with the activity; the pager's fragments list holds these same instances.
   */
  private HomeFragment homeFragment = HomeFragment.newInstance();
  private ProductFragment productFragment = ProductFragment.newInstance();
  private MineFragment mineFragment = MineFragment.newInstance();
  private VersionUpdateHelper updateHelper;
  private RxPermissions permissionHelper;

  /**
   * Holds the delayed after-login navigation so onDestroy can dispose it if the activity is
   * destroyed within the delay.
   */
  private io.reactivex.disposables.Disposable loginSubscription;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 绑定视图
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    // Created before checkVersionUpdate because the update helper takes it in its constructor.
    permissionHelper = new RxPermissions(this);
    // 加载Tab栏对应的Fragment
    setupViewPager();
    // 加载Tab栏点击监听
    setupTabListeners();
    // 获取版本更新信息
    checkVersionUpdate();
  }

  /**
   * 处理登录后的跳转事件
   */
  @Override
  @Instrumented
  protected void onNewIntent(Intent intent) {
    VdsAgent.onNewIntent(this, intent);
    super.onNewIntent(intent);
    // Only intents delivered to the running activity reach handleIntent; the intent that starts
    // the activity through onCreate is not checked for the login scene.
    handleIntent(intent);
  }

  private void handleIntent(Intent intent) {
    // A missing extra yields null and skips the branch; only the exact value "login" schedules
    // navigation.
    if (intent.getStringExtra("scene") != null && intent.getStringExtra("scene").equals("login")) {
      // Waits 100 ms and then runs the navigation on the main thread.
      loginSubscription =
          Observable
              .timer(100, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers
                  .mainThread())
              .subscribe(l -> IntentNavigator.navigateAfterLogin(context));
    }
  }

  /**
   * 加载Tab栏对应的Fragment, 使用Fragment适配器
   */
  private void setupViewPager() {
    // 设置FragmentPagerAdapter
    final MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
    // 加载相应的Fragment数据
    fragments.add(homeFragment);
    fragments.add(productFragment);
    fragments.add(mineFragment);

    binding.viewPager.setAdapter(adapter);
    // Swiping is off, so only tab taps change the page.
    binding.viewPager.setPagingEnabled(false);

    // Give the TabLayout the ViewPager
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
      binding.tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
    }
    // A limit of 3 with only 3 pages keeps every fragment alive once it is created, so switching
    // tabs does not recreate their views.
    binding.viewPager.setOffscreenPageLimit(3);
  }

  /**
   * 设置ViewPager监听事件
   */
  private void setupTabListeners() {
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        CustomTabView tabView = (CustomTabView) tab.getCustomView();

        // position runs from 0 to 2 and indexes selectedIcons directly.
        tabView.setIcon(selectedIcons[position]);
        tabView.setLabelColor(R.color.home_tab_select);

        // Only the third tab posts the event, and its code 2 matches the case that MineFragment
        // handles.
        if (position == 2) {
          EventBus.getDefault().post(new EventViewModel(2));
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        CustomTabView tabView = (CustomTabView) tab.getCustomView();

        tabView.setIcon(normalIcons[position]);
        tabView.setLabelColor(R.color.home_tab_normal);
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  /**
   * 检查版本更新
   */
  private void checkVersionUpdate() {
    // Created once and reused if this method runs again.
    if (updateHelper == null) {
      updateHelper = new VersionUpdateHelper(this, context, permissionHelper);
    }
    updateHelper.startUpdateVersion();
    updateHelper.setShowDialogOnStart(true);
    updateHelper.setToastInfo(false);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null-checked because onDestroy can run without the helper having been created.
    if (updateHelper != null) {
      updateHelper.stopUpdateVersion();
    }
    if (loginSubscription != null && !loginSubscription.isDisposed()) {
      loginSubscription.dispose();
    }
  }

  /**
   * 点击不退出，退到后台
   */
  @Override
  public void onBackPressed() {
    // Sends the whole task to the background instead of finishing, so the activity and its tabs
    // survive a back press.
    this.moveTaskToBack(true);
  }

  /**
   * FragmentPagerAdapter
   */
  private class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fm) {
      super(fm);
      // Builds one custom tab view per title; tab 0 starts with its selected icon because it is
      // shown first, and the others start with normal icons.
      for (int i = 0; i < titles.length; i++) {
        CustomTabView tabView = new CustomTabView(context);
        if (i == 0) {
          tabView.setIcon(selectedIcons[i]).setLabel(titles[i]);
        } else {
          tabView.setIcon(normalIcons[i]).setLabel(titles[i]);
        }
        tabViews.add(tabView);
      }
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the prebuilt instances; FragmentPagerAdapter calls this only when it has no
      // fragment stored for that position.
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles[position];
    }

    public View getTabView(int index) {
      return tabViews.get(index);
    }
  }
}
