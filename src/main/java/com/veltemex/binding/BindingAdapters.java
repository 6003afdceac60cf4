/*
 * Static adapters that data binding calls when a layout sets the attribute named in each
 * annotation. The layout-param adapters edit the view's existing MarginLayoutParams in place and
 * then reapply them. The image adapters pass the URL or Uri to ImageLoader, using the application
 * instance as the context. The rest forward to a single View or RecyclerView call or start a short
 * animation, and no state is kept between calls.
 */
package com.veltemex.binding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.databinding.BindingAdapter;
import android.net.Uri;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltemex.VeltemexApplication;
import com.veltemex.R;
import com.veltemex.common.ImageLoader;

/**
 * Binding Adapters for DataBinding
 */
public class BindingAdapters {
    @BindingAdapter("android:layout_width")
    public static void setLayoutWidth(View view, float width) {
        // The cast comes before the null check, so the view's params must be MarginLayoutParams or
        // the cast throws; a view that has no params yet is left unchanged.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params != null) {
            // The float is truncated toward zero, so a bound width of 12.7f becomes 12 pixels.
            params.width = (int) width;
            // Reassigning the params is what makes the view lay itself out again; changing the
            // field alone would not.
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter("android:layout_marginTop")
    public static void setLayoutMarginTop(View view, float marginTop) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params != null) {
            // The left, right and bottom margins are passed back unchanged, so only the top margin
            // moves.
            params.setMargins(params.leftMargin, (int) marginTop, params.rightMargin, params.bottomMargin);
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter("android:layout_marginBottom")
    public static void setLayoutMarginBottom(View view, float marginBottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params != null) {
            // The same pattern as the top margin, with only the bottom value replaced.
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (int) marginBottom);
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter("selected")
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter("itemDecoration")
    public static void setItemDecoration(RecyclerView view, RecyclerView.ItemDecoration decoration) {
        // Each call appends one more decoration, so binding the same object again adds it a second
        // time rather than replacing it.
        view.addItemDecoration(decoration);
    }

    @BindingAdapter("linearSnapHelper")
    public static void setLinearSnapHelper(RecyclerView view, boolean linearSnapHelper) {
        // A false value does nothing and does not detach a helper that an earlier call attached.
        if (linearSnapHelper) {
            // A new helper is created and attached on every true binding.
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(view);
        }
    }

    @BindingAdapter("imageIcon")
    public static void setImageIcon(ImageView imageView, String imageUrl) {
        ImageLoader.loadImage(VeltemexApplication.getInstance(), imageUrl, imageView);
    }

    @BindingAdapter("imageAdd")
    public static void setImageAdd(ImageView imageView, Uri uri) {
        ImageLoader.loadUri(VeltemexApplication.getInstance(), uri, imageView);
    }

    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView imageView, String imageUrl) {
    }

    @BindingAdapter("imageAvatar")
    public static void setImageAvatar(ImageView imageView, String imageUrl) {
        // A null or empty URL uses the default avatar as both the placeholder and the error image,
        // so the view shows it whatever the load does.
        if (TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadWithPlaceholderCropped(VeltemexApplication.getInstance(), imageUrl,
                    R.drawable.default_avatar, R.drawable.default_avatar, imageView);
        } else {
            // A non-empty URL is loaded center-cropped, with no placeholder.
            ImageLoader.loadCenterCrop(VeltemexApplication.getInstance(), imageUrl, imageView);
        }
    }

    @BindingAdapter("imageRound")
    public static void setImageRound(ImageView imageView, String imageUrl) {
        ImageLoader.loadCenterCrop(VeltemexApplication.getInstance(), imageUrl, imageView);
    }

    @BindingAdapter("span")
    public static void setSpan(TextView textView, Spannable span) {
        textView.setText(span);
    }

    @BindingAdapter("transition")
    public static void setTransition(final ImageView imageView, boolean transition) {
        // Both axes scale together from 1 to 1.5 and back to 1 over 1200 ms, so the image grows by
        // half and returns to its size. A false value starts nothing and does not stop a set that
        // is already running.
        if (transition) {
            final AnimatorSet set = new AnimatorSet();
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 1.5f, 1);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 1.5f, 1);
            set.playTogether(scaleX, scaleY);
            set.setDuration(1200);
            set.start();
        }
    }
}
