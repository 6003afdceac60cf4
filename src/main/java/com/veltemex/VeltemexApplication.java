/*
 * Sets up process-wide state when the app starts: onCreate stores the instance for getInstance,
 * then initialises SpUtils, adds an Android log adapter to Logger and initialises NetworkManager
 * with the base URL from resources. The two activity methods forward to the ActivityStackManager
 * singleton.
 */
package com.veltemex;

import android.app.Activity;
import android.app.Application;

import com.network.manager.NetworkManager;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.syromex.ActivityStackManager;
import com.utils.SpUtils;

/**
 * 应用入口: 保存全局实例, 初始化网络层与日志, 记录存活的Activity
 */
public class VeltemexApplication extends Application {

    /**
     * Null until onCreate has run.
     */
    private static VeltemexApplication instance;

    public static VeltemexApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SpUtils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        NetworkManager.init(this, getString(R.string.api_base_url));
    }

    public void addActivity(Activity activity) {
        ActivityStackManager.getInstance().register(activity);
    }

    public void removeActivity(Activity activity) {
        ActivityStackManager.getInstance().unregister(activity);
    }
}
