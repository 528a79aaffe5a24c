/*
 * Two callbacks for a product row, one for a click on the product and one for its add-to-wish
 * control, each with its position.
 */
package com.misania.emetwafar.listener;

import com.misania.emetwafar.model.Product;

public interface OnProductClickListener
{
    void onProductClicked(Product product, int position);
    void onAddToWishClicked(Product product, int position);
}
