// Stand-in for the Tooltip library: shows a text in a rounded bubble in a PopupWindow just below the
// anchor view, with an optional arrow pointing up at the anchor's centre.
package com.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {
    private final View anchor;
    private final PopupWindow popup;
    private View arrow;

    private Tooltip(Builder builder) {
        anchor = builder.anchor;
        Context context = anchor.getContext();
        TextView text = new TextView(context);
        text.setText(builder.text);
        text.setTextColor(builder.textColor);
        text.setPadding(builder.padding, builder.padding, builder.padding, builder.padding);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(builder.backgroundColor);
        bubble.setCornerRadius(builder.cornerRadius);
        text.setBackground(bubble);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (builder.arrowEnabled) {
            int size = Math.round(8 * context.getResources().getDisplayMetrics().density);
            arrow = new Arrow(context, builder.backgroundColor);
            content.addView(arrow, new LinearLayout.LayoutParams(2 * size, size));
        }
        content.addView(text);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public Tooltip show() {
        if (!popup.isShowing() && anchor.getWindowToken() != null) {
            if (arrow != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrow.getLayoutParams();
                params.leftMargin = Math.max(0, anchor.getWidth() / 2 - params.width / 2);
                arrow.setLayoutParams(params);
            }
            popup.showAsDropDown(anchor);
        }
        return this;
    }

    public void dismiss() {
        popup.dismiss();
    }

    /** A small triangle pointing up, drawn in the bubble's colour. */
    private static final class Arrow extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Arrow(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.moveTo(0, getHeight());
            path.lineTo(getWidth() / 2f, 0);
            path.lineTo(getWidth(), getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public static class Builder {
        private final View anchor;
        private boolean arrowEnabled;
        private float cornerRadius;
        private int padding;
        private CharSequence text = "";
        private int textColor = Color.WHITE;
        private int backgroundColor = Color.DKGRAY;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setArrowEnabled(boolean enabled) {
            arrowEnabled = enabled;
            return this;
        }

        public Builder setCornerRadius(int radius) {
            cornerRadius = radius;
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }
    }
}
