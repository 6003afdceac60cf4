/*
 * Holds back loadData until the fragment's view exists and the fragment is visible, then loads
 * once unless forced. Both onActivityCreated and setUserVisibleHint call tryLoad, so whichever of
 * the two arrives second triggers the load.
 */
package com.veltemex.base;

import android.os.Bundle;
import android.view.View;

import com.syromex.BaseFragment;

/**
 * @Description: Fragment 初始化数据方法（监听view和是否可见）
 */
public abstract class BaseLazyFragment extends BaseFragment {
	protected boolean visibleToUser,//可见 
	viewCreated,//视图初始化
	dataLoaded;// 是否已加载数据
	public View rootView;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		viewCreated = true;
		tryLoad();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		visibleToUser = isVisibleToUser;
		tryLoad();
	}

	public boolean tryLoad() {
		return loadIfReady(false);
	}

	// 获取数据工作
	public boolean loadIfReady(boolean force) {

		boolean loaded = false;
		// If the fragment is visible and its view is created but it has already loaded, this is
		// false unless force is true. In that case loadIfReady(true) loads again.
		boolean isLoadData = visibleToUser && viewCreated && (!dataLoaded || force);

		if (isLoadData) {
			loadData();
			loaded = dataLoaded = true;
		}
		return loaded;
	}

	protected abstract void loadData();

}
