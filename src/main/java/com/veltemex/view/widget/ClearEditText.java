/*
 * An edit text that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text, and empties itself when a touch is released over that icon. init loads the icon,
 * then registers the view as its own focus listener and text watcher. From then on, onFocusChange
 * and onTextChanged keep the icon in step with focus and content. onTouchEvent reads the right
 * slot to tell whether the icon is showing. shake plays the horizontal jitter built by
 * createShakeAnimation.
 */
package com.veltemex.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.veltemex.R;
import com.utils.DimenUtils;

public class ClearEditText extends AppCompatEditText
        implements TextWatcher, View.OnFocusChangeListener {
    /**
     * Icon placed in the right slot while visible, taken from clearIcon or else edit_clear, with
     * bounds set once in init.
     */
    private Drawable clearDrawable;
    private Context context;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context,
            AttributeSet attrs) {
        this.context = context;
        TypedArray typedArray = this.context
                .obtainStyledAttributes(attrs,R.styleable.ClearEditText);
        // When clearIcon is unset, edit_clear is used instead.
        this.clearDrawable = typedArray.getDrawable(R.styleable.ClearEditText_clearIcon);
        typedArray.recycle();
        if (clearDrawable == null) {
            this.clearDrawable = getResources().getDrawable(R.drawable.edit_clear);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
        // would have no size.
        this.clearDrawable.setBounds(0, 0, this.clearDrawable.getIntrinsicWidth(), this.clearDrawable.getIntrinsicHeight());

        setClearIconVisible(false);
        // A view keeps one focus listener, so a later setOnFocusChangeListener call replaces this
        // one and focus changes stop updating the icon.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public boolean onTouchEvent(MotionEvent event) {
         // Index 2 is the right slot, which holds clearDrawable only while setClearIconVisible
         // shows it.
         Drawable rightDrawable = getCompoundDrawables()[2];
        // Example hit zone: width 600, right padding 20, icon 40, 10dp =
        // 20px gives 520 < x < 580.
        if ((rightDrawable != null) && (event.getAction() == MotionEvent.ACTION_UP)) {
            // touch released within the clear icon area (plus a small margin)
            boolean touchable = (event.getX() > getWidth() - getPaddingRight() - this.clearDrawable.getIntrinsicWidth() - DimenUtils.dp2px(context, 10.0F)) && (event.getX() < getWidth() - getPaddingRight());
            // Clearing fires onTextChanged with empty text, which hides the icon; the event still
            // reaches super so cursor and focus handling go on.
            if (touchable) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    public void onFocusChange(View view, boolean hasFocus) {
        boolean visible = true;
        if (hasFocus) {
            if (getText().length() <= 0)
                visible = false;
            setClearIconVisible(visible);
        } else {
            setClearIconVisible(false);
        }

    }

    private void setClearIconVisible(boolean visible) {
        Drawable rightDrawable;
        if (visible)
            rightDrawable = this.clearDrawable;
        else
            rightDrawable = null;
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], rightDrawable,
                getCompoundDrawables()[3]);
    }

    public void onTextChanged(CharSequence text, int start,
            int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // This runs both as the TextView override and as the registered watcher, so it can run
        // twice per edit; repeating it gives the same result.
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence text,
                                  int start, int count, int after) {
    }

    public void shake() {
        startAnimation(createShakeAnimation(5));
    }

    public static Animation createShakeAnimation(int cycles) {
        // Moves between 0 and 10 px on x; CycleInterpolator yields values from -1 to 1, so the
        // view swings from -10 to +10 px.
        Animation translateAnimation = new TranslateAnimation(0.0F, 10.0F,0.0F,0.0F);
        // With 5 cycles over 1000 ms, each full back-and-forth swing takes 200 ms.
        translateAnimation.setInterpolator(new CycleInterpolator(cycles));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
