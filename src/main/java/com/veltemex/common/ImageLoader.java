/*
 * Static helpers that start a Glide request bound to the given context and put the loaded image
 * into an ImageView. The methods differ only in the source type (URL string, File, resource id,
 * Uri) and in request options: placeholder and error drawables, center cropping, disabled
 * animation, bitmap decoding with source disk caching, or rounded corners through
 * RoundedCornerTransform. No state is kept, and each call builds and starts its own request.
 */
package com.veltemex.common;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * 图片加载工具类
 * <br><br>
 * 封装Glide图片加载功能，提供统一的图片加载接口。
 */
public class ImageLoader {

    /**
     * 加载图片并设置占位图
     */
    public static void loadWithPlaceholder(Context context, String url,
                                            int placeholderResId, int errorResId, ImageView imageView) {
        // An errorResId of 0 means no error drawable, so .error() is left out and a failed load
        // keeps the placeholder.
        if (errorResId == 0) {
            Glide.with(context)
                    .load(url)
                    .placeholder(placeholderResId)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .placeholder(placeholderResId)
                    .error(errorResId)
                    .into(imageView);
        }
    }

    /**
     * 加载图片并中心裁剪
     */
    public static void loadWithPlaceholderCropped(Context context, String url,
                                                   int placeholderResId, int errorResId, ImageView imageView) {
        // Unlike loadWithPlaceholder, errorResId goes to .error() unchanged, even when it is 0.
        Glide.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 加载图片并中心裁剪
     */
    public static void loadCenterCrop(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 加载网络图片
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载本地文件图片
     */
    public static void loadFile(Context context, File file, ImageView imageView) {
        Glide.with(context)
                .load(file)
                .into(imageView);
    }

    /**
     * 加载资源图片
     */
    public static void loadResource(Context context, int resourceId, ImageView imageView) {
        Glide.with(context)
                .load(resourceId)
                .into(imageView);
    }

    /**
     * 加载URI图片
     */
    public static void loadUri(Context context, Uri uri, ImageView imageView) {
        // dontAnimate shows the image at once instead of fading it in over the placeholder.
        Glide.with(context)
                .load(uri)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载资源图片（磁盘缓存原始数据）
     */
    public static void loadResourceNoCache(Context context, int resourceId, ImageView imageView) {
        // Despite the name, disk caching stays on: asBitmap decodes to a still Bitmap, and
        // DiskCacheStrategy.SOURCE keeps the original source data on disk rather than the cropped
        // result.
        Glide.with(context)
                .load(resourceId)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRounded(Context context, String url,
                                    int radius, int roundedCorners, ImageView imageView) {
        // radius is in dp and is scaled by screen density inside RoundedCornerTransform;
        // roundedCorners is a bitmask of its CORNER_ flags, for example CORNER_ALL for all four
        // corners.
        Glide.with(context)
                .load(url)
                .transform(new RoundedCornerTransform(context, radius, roundedCorners))
                .centerCrop()
                .into(imageView);
    }

}
