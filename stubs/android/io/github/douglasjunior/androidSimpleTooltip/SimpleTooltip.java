// Stand-in for io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip (Android Simple Tooltip
// library, not served here): a PopupWindow built in code, anchored below (Gravity.BOTTOM) or above
// (Gravity.TOP) a view, showing the text on a rounded background with an arrow towards the anchor.
// A touch on it or (modal) outside it dismisses it.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Builds the popup once in the constructor. When the tooltip sits below the anchor, the arrow is
 * placed above the text; otherwise it goes under it. show posts the placement to the anchor's
 * queue so the sizes are known when it runs. It measures the content against the screen width
 * minus both margins and centres it on the anchor. For Gravity.TOP, it lifts the popup from its
 * drop-down spot by the anchor height, content height and margin. A dismiss before that posted
 * task runs sets dismissed, so the tooltip never appears. A missing anchor throws only once show
 * is called.
 */
public class SimpleTooltip {
    private final Builder builder;
    private final PopupWindow popup;
    private boolean dismissed;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        boolean below = builder.gravity != Gravity.TOP;

        TextView text = new TextView(context);
        text.setText(builder.text);
        text.setTextColor(builder.textColor);
        int pad = (int) dp(context, 8);
        text.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadius);
        text.setBackground(background);

        ArrowView arrow = new ArrowView(context, builder.arrowColor, below);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams((int) dp(context, 16), (int) dp(context, 8));
        if (below) {
            content.addView(arrow, arrowParams);
            content.addView(text);
        } else {
            content.addView(text);
            content.addView(arrow, arrowParams);
        }
        content.setOnClickListener(v -> dismiss());

        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setFocusable(builder.modal);
        if (builder.animated) popup.setAnimationStyle(android.R.style.Animation_Dialog);
    }

    private static float dp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** Shows the tooltip once the anchor is laid out and on screen. */
    public void show() {
        final View anchor = builder.anchorView;
        if (anchor == null) throw new IllegalArgumentException("Anchor view not specified.");
        dismissed = false;
        anchor.post(() -> {
            if (dismissed || popup.isShowing() || !anchor.isShown() || anchor.getWindowToken() == null) return;
            View content = popup.getContentView();
            int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
            int maxWidth = (int) (screenWidth - 2 * builder.margin);
            content.measure(View.MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 1), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            popup.setWidth(content.getMeasuredWidth());
            int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
            int y = builder.gravity == Gravity.TOP
                    ? -(anchor.getHeight() + content.getMeasuredHeight() + (int) builder.margin)
                    : (int) builder.margin;
            popup.showAsDropDown(anchor, x, y);
        });
    }

    public void dismiss() {
        dismissed = true;
        if (popup.isShowing()) popup.dismiss();
    }

    /** A small triangle pointing at the anchor. */
    private static class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean pointsUp;

        ArrowView(Context context, int color, boolean pointsUp) {
            super(context);
            this.pointsUp = pointsUp;
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            float w = getWidth(), h = getHeight();
            if (pointsUp) {
                path.moveTo(w / 2, 0);
                path.lineTo(w, h);
                path.lineTo(0, h);
            } else {
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2, h);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean animated;
        private boolean transparentOverlay = true;
        private int backgroundColor = Color.DKGRAY;
        private int textColor = Color.WHITE;
        private int arrowColor = Color.DKGRAY;
        private float cornerRadius = -1;
        private float margin = -1;
        private boolean modal;
        private long animationDuration = 800;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        /** Kept for the builder's contract: this stand-in never dims the screen behind the tooltip. */
        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder cornerRadius(float radius) {
            this.cornerRadius = radius;
            return this;
        }

        public Builder margin(float margin) {
            this.margin = margin;
            return this;
        }

        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder arrowColor(int color) {
            this.arrowColor = color;
            return this;
        }

        /** Kept for the builder's contract: the popup uses the platform's dialog animation when animated. */
        public Builder animationDuration(long duration) {
            this.animationDuration = duration;
            return this;
        }

        public SimpleTooltip build() {
            if (cornerRadius < 0) cornerRadius = dp(context, 4);
            if (margin < 0) margin = dp(context, 4);
            return new SimpleTooltip(this);
        }
    }
}
