/*
 * A tab item that inflates main_tab into itself and offers chainable setters for the icon image,
 * label text and label colour, each returning this. Only the one-argument constructor inflates the
 * layout and binds iconView and labelView, and every setter uses those fields.
 */
package com.veltemex.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltemex.R;

public class CustomTabView extends LinearLayout {
    private ImageView iconView;
    private TextView labelView;

    public CustomTabView(Context context) {
        super(context);
        init(context);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        // Does not call init, so iconView and labelView stay null for instances made here.
        super(context, attrs);
    }

    public CustomTabView(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        // Passing this as root attaches main_tab inside the tab, so the lookups below search that
        // content.
        View view = View.inflate(context, R.layout.main_tab, this);
        this.iconView = ((ImageView) view.findViewById(R.id.iv_tab));
        this.labelView = ((TextView) view.findViewById(R.id.tv_tab));
    }

    public CustomTabView setIcon(int resId) {
        this.iconView.setImageResource(resId);
        return this;
    }

    public CustomTabView setLabel(String label) {
        this.labelView.setText(label);
        return this;
    }

    public CustomTabView setLabelColor(int colorResId) {
        // Takes a colour resource id, not a colour value, and resolves it through
        // getResources().getColor.
        this.labelView.setTextColor(getResources().getColor(colorResId));
        return this;
    }
}
