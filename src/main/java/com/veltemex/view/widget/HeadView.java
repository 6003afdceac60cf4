/*
 * A title bar that inflates head_view into itself and controls five child views: a title and, on
 * each side, an image button and a text button. The set...Button methods show one control of a
 * side, hide its partner with GONE, fill it, and attach a listener through the matching
 * set...BtnListener method. The hide methods collapse a side or the title. The title can take a
 * resource string, a plain string or a partly coloured span. Every setter needs the fields bound
 * by init, which all three constructors reach through the chain.
 */
package com.veltemex.view.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltemex.R;

public class HeadView extends RelativeLayout {
    private ImageButton leftImageButton;
    private TextView leftTextView;
    private ImageButton rightImageButton;
    private TextView rightTextView;
    private TextView titleView;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflating with this as root
     * attaches head_view directly.
     */
    private void init(Context context,
            AttributeSet attrs) {
        ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.head_view, this);
        // findViewById searches this layout's own subtree, into which head_view was just added.
        this.leftTextView = ((TextView) findViewById(R.id.tv_left));
        this.rightTextView = ((TextView) findViewById(R.id.tv_right));
        this.titleView = ((TextView) findViewById(R.id.tv_title));
        this.leftImageButton = ((ImageButton) findViewById(R.id.iv_left));
        this.rightImageButton = ((ImageButton) findViewById(R.id.iv_right));
    }

    public void setLeftImageButton(int resId,
            View.OnClickListener onClickListener) {
        this.leftImageButton.setVisibility(View.VISIBLE);
        this.leftTextView.setVisibility(View.GONE);
        this.leftImageButton.setImageResource(resId);
        // A null listener still leaves the icon shown and keeps any earlier listener, since the
        // listener setters ignore null.
        setLeftImageBtnListener(onClickListener);
    }

    public void setRightImageButton(int resId,
            View.OnClickListener onClickListener) {
        this.rightImageButton.setVisibility(View.VISIBLE);
        this.rightTextView.setVisibility(View.GONE);
        this.rightImageButton.setImageResource(resId);
        setRightImageBtnListener(onClickListener);
    }

    /**
     * textSize 0 and colorResId 0 mean keep the current size or colour. A nonzero size goes to
     * setTextSize(float), which reads it as sp, so 16 gives 16sp.
     */
    public void setLeftTextButton(int textResId, int textSize, int colorResId,
            View.OnClickListener onClickListener) {
        this.leftTextView.setVisibility(View.VISIBLE);
        this.leftImageButton.setVisibility(View.GONE);
        this.leftTextView.setText(textResId);
        if ( textSize != 0)
            this.leftTextView.setTextSize(textSize);
        if ( colorResId != 0)
            this.leftTextView.setTextColor(getResources()
                    .getColorStateList(colorResId));
        setLeftTextBtnListener(onClickListener);
    }

    public void setRightTextButton(int textResId, int textSize, int colorResId,
            View.OnClickListener onClickListener) {
        this.rightTextView.setVisibility(View.VISIBLE);
        this.rightImageButton.setVisibility(View.GONE);
        // Mirrors setLeftTextButton for the right side, with the same zero rules for size and
        // colour.
        this.rightTextView.setText(textResId);
        if ( textSize != 0)
            this.rightTextView.setTextSize(textSize);
        if ( colorResId != 0)
            this.rightTextView.setTextColor(getResources()
                    .getColorStateList(colorResId));
        setRightTextBtnListener(onClickListener);
    }

    /**
     * Same zero rules as the text buttons, but the colour is read with getColor, so colorResId
     * must name a single colour.
     */
    public void setTitleTextResource(int textResId, int textSize, int colorResId) {
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setText(textResId);
        if ( textSize != 0)
            this.titleView.setTextSize(textSize);
        if ( colorResId != 0)
            this.titleView.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * Same as setTitleTextResource but takes the title as a string.
     */
    public void setTitleTextWithColor(String title, int textSize,
                                      int colorResId) {
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setText(title);
        if ( textSize != 0)
            this.titleView.setTextSize(textSize);
        if ( colorResId != 0)
            this.titleView.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * Null is ignored, so this cannot remove a listener already set on the title.
     */
    public void setTitleTextClick( View.OnClickListener onClickListener) {
        if (onClickListener != null)
            this.titleView.setOnClickListener(onClickListener);
    }

    /**
     * Unlike the other title methods, color is a colour value, not a resource id. start and end
     * index into title: "Balance 100" with 8 and 11 colours only "100". Indices outside the text
     * make setSpan throw.
     */
    public void setTitleSpan(String title, int color,
            int start, int end) {
        this.titleView.setVisibility(VISIBLE);
        Spannable spannable = new SpannableString(title);
        // Text inserted at either edge is not colored.
        spannable.setSpan(new ForegroundColorSpan(color), start,
                end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.titleView.setText(spannable);
    }

    public void hideLeftButtons() {
        // GONE rather than INVISIBLE, so the title bar reclaims the space.
        this.leftTextView.setVisibility(View.GONE);
        this.leftImageButton.setVisibility(View.GONE);
    }

    public void hideRightButtons() {
        this.rightTextView.setVisibility(View.GONE);
        this.rightImageButton.setVisibility(View.GONE);
    }

    public void hideTitle() {
        this.titleView.setVisibility(View.GONE);
    }

    /**
     * 左图标button监听事件
     * 
     * @param listener
     */
    public void setLeftImageBtnListener(View.OnClickListener listener) {
        // A non-null listener also makes the button visible but leaves the left text button as it
        // is, so calling this alone after setLeftTextButton shows both; null changes nothing.
        if (listener != null) {
            leftImageButton.setVisibility(View.VISIBLE);
            leftImageButton.setOnClickListener(listener);
        }
    }

    /**
     * 右图标button监听事件
     * 
     * @param listener
     */
    public void setRightImageBtnListener(View.OnClickListener listener) {
        // Same rule on the right: it shows the image button without hiding the right text button.
        if (listener != null) {
            rightImageButton.setVisibility(View.VISIBLE);
            rightImageButton.setOnClickListener(listener);
        }
    }

    /**
     * 左文字button监听事件
     * 
     * @param listener
     */
    public void setLeftTextBtnListener(View.OnClickListener listener) {
        // Forces the left text button visible without hiding the left image button; null leaves
        // both untouched.
        if (listener != null) {
            leftTextView.setVisibility(View.VISIBLE);
            leftTextView.setOnClickListener(listener);
        }
    }

    /**
     * 右侧文字button监听事件
     * 
     * @param listener
     */
    public void setRightTextBtnListener(View.OnClickListener listener) {
        // Same pattern for the right text button; no other child view is changed.
        if (listener != null) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setOnClickListener(listener);
        }
    }
}
