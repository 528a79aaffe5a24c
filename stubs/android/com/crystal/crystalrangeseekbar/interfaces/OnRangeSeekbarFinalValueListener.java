// Stand-in for com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
// (Crystal range seek bar library, not served here): told of the range when a thumb is released.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
