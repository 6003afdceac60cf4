/*
 * Uploads a local file to an Alibaba Cloud OSS bucket asynchronously using temporary STS
 * credentials, and reports the outcome to a registered UploadCallback. It also builds date-named
 * object-key directories and image-processing thumbnail URLs. One process-wide instance from
 * getInstance holds the callback, so setCallback should come before upload. Each upload writes to
 * the bucket returned by getBucket, reads its endpoint from a string resource and logs progress as
 * bytes are sent.
 */
package com.veltemex.common;

import com.orhanobut.logger.Logger;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.veltemex.VeltemexApplication;
import com.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * OSS云存储上传工具类（单例）
 * <br><br>
 * 封装阿里云OSS文件上传功能，支持多环境配置和文件路径管理。
 */
public class OssUploader {

    public static final String JPG_EXTENSION = ".jpg";
    private static final String ARTICLE_PREFIX = "article/";
    /**
     * Day-level format, so every upload made on the same day shares one directory.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * OSS Bucket 配置
     */
    private static final String DEV_BUCKET = "demowapdev";
    private static final String QA_BUCKET = "demowapqa";
    private static final String PRE_BUCKET = "demowappre";
    private static final String PRO_BUCKET = "demowappro";
    /**
     * A string resource id, not the endpoint itself; the text is read from resources on each
     * upload.
     */
    private static final int OSS_ENDPOINT = com.veltemex.R.string.oss_endpoint;

    /**
     * May be null, in which case upload results are only logged and never reported.
     */
    private UploadCallback callback;

    public interface UploadCallback {
        void onUploadSuccess(PutObjectResult result);
        void onUploadFailure();
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Ends with a slash, so a file name such as one ending in JPG_EXTENSION can be appended
     * directly to form the object key.
     */
    public static String getArticleDirectory() {
        return ARTICLE_PREFIX + DateUtils.format(System.currentTimeMillis(), DATE_FORMAT) + "/";
    }

    /**
     * The prefix should not end with a slash: "avatar" gives "avatar/<day>/", but "avatar/" would
     * give a double slash.
     */
    public static String getDatedDirectory(String prefix) {
        return prefix + "/" + DateUtils.format(System.currentTimeMillis(), DATE_FORMAT) + "/";
    }

    /**
     * Always the production bucket, whatever environment the build targets.
     */
    public static String getBucket() {
        return PRO_BUCKET;
    }

    private static OssUploader instance;

    /**
     * Created lazily on the first call; the second null check inside the lock stops two threads
     * that both saw null from each creating an instance.
     */
    public static OssUploader getInstance() {
        if (instance == null) {
            synchronized (OssUploader.class) {
                if (instance == null) {
                    instance = new OssUploader();
                }
            }
        }
        return instance;
    }

    /**
     * 获取OSS图片处理后的缩略图URL
     *
     * @param originalUrl 原始图片URL
     * @param mode 缩放模式
     * @param width 宽度
     * @param height 高度
     * @return 处理后的URL
     */
    public static String getThumbnailUrl(String originalUrl, int mode, int width, int height) {
        // Appends the OSS imageView2 parameters directly, for example ("a.jpg", 1, 200, 100) gives
        // "a.jpg?imageView2/1/w/200/h/100".
        return originalUrl + "?imageView2/" + mode + "/w/" + width + "/h/" + height;
    }

    /**
     * 异步上传文件到OSS
     *
     * @param objectKey OSS对象键
     * @param uploadFilePath 本地文件路径
     * @param OSS_AccessKeyId 访问密钥ID
     * @param OSS_AccessKeySecret 访问密钥Secret
     * @param token 临时访问令牌
     */
    public void upload(String objectKey, String uploadFilePath,
                       String OSS_AccessKeyId, String OSS_AccessKeySecret, String token) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(getBucket(), objectKey, uploadFilePath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback((PutObjectRequest request, long currentSize, long totalSize) -> Logger.d("currentSize: " + currentSize + " totalSize: " + totalSize));

        // A new client is built for each upload from the caller's temporary STS credentials, so
        // the caller must supply a current token every time.
        // An IP endpoint (the oss_endpoint setting here) gets its requests' Host header from this;
        // a domain endpoint ignores it.
        String endpoint = VeltemexApplication.getInstance().getString(OSS_ENDPOINT);
        ClientConfiguration conf = new ClientConfiguration();
        // getAuthority keeps the host and any port of the endpoint, without the scheme or path.
        conf.setIpWithHeader(android.net.Uri.parse(endpoint).getAuthority());
        OSSClient oss = new OSSClient(VeltemexApplication.getInstance(), endpoint,
                new OSSStsTokenCredentialProvider(OSS_AccessKeyId, OSS_AccessKeySecret, token), conf);

        // The callback set when the upload starts receives its result.
        final UploadCallback callback = this.callback;
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                handleSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                handleFailure(request, clientExcepion, serviceException);
            }

            private void handleSuccess(PutObjectRequest request, PutObjectResult result) {
                if (callback != null) {
                    callback.onUploadSuccess(result);
                }
            }

            private void handleFailure(PutObjectRequest request, ClientException clientExcepion,
                                       ServiceException serviceException) {
                // The two exceptions are independent and either may be null: a client exception
                // comes from the local or network side, and a service exception carries the
                // server's error code and request id.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }

                if (serviceException != null) {
                    Logger.e(serviceException.getErrorCode());
                    Logger.e(serviceException.getRequestId());
                    Logger.e(serviceException.getHostId());
                    Logger.e(serviceException.getRawMessage());
                }

                // The failure callback gets no details, so the cause can be found only in the logs
                // above.
                if (callback != null) {
                    callback.onUploadFailure();
                }
            }
        });
    }


}
