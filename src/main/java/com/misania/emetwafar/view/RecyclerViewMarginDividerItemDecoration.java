/*
 * Draws a horizontal divider under each visible child, over the items, spanning the list width
 * inside its side padding, reusing one drawable whose bounds are reset per child.
 */
package com.misania.emetwafar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;

public class RecyclerViewMarginDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public RecyclerViewMarginDividerItemDecoration(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.line_divider);

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();


        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();


            // Adding the bottom margin puts the divider in the margin gap; a child bottom of 200,
            // margin 8 and a 2 px drawable give top 208, bottom 210.
            int dividerTop = child.getBottom() + params.bottomMargin;
            int dividerBottom = dividerTop + mDivider.getIntrinsicHeight();

            mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            mDivider.draw(c);
        }
    }
}
