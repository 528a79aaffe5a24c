/*
 * Maps a paged order-list reply in which data is an object, not a list. That object carries paging
 * counters, an order_quantity figure and the orders. Gson fills status and text, then
 * ResponseResult. getOrders returns the list, and the other getters return the counters exactly as
 * sent.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misania.emetwafar.model.Order;

import java.util.List;

public class OrdersResponse {

    /**
     * A non-static inner class, so an instance carries a reference to its OrdersResponse. Creating
     * one outside deserialization needs an outer instance.
     */
    public class ResponseResult{
        /**
         * currentPage is a String while pageCount and totalCount are Integer, so a page comparison
         * needs Integer.parseInt(currentPage) first. For example, "2" parses to 2, which can then
         * be compared with a pageCount of 3.
         */
        @SerializedName("currentPage")
        @Expose
        private String currentPage;
        @SerializedName("pageCount")
        @Expose
        private Integer pageCount;
        @SerializedName("totalCount")
        @Expose
        private Integer totalCount;
        /**
         * A String like the page number. No code relates it to orders.size() or totalCount, and
         * nothing here keeps them consistent.
         */
        @SerializedName("order_quantity")
        @Expose
        private String orderQuantity;
        @SerializedName("orders")
        @Expose
        private List<Order> orders = null;

        public String getCurrentPage() {
            return currentPage;
        }

        public String getOrderQuantity() {
            return orderQuantity;
        }

        public List<Order> getOrders() {
            return orders;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setOrderQuantity(String orderQuantity) {
            this.orderQuantity = orderQuantity;
        }

        public void setOrders(List<Order> orders) {
            this.orders = orders;
        }

        public void setPageCount(Integer pageCount) {
            this.pageCount = pageCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }
    }

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("data")
    @Expose
    private ResponseResult responseResult;

    public ResponseResult getResponseResult() {
        return responseResult;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setResponseResult(ResponseResult responseResult) {
        this.responseResult = responseResult;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }
}
