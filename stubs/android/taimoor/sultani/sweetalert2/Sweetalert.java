// Stand-in for taimoor.sultani.sweetalert2.Sweetalert (SweetAlert dialog library, not served
// here): a Dialog built in code with a type mark (warning / success / error), title, content text
// and Confirm / Cancel buttons. A button without a click listener dismisses the dialog.
package taimoor.sultani.sweetalert2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds its whole layout in code in onCreate: a ring mark chosen by type, a title, content text
 * and a Cancel/Confirm button row. Setters only store their values and call refresh. refresh does
 * nothing until onCreate has made the views, then applies every value, so text can be set before
 * or after show. Any type other than warning, success or normal gets the red cross mark. Button
 * listeners are looked up at click time, so they can be set after the dialog is shown.
 */
public class Sweetalert extends Dialog {
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    private final int type;
    private String titleText;
    private String contentText;
    private String confirmText = "OK";
    private String cancelText = "Cancel";
    private boolean showCancel;
    private OnSweetClickListener confirmListener;
    private OnSweetClickListener cancelListener;

    private TextView markView;
    private TextView titleView;
    private TextView contentView;
    private Button confirmButton;
    private Button cancelButton;

    public interface OnSweetClickListener {
        void onClick(Sweetalert sweetalert);
    }

    public Sweetalert(Context context) {
        this(context, NORMAL_TYPE);
    }

    public Sweetalert(Context context, int alertType) {
        super(context);
        this.type = alertType;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(24), dp(24), dp(24), dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        markView = new TextView(context);
        markView.setGravity(Gravity.CENTER);
        markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        int markColor = type == WARNING_TYPE ? Color.rgb(0xF8, 0xBB, 0x86)
                : type == SUCCESS_TYPE ? Color.rgb(0xA5, 0xDC, 0x86) : Color.rgb(0xF2, 0x74, 0x74);
        markView.setText(type == WARNING_TYPE ? "!" : type == SUCCESS_TYPE ? "\u2713" : "\u2715");
        markView.setTextColor(markColor);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke(dp(3), markColor);
        markView.setBackground(ring);
        markView.setVisibility(type == NORMAL_TYPE ? View.GONE : View.VISIBLE);
        root.addView(markView, new LinearLayout.LayoutParams(dp(64), dp(64)));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTextColor(Color.rgb(0x57, 0x57, 0x57));
        titleView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(12);
        root.addView(titleView, titleParams);

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(Color.rgb(0x79, 0x79, 0x79));
        contentView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = dp(8);
        root.addView(contentView, contentParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        cancelButton = new Button(context);
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onClick(this);
            else dismissWithAnimation();
        });
        confirmButton = new Button(context);
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onClick(this);
            else dismissWithAnimation();
        });
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = dp(16);
        root.addView(buttons, buttonsParams);

        setContentView(root);
        Window window = getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        refresh();
    }

    private void refresh() {
        if (titleView == null) return;
        titleView.setText(titleText);
        titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        contentView.setText(contentText);
        contentView.setVisibility(TextUtils.isEmpty(contentText) ? View.GONE : View.VISIBLE);
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
    }

    public Sweetalert setTitleText(String text) {
        titleText = text;
        refresh();
        return this;
    }

    public Sweetalert setContentText(String text) {
        contentText = text;
        refresh();
        return this;
    }

    public Sweetalert setConfirmText(String text) {
        confirmText = text;
        refresh();
        return this;
    }

    /** A cancel text also shows the Cancel button. */
    public Sweetalert setCancelText(String text) {
        cancelText = text;
        if (text != null) showCancel = true;
        refresh();
        return this;
    }

    public Sweetalert showCancelButton(boolean show) {
        showCancel = show;
        refresh();
        return this;
    }

    public Sweetalert setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public Sweetalert setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /**
     * Dismisses at once; the SweetAlert library plays an exit animation first, which this stub
     * leaves out.
     */
    public void dismissWithAnimation() {
        dismiss();
    }
}
