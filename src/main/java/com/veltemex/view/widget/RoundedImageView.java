/*
 * Clips the image to the view's full rectangle with rounded corners; the path is rebuilt on each
 * size change and applied around the normal drawing.
 */
package com.veltemex.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.utils.DimenUtils;

/**
 * 圆角图片：图片按 4dp 圆角的矩形裁剪
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Given in dp; converted to pixels for the current screen density each time the size changes.
     */
    private static final float RADIUS_DP = 4f;

    private final Path clipPath = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: on a screen with density 2, the 4dp radius becomes about 8 pixels.
        float radius = DimenUtils.dp2px(getContext(), RADIUS_DP);
        clipPath.reset();
        // The rectangle covers the whole view from (0, 0) to (w, h), so only the four corners are
        // cut.
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to the saved count removes the clip, so later drawing on this canvas is not
        // limited to the rounded shape.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
