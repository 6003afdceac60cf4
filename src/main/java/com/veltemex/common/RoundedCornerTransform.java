/*
 * A Glide bitmap transformation that draws the source bitmap through a shader-filled rounded
 * rectangle of the same size. It then squares off each corner whose flag is missing from the
 * roundedCorners bitmask by painting a radius-sized square of the same image over that corner. The
 * radius and the mask are fixed at construction and also make up the cache id, so transforms with
 * different settings are cached separately.
 */
package com.veltemex.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆角图片变换
 * <br><br>
 * 为Glide图片加载提供圆角效果，支持选择性圆角角落。
 */
public class RoundedCornerTransform extends BitmapTransformation {

    public static final int CORNER_NONE = 0;
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 1 << 1;
    public static final int CORNER_BOTTOM_LEFT = 1 << 2;
    public static final int CORNER_BOTTOM_RIGHT = 1 << 3;
    /**
     * All four bits set, that is 15.
     */
    public static final int CORNER_ALL = CORNER_TOP_LEFT | CORNER_TOP_RIGHT | CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;

    /**
     * Each transform keeps its own radius and corners.
     */
    private float radius = 0f;
    private int roundedCorners;

    public RoundedCornerTransform(Context context) {
        this(context, 4, CORNER_ALL);
    }

    public RoundedCornerTransform(Context context, int dp, int roundedCorners) {
        super(context);
        // Converts dp to pixels with the system display density, for example 4 dp at density 3.0
        // gives a radius of 12 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
        this.roundedCorners = roundedCorners;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    /**
     * The output always has the source's own size; the outWidth and outHeight passed to transform
     * are not used here.
     */
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled bitmap of matching size and config when Glide has one, and allocates a
        // new bitmap only if the pool returns null.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // Source and result have the same size, so the shader maps each pixel to the same
        // position, and the corner squares drawn later show the matching part of the image.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());

        // 绘制圆角矩形
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 不需要圆角的角用直角补齐
        int cornersToClear = roundedCorners ^ CORNER_ALL;
        // XOR with CORNER_ALL selects the corners that must stay square: with TOP_LEFT|TOP_RIGHT
        // (3), 3 ^ 15 = 12, so only the two bottom corners get filled.
        if ((cornersToClear & CORNER_TOP_LEFT) != 0) {
            canvas.drawRect(0f, 0f, radius, radius, paint);
        }
        if ((cornersToClear & CORNER_TOP_RIGHT) != 0) {
            canvas.drawRect(rectF.right - radius, 0f, rectF.right, radius, paint);
        }
        if ((cornersToClear & CORNER_BOTTOM_LEFT) != 0) {
            canvas.drawRect(0f, rectF.bottom - radius, radius, rectF.bottom, paint);
        }
        if ((cornersToClear & CORNER_BOTTOM_RIGHT) != 0) {
            canvas.drawRect(rectF.right - radius, rectF.bottom - radius, rectF.right, rectF.bottom, paint);
        }

        return result;
    }

    @Override
    public String getId() {
        // The cache id is the class name plus the rounded radius and the corner mask. For example,
        // radius 12.0 with all corners gives "...RoundedCornerTransform12_15".
        return getClass().getName() + Math.round(radius) + "_" + roundedCorners;
    }
}
