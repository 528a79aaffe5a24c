// Stand-in for com.sk.icode.errorview.ErrorView (ErrorView library, not served here): a vertical
// view built in code showing an image, a title, a subtitle and a Retry button, as set by
// setConfig(ErrorView.Config); Retry calls the RetryListener.
package com.sk.icode.errorview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ErrorView extends LinearLayout {
    private final ImageView image;
    private final TextView title;
    private final TextView subtitle;
    private final Button retry;
    private RetryListener retryListener;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = dp(16);
        setPadding(pad, pad, pad, pad);

        image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setMaxHeight(dp(160));
        image.setVisibility(GONE);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.DKGRAY);
        title.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(12);
        addView(title, titleParams);

        subtitle = new TextView(context);
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subtitle.setTextColor(Color.GRAY);
        subtitle.setGravity(Gravity.CENTER);
        LayoutParams subtitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subtitleParams.topMargin = dp(6);
        addView(subtitle, subtitleParams);

        retry = new Button(context);
        retry.setText("Retry");
        retry.setOnClickListener(v -> {
            if (retryListener != null) retryListener.onRetry();
        });
        LayoutParams retryParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        retryParams.topMargin = dp(16);
        addView(retry, retryParams);

        setConfig(Config.create().build());
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setConfig(Config config) {
        if (config.image != 0) {
            image.setImageResource(config.image);
            image.setVisibility(VISIBLE);
        } else {
            image.setImageDrawable(null);
            image.setVisibility(GONE);
        }
        title.setText(config.title);
        title.setVisibility(TextUtils.isEmpty(config.title) ? GONE : VISIBLE);
        if (config.titleColor != null) title.setTextColor(config.titleColor);
        subtitle.setText(config.subtitle);
        subtitle.setVisibility(TextUtils.isEmpty(config.subtitle) ? GONE : VISIBLE);
        if (config.subtitleColor != null) subtitle.setTextColor(config.subtitleColor);
        retry.setVisibility(config.retryVisible ? VISIBLE : GONE);
    }

    public void setOnRetryListener(RetryListener listener) {
        this.retryListener = listener;
    }

    public interface RetryListener {
        void onRetry();
    }

    public static class Config {
        private String title;
        private String subtitle;
        private Integer titleColor;
        private Integer subtitleColor;
        private boolean retryVisible = true;
        private int image;

        public static Builder create() {
            return new Builder();
        }

        public static class Builder {
            private final Config config = new Config();

            public Builder title(String title) {
                config.title = title;
                return this;
            }

            public Builder subtitle(String subtitle) {
                config.subtitle = subtitle;
                return this;
            }

            public Builder titleColor(int color) {
                config.titleColor = color;
                return this;
            }

            public Builder subtitleColor(int color) {
                config.subtitleColor = color;
                return this;
            }

            public Builder retryVisible(boolean visible) {
                config.retryVisible = visible;
                return this;
            }

            public Builder image(int drawableRes) {
                config.image = drawableRes;
                return this;
            }

            public Config build() {
                return config;
            }
        }
    }
}
