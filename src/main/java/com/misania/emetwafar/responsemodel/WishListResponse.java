/*
 * Holds a wish-list reply read by Gson: the "status" flag, the "text" message and a "data" array
 * of WishItem objects.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misania.emetwafar.model.WishItem;

import java.util.List;

public class WishListResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("data")
    @Expose
    private List<WishItem> wishItemList = null;

    public Boolean getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public List<WishItem> getWishItemList() {
        return wishItemList;
    }


    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWishItemList(List<WishItem> wishItemList) {
        this.wishItemList = wishItemList;
    }
}
