package com.veltemex.network.result.thrid;

import com.veltemex.network.bean.resultbean.STSTokenBean;
import com.network.result.BaseResult;

/**
 * 阿里云OSS上传凭证
 */
public class STSTokenResult extends BaseResult<STSTokenBean> {
}
