package com.veltemex.network.result.user;

import com.veltemex.update.VersionUpdateModel;
import com.network.result.BaseResult;

/**
 * app版本信息
 */
public class VersionResult extends BaseResult<VersionUpdateModel> {
}
