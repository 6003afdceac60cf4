/*
 * Adds BaseLazyFragment's gating to BasePageFragment for fragments held in a ViewPager: loadData
 * runs once when the view is created and the fragment is visible, or again through
 * loadIfReady(true). super.onActivityCreated runs first, so the pull handler and load-more
 * listener are attached before the first load.
 */
package com.veltemex.base;

import android.os.Bundle;

/**
 * @Description: 上拉加载 下拉刷新基类  ViewPage + Fragment 初始化数据方法
 */
public abstract class BasePageLazyFragment extends BasePageFragment {
	protected boolean visibleToUser,    //可见
	viewCreated,    //视图初始化
	dataLoaded;     // 是否已加载数据

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		viewCreated = true;
		tryLoad();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.visibleToUser = isVisibleToUser;
		tryLoad();
	}

	public boolean tryLoad() {
		return loadIfReady(false);
	}

	// 获取数据工作
	public boolean loadIfReady(boolean force) {

		boolean loaded = false;
		// dataLoaded stays true afterwards, so later refreshes and load-mores call loadData
		// directly and do not pass through this gate.
		boolean isLoadData = visibleToUser && viewCreated && (!dataLoaded || force);

		if (isLoadData) {
			loadData();
			loaded = dataLoaded = true;
		}
		return loaded;
	}

}
