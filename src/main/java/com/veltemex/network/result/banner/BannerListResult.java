package com.veltemex.network.result.banner;

import com.veltemex.network.bean.resultbean.BannerBean;
import com.network.result.BaseResult;

import java.util.List;

/**
 * 首页广告位列表
 */
public class BannerListResult extends BaseResult<List<BannerBean>> {
}
