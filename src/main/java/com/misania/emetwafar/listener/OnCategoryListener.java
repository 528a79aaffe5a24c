/*
 * Callback for a category click, passing the category and its list position.
 */
package com.misania.emetwafar.listener;

import com.misania.emetwafar.model.Category;

public interface OnCategoryListener
{
    void onCategoryClicked(Category category, int position);
}
