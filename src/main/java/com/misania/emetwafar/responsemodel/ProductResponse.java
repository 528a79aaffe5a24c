/*
 * Maps a paged product-list reply from JSON onto Java fields through Gson. The outer class reads
 * the "status", "text" and "data" keys, and "data" is unpacked into the nested ResponseResult,
 * which holds the page counters and the Product list. Gson fills the fields directly by
 * reflection, so the setters serve only code that builds a response by hand.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misania.emetwafar.model.Product;

import java.util.List;

public class ProductResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("data")
    @Expose
    private ResponseResult responseResult;

    public Boolean getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }


    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }


    public ResponseResult getResponseResult() {
        return responseResult;
    }

    public void setResponseResult(ResponseResult responseResult) {
        this.responseResult = responseResult;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing ProductResponse instance.
     */
    public class ResponseResult {

        @SerializedName("currentPage")
        @Expose
        private String currentPage;
        @SerializedName("pageCount")
        @Expose
        private Integer pageCount;
        @SerializedName("totalCount")
        @Expose
        private Integer totalCount;
        @SerializedName("products")
        @Expose
        private List<Product> products = null;

        public String getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public void setPageCount(Integer pageCount) {
            this.pageCount = pageCount;
        }

        public List<Product> getProducts() {
            return products;
        }

        public void setProducts(List<Product> products) {
            this.products = products;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }
    }
}
