/*
 * Maps a cart reply in which data is a nested object rather than a list. Gson fills CartData with
 * the cart id, the subtotal, vat and grand_total figures as strings, and the item list. Callers
 * read status and text first, then go through getCartData to reach the items.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misania.emetwafar.model.CartItem;

import java.util.List;

public class CartListResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Null when data is absent or null, and in that case getCartData().getItems() throws
     * NullPointerException, so check both levels.
     */
    @SerializedName("data")
    @Expose
    private CartData cartData = null;

    public CartData getCartData() {
        return cartData;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setCartData(CartData cartData) {
        this.cartData = cartData;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to a CartListResponse.
     * Code outside this class can create one only through an outer instance, as in response.new
     * CartData().
     */
    public class CartData{
        @SerializedName("cart_id")
        @Expose
        private String cartId;
        /**
         * The three totals arrive as strings and are not recomputed here, and nothing checks that
         * grand_total equals subtotal plus vat.
         */
        @SerializedName("subtotal")
        @Expose
        private String subtotal;
        @SerializedName("vat")
        @Expose
        private String vat;
        @SerializedName("grand_total")
        @Expose
        private String grandTotal;
        @SerializedName("items")
        @Expose
        private List<CartItem> items = null;

        public String getCartId() {
            return cartId;
        }

        public String getGrandTotal() {
            return grandTotal;
        }

        public List<CartItem> getItems() {
            return items;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getVat() {
            return vat;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public void setGrandTotal(String grandTotal) {
            this.grandTotal = grandTotal;
        }

        public void setItems(List<CartItem> items) {
            this.items = items;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public void setVat(String vat) {
            this.vat = vat;
        }
    }

}
