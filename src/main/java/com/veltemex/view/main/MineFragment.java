/*
 * Shows the signed-in user's profile on the third main tab and opens the related screens from its
 * buttons. The base class calls loadData, which requests user info; UserCallback parses the result
 * into a UserViewModel and sets it on the binding. The fragment also listens on EventBus: when
 * MainActivity posts code 2 because this tab was selected, the data is requested again, but only
 * after a first load has happened. The view is inflated once and reused when the view is rebuilt.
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
import com.veltemex.base.BaseLazyFragment;
import com.veltemex.databinding.FragmentMineBinding;
import com.veltemex.model.EventViewModel;
import com.veltemex.model.UserViewModel;
import com.veltemex.network.ActivitySubscriber;
import com.veltemex.network.request.user.UserInfoRequest;
import com.veltemex.network.result.user.UserResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我
 */

public class MineFragment extends BaseLazyFragment {

  private FragmentMineBinding binding;
  private UserViewModel userViewModel;

  private BaseActivity activity;
  /**
   * One request object serves every loadData call; each call subscribes a new UserCallback.
   */
  private UserInfoRequest userService = new UserInfoRequest();

  public static MineFragment newInstance() {
    return new MineFragment();
  }

  @Override
  protected void loadData() {
    // binding must already exist when the result arrives, since UserCallback writes into it.
    userService.subscribe(new UserCallback(activity));
  }

  @Override
  public void onAttach(Context context) {
    // Stored before super.onAttach so loadData and the click actions have the host; the cast
    // throws ClassCastException if the host is not a BaseActivity.
    activity = (BaseActivity) context;
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // rootView, from the base class, holds the first inflated view; later calls detach it and
    // return it.
    if (rootView == null) {
      // 绑定视图
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
      // 设置点击事件
      binding.setHandler(new MineActions());
      rootView = binding.getRoot();
    } else {
      ViewGroup parent = (ViewGroup) rootView.getParent();
      if (parent != null) {
        parent.removeView(rootView);
      }
    }
    return rootView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Registration is paired with the unregister in onDestroy, so a rebuilt view registers no
    // second time. Events are delivered on the main thread because the handler updates the binding.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters only when the fragment is destroyed, matching a registration that is kept while
    // the view is rebuilt.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EventViewModel eventViewModel) {
    switch (eventViewModel.getCode()) {
      case 2:
        // dataLoaded comes from the base class; before the first load the event is ignored, and
        // loading is left to the base class.
        if (dataLoaded) {
          loadData();
        }
        break;
      default:
        break;
    }
  }

  /**
   * 用户信息订阅器
   */
  private final class UserCallback extends ActivitySubscriber<UserResult> {

    public UserCallback(Activity activity) {
      super(activity);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
    }

    @Override
    public void onNext(UserResult userResult) {
      super.onNext(userResult);
      // Each result replaces the view model, and the binding is given the new instance.
      userViewModel = UserViewModel.parseFromData(userResult.getData());
      binding.setViewModel(userViewModel);
    }
  }

  /**
   * 点击事件
   */
  public class MineActions {

    /**
     * Each action only starts a screen, using the attached activity as context.
     */
    public void openBaby() {
      IntentNavigator.startMyBabyActivity(activity);
    }

    public void openPolicy() {
      IntentNavigator.startMyPolicyActivity(activity);
    }

    public void openRelease() {
      IntentNavigator.startMyReleaseActivity(activity);
    }

    public void openReward() {
      IntentNavigator.startMyRewardActivity(activity);
    }

    public void openSharer() {
      IntentNavigator.startSharerActivity(activity);
    }

    public void openInvite() {
      IntentNavigator.startInviteFriendActivity(activity);
    }

    public void openSetUp() {
      IntentNavigator.startSetUpActivity(activity);
    }

  }
}
