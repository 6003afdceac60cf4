package com.veltemex.network.result.baby;

import com.veltemex.network.bean.resultbean.BabyBean;
import com.network.result.BaseResult;

/**
 * 宝贝信息；data 为 null 表示尚未填写
 */
public class BabyResult extends BaseResult<BabyBean> {
}
