/*
 * Base for activities that host a WebView and expose a JavaScript bridge to the page. onCreate
 * calls the subclass's initViews, then configures the WebView with JavaScript on and registers
 * JsBridge under the name "test", then calls initData. getWebView must therefore return a view by
 * the time initViews ends. Bridge methods are called off the UI thread and post their work to the
 * WebView, and they answer by evaluating named JavaScript functions. Picture selection runs
 * through PicturePopupWindow, the camera or the gallery, onActivityResult and sendPicture, which
 * share pictureCallback and pictureBase64 between those steps.
 */
package com.veltemex.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.veltemex.IntentNavigator;
import com.veltemex.R;
import com.veltemex.common.ShareUtils;
import com.veltemex.model.EventViewModel;
import com.veltemex.network.api.LoginApi;
import com.veltemex.network.bean.resultbean.TokenBean;
import com.veltemex.view.widget.PicturePopupWindow;
import com.network.manager.NetworkManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.AndroidUtils;
import com.utils.DeviceIdUtils;
import com.utils.FileUtils;
import com.utils.ImageUtils;
import com.utils.PhoneUtils;
import com.utils.SpUtils;
import com.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description: Js交互基类
 */
public abstract class BaseWebViewActivity extends BaseActivity implements PicturePopupWindow.PictureActionListener {
    /**
     * onCamera sets both fields and onActivityResult reads them back; imageFile is deleted
     * whenever the result is not RESULT_OK.
     */
    private File imageFile;
    private Uri imageUri;

    /**
     * pictureCallback is the JavaScript function name given to selectPicture. pictureBase64 holds
     * the encoded picture until sendPicture passes it to that function.
     */
    private String pictureCallback, pictureBase64;
    /**
     * Built on the first selectPicture call and kept for later calls.
     */
    private PicturePopupWindow pictureDialog;

