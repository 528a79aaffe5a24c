// Stand-in for com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar (Crystal range seek bar
// library, not served here): a View drawn in code with a bar and two thumbs; dragging the nearer
// thumb changes the selected range (whole numbers, as the library's default integer data type).
// Optional XML attributes (app namespace, read by name; they must be declared in res to be used):
// min_value, max_value (float), bar_color, bar_highlight_color, left_thumb_color,
// right_thumb_color (color).
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * Draws a rounded bar, a highlighted span and two circular thumbs in code. A touch takes the
 * nearer thumb (the left one when both are equally near and the touch is left of it), moves it
 * without crossing the other, reports each move to the change listener and, on release or cancel,
 * reports the final range. The selected values change only through apply(), which clamps the start
 * values into the bounds, or through touch. They are read back rounded to whole numbers.
 */
public class CrystalRangeSeekbar extends View {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private float minValue = 0f;
    private float maxValue = 100f;
    private float minStartValue;
    private float maxStartValue;
    private float selectedMin;
    private float selectedMax;
    private int dragging; // 0 none, 1 min thumb, 2 max thumb

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leftThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rightThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float barHeight;

    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbRadius = dp(10);
        barHeight = dp(4);
        barPaint.setColor(attrColor(attrs, "bar_color", Color.LTGRAY));
        highlightPaint.setColor(attrColor(attrs, "bar_highlight_color", Color.DKGRAY));
        leftThumbPaint.setColor(attrColor(attrs, "left_thumb_color", Color.BLACK));
        rightThumbPaint.setColor(attrColor(attrs, "right_thumb_color", Color.BLACK));
        if (attrs != null) {
            minValue = attrs.getAttributeFloatValue(APP_NS, "min_value", minValue);
            maxValue = attrs.getAttributeFloatValue(APP_NS, "max_value", maxValue);
        }
        minStartValue = minValue;
        maxStartValue = maxValue;
        selectedMin = minValue;
        selectedMax = maxValue;
    }

    private int attrColor(AttributeSet attrs, String name, int fallback) {
        if (attrs == null) return fallback;
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (res != 0) return getContext().getColor(res);
        return attrs.getAttributeIntValue(APP_NS, name, fallback);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        this.minStartValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        this.maxStartValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    /** Puts the thumbs at the start values (kept inside the bounds) and tells the change listener. */
    public void apply() {
        selectedMin = clamp(minStartValue);
        selectedMax = clamp(maxStartValue);
        if (selectedMin > selectedMax) selectedMin = selectedMax;
        notifyChanged();
        invalidate();
    }

    public Number getSelectedMinValue() {
        return Math.round(selectedMin);
    }

    public Number getSelectedMaxValue() {
        return Math.round(selectedMax);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.changeListener = listener;
        notifyChanged();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        this.finalValueListener = listener;
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private void notifyChanged() {
        if (changeListener != null) changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float width() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float toX(float value) {
        float range = maxValue - minValue;
        return left() + (range <= 0 ? 0 : (value - minValue) / range * width());
    }

    private float toValue(float x) {
        float fraction = Math.max(0f, Math.min(1f, (x - left()) / width()));
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius + dp(8)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = barHeight / 2f;
        canvas.drawRoundRect(left(), cy - half, left() + width(), cy + half, half, half, barPaint);
        float x1 = toX(selectedMin);
        float x2 = toX(selectedMax);
        canvas.drawRect(x1, cy - half, x2, cy + half, highlightPaint);
        canvas.drawCircle(x1, cy, thumbRadius, leftThumbPaint);
        canvas.drawCircle(x2, cy, thumbRadius, rightThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float d1 = Math.abs(x - toX(selectedMin));
                float d2 = Math.abs(x - toX(selectedMax));
                dragging = d1 < d2 || (d1 == d2 && x < toX(selectedMin)) ? 1 : 2;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != 0) moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    moveTo(x);
                    dragging = 0;
                    if (finalValueListener != null) finalValueListener.finalValue(getSelectedMinValue(), getSelectedMaxValue());
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveTo(float x) {
        float value = toValue(x);
        if (dragging == 1) selectedMin = Math.min(value, selectedMax);
        else selectedMax = Math.max(value, selectedMin);
        notifyChanged();
        invalidate();
    }
}