    private RxPermissions rxPermissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before the bridge is registered, so the permission requests in bridge and
        // picture handlers always find it.
        rxPermissions = new RxPermissions(this);
        // initViews has to run before initWebView, because initWebView reads getWebView.
        this.initViews();
        this.initWebView();
        this.initData();
    }

    /**
     * 初始化Web控件
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSet = getWebView().getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Stops an HTTPS page from loading plain-HTTP subresources. The setter exists only
            // from Lollipop onward.
            webSet.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSet.setSupportZoom(true);
        webSet.setLoadWithOverviewMode(true);
        webSet.setUseWideViewPort(true);
        webSet.setDefaultTextEncodingName("utf-8");
        webSet.setLoadsImagesAutomatically(true);//加载图片
        // LOAD_NO_CACHE sends every load to the network rather than using cached copies.
        webSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSet.setJavaScriptEnabled(true);// 设置支持javascript脚本
        webSet.setJavaScriptCanOpenWindowsAutomatically(true);//可多窗口
        getWebView().addJavascriptInterface(new JsBridge(), "test");
        enableStorage(webSet);
    }

    /**
     * 启用本地存储和缓存
     */
    private void enableStorage(WebSettings settings) {
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        // context is already set, because BaseActivity.onCreate ran before initWebView.
        settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
    }

    protected abstract WebView getWebView();

    /**
     * Goes back through the WebView history first and closes the activity only when there is none.
     * onBackPressed follows the same rule but falls back to the default back handling.
     */
    public void goBackOrFinish() {
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    //初始化控件
    protected abstract void initViews();

    //初始化操作
    protected abstract void initData();

    //网页调用head时回调
    public void onHeadChanged(boolean value) {
    }

    /**
     * finishActivity calls this to decide which activity to close.
     */
    protected abstract Activity getActivity();

    @Override
    protected void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
        getWebView().resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWebView().pauseTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is destroyed after super, so it cannot be used once the activity is gone.
        getWebView().destroy();
    }

    //调用系统摄像头和相册后的返回
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the gallery, started by onPhoto, and 2 is the camera, started by
        // onCamera.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相册
                case 1:
                    // A gallery pick is read from the returned URI; if the URI is null, nothing is
                    // sent.
                    Uri uri = data.getData();
                    if (uri != null) {
                        try {
                            // Loading is shown only after encoding succeeds, so an exception sends
                            // nothing and leaves no dialog showing.
                            pictureBase64 = ImageUtils.toBase64(ImageUtils.getImage(this, uri));
                            showLoading();
                            sendPicture();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                //拍照
                case 2:
                    try {
                        // The camera writes to the EXTRA_OUTPUT target, so the picture is read
                        // from the imageUri that onCamera set up, not from data.
                        pictureBase64 = ImageUtils.toBase64(ImageUtils.getImage(this, imageUri));
                        showLoading();
                        sendPicture();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Cancelled or failed results also reach this branch after a gallery request, and then
            // imageFile holds whatever an earlier camera request left in it.
            FileUtils.deleteFile(imageFile);
        }
    }

    //把图片(Base64)交给网页的回调, 网页收到后关闭加载框
    private void sendPicture() {
        // For example, with pictureCallback "onPic" the script is javascript:onPic('…base64…').
        // Loading is hidden when the evaluation returns, not when the page has finished using the
        // picture.
        getWebView().evaluateJavascript("javascript:" + pictureCallback + "('" + pictureBase64 + "')", value -> hideLoading());
    }

    //拍照
    @Override
    public void onCamera() {
        // Where runtime permissions apply, both the camera and the storage permission must be
        // granted before capture. The callback runs later, after pictureDialog.dismiss below.
        if (AndroidUtils.needsRuntimePermission()) {
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    // Where a content URI is needed, the output URI comes from a MediaStore insert
                    // named after a newly created file. Otherwise a plain file URI is used.
                    if (AndroidUtils.needsContentUri()) {
                        imageFile = FileUtils.createImageFile();
                        ContentValues contentValues = new ContentValues(2);
                        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
                        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    } else {
                        imageFile = FileUtils.createImageFile();
                        imageUri = Uri.fromFile(imageFile);
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // If no app can handle the capture intent, nothing starts and imageFile stays
                    // as created.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        startActivityForResult(intent, 2);
                    }
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) | shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.showToast(context, "已拒绝权限");
                    FileUtils.deleteFile(imageFile);
                } else {
                    ToastUtils.showToast(context, "获取权限失败，需去系统设置中打开");
                    FileUtils.deleteFile(imageFile);
                }
            });
        } else {
            imageFile = FileUtils.createImageFile();
            imageUri = Uri.fromFile(imageFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivityForResult(intent, 2);
            }
        }
        // The popup closes straight away, before any permission result arrives.
        pictureDialog.dismiss();
    }

    //调用系统相册
    @Override
    public void onPhoto() {
        if (AndroidUtils.needsRuntimePermission()) {
            // Picking from the gallery needs only the read-storage permission.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, 1);
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ToastUtils.showToast(context, "已拒绝读取外部存储卡权限");
                } else {
                    ToastUtils.showToast(context, "获取外部存储卡权限失败，需去系统设置中打开");
                }
            });
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1);
        }
        pictureDialog.dismiss();
    }

    @Override
    public void onCancel() {
        pictureDialog.dismiss();
    }

    class JsBridge {

        //分享
        @JavascriptInterface
        public void share(String title, String content, String image, String url, int type, int from) {
            // Posted to the WebView because bridge calls arrive off the UI thread.
            getWebView().post(() -> {
                // from equal to 0 shares to WEIXIN, and any other value shares to WEIXIN_CIRCLE.
                SHARE_MEDIA to = from == 0 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE;
                ShareUtils.shareByType(BaseWebViewActivity.this, url, title, content, image, type, to, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // The outcome goes back to androidShareCode: 2 on result, 1 on error and 0
                        // on cancel. onStart reports nothing.
                        getWebView().post(() -> {
                            getWebView().evaluateJavascript("javascript:androidShareCode(2)", value -> {
                            });
                        });
                    }
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        getWebView().post(() -> {
                            getWebView().evaluateJavascript("javascript:androidShareCode(1)", value -> {
                            });
                        });
                    }
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        getWebView().post(() -> {
                            getWebView().evaluateJavascript("javascript:androidShareCode(0)", value -> {
                            });
                        });
                    }
                });
            });
        }

        //向网页传递登录信息
        @JavascriptInterface
        public void login() {
            getWebView().post(() -> {
                // Sends the stored access token and userId from the "account" preferences, or
                // empty strings when they are absent, quoted into the script.
                getWebView().evaluateJavascript("javascript:androidLoginData('" + SpUtils.getString("access_token", "", "account") + "','" + SpUtils.getString("userId", "", "account") + "')", value -> {
                });
            });
        }

        //刷新token
        @JavascriptInterface
        public void refreshToken() {
            getWebView().post(() -> {
                // The request runs on an io thread and its result is handled on the main thread.
                // Both the success and the error path hide the loading dialog.
                showLoading();
                String refreshToken = SpUtils.getString("refresh_token", "", "account");
                NetworkManager.getInstance().create(LoginApi.class).refreshToken(refreshToken)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    hideLoading();
                    // A code of 400401, or a response without data, clears the account preferences
                    // and opens the login screen.
                    if (result.getCode().equals("400401") || result.data == null) {
                        //重新登陆 (刷新未返回token时也是)
                        SpUtils.clear("account");
                        IntentNavigator.startLoginActivity(BaseWebViewActivity.this);
                    } else {
                        TokenBean data = result.data;
                        // Stores the token type, access token and refresh token under "account".
                        // It then sends only the new access token to androidLoginData, whereas
                        // login also sends the userId.
                        SpUtils.putString("token_type", data.getTokenType(), "account");
                        SpUtils.putString("access_token", data.getValue(), "account");
                        SpUtils.putString("refresh_token", data.getRefreshToken().getValue(), "account");
                        getWebView().post(() -> {
                            getWebView().evaluateJavascript("javascript:androidLoginData('" + SpUtils.getString("access_token", "", "account") + "')", value -> {
                            });
                        });
                    }
                }, throwable -> {
                    hideLoading();
                });
            });
        }

        //选择图片
        @JavascriptInterface
        public void selectPicture(String callback) {
            // The callback name is stored before the token check, so it is replaced even when no
            // picker appears.
            pictureCallback = callback;
            String accessToken = SpUtils.getString("access_token", "", "account");
            // Without a stored access token, no picker is offered.
            if (!TextUtils.isEmpty(accessToken)) {
                getWebView().post(() -> {
                    // The popup has this activity as its PictureActionListener, so its choices
                    // come back to onCamera, onPhoto and onCancel.
                    if (pictureDialog == null) {
                        pictureDialog = new PicturePopupWindow(BaseWebViewActivity.this);
                        pictureDialog.setListener(BaseWebViewActivity.this);
                    } else {
                        pictureDialog.show();
                    }
                });
            }
        }

        //获取设备id
        @JavascriptInterface
        public void getDeviceUuid() {
            getWebView().post(() -> {
                // The id from DeviceIdUtils is passed to androidDeviceData.
                getWebView().evaluateJavascript("javascript:androidDeviceData('" + DeviceIdUtils.getDeviceId(context) + "')", value -> {
                });
            });
        }

        //拨打电话
        @JavascriptInterface
        public void callPhone(String phone) {
            getWebView().post(() -> {
                // The phone is dialled only after confirmation. The dialog cannot be cancelled, so
                // it closes only through its buttons; the positive button goes to
                // CallPhoneListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("拨打客服电话: " + phone);
                builder.setCancelable(false);    //不可以回退
                builder.setPositiveButton(R.string.sure, new CallPhoneListener(this, phone));
                builder.setNegativeButton(R.string.cancel, DelegatingClickListener.INSTANCE);
                builder.create();
                builder.show();
            });
        }

        /**
         * Has the parameter shape of DialogInterface.OnClickListener and only dismisses the
         * dialog.
         */
        static void dismissDialog(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        /**
         * CallPhoneListener calls this when the positive button is pressed; dialog and which are
         * not used. Where runtime permissions apply, it dials only after CALL_PHONE is granted.
         */
        final void callPhoneConfirmed(String phone, DialogInterface dialog, int which) {
            if (AndroidUtils.needsRuntimePermission()) {
                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                    if (granted) {
                        PhoneUtils.call(context, phone);
                    } else if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                        ToastUtils.showToast(context, "已拒绝拨打电话");
                    } else {
                        ToastUtils.showToast(context, "获取拨打电话权限失败，需去系统设置中打开");
                    }
                });
            } else {
                PhoneUtils.call(context, phone);
            }
        }

        //关闭页面
        @JavascriptInterface
        public void finishActivity() {
            getWebView().post(() -> {
                // Closes the activity returned by getActivity, which the subclass chooses.
                getActivity().finish();
            });
        }

        //天使计划
        @JavascriptInterface
        public void angelPlan() {
            getWebView().post(() -> {
                // Posts an EventViewModel built with 2 to the default EventBus.
                EventBus.getDefault().post(new EventViewModel(2));
            });
        }

        //头部
        @JavascriptInterface
        public void head(boolean value) {
            getWebView().post(() -> {
                // Forwards the value to onHeadChanged on the UI thread; the default implementation
                // ignores it.
                onHeadChanged(value);
            });
        }

        //我的保单
        @JavascriptInterface
        public void myPolicy() {
            // Opens the screen through IntentNavigator using context.
            getWebView().post(() -> IntentNavigator.startMyPolicyActivity(context));
        }

    }

}
