/*
 * Maps a shipping-options reply onto nested static classes. The outer class reads "status", "text"
 * and "data"; DataDTO reads a pickup location plus an array under "shippingoptions"; and each
 * ShippingoptionsDTO holds one option's id, product and service fields, all as strings. Unlike the
 * sibling responses these fields carry no @Expose, so they are read only when Gson is not set to
 * exclude fields lacking that annotation.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShippingOptionResponse {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("text")
    private String text;
    @SerializedName("data")
    private DataDTO data;

    public Boolean getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public DataDTO getData() {
        return data;
    }


    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an enclosing ShippingOptionResponse instance.
     */
    public static class DataDTO {


        @SerializedName("pickup_location")
        private String pickupLocation;
        @SerializedName("shippingoptions")
        private ArrayList<ShippingoptionsDTO> shippingoptions;

        public String getPickupLocation() {
            return pickupLocation;
        }

        public ArrayList<ShippingoptionsDTO> getShippingoptions() {
            return shippingoptions;
        }


        public void setPickupLocation(String pickupLocation) {
            this.pickupLocation = pickupLocation;
        }

        public void setShippingoptions(ArrayList<ShippingoptionsDTO> shippingoptions) {
            this.shippingoptions = shippingoptions;
        }

        public static class ShippingoptionsDTO {
            @SerializedName("id")
            private String id;
            @SerializedName("pickup_location")
            private String pickupLocation;
            @SerializedName("product_id")
            private String productId;
            @SerializedName("shipping_service")
            private String shippingService;
            @SerializedName("shipping_service_desc")
            private String shippingServiceDesc;

            @SerializedName("shipping_service_type")
            private String shippingServiceType;


            public String getId() {
                return id;
            }

            public String getPickupLocation() {
                return pickupLocation;
            }

            public String getProductId() {
                return productId;
            }

            public String getShippingService() {
                return shippingService;
            }

            public String getShippingServiceDesc() {
                return shippingServiceDesc;
            }

            public String getShippingServiceType() {
                return shippingServiceType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPickupLocation(String pickupLocation) {
                this.pickupLocation = pickupLocation;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setShippingService(String shippingService) {
                this.shippingService = shippingService;
            }

            public void setShippingServiceDesc(String shippingServiceDesc) {
                this.shippingServiceDesc = shippingServiceDesc;
            }

            public void setShippingServiceType(String shippingServiceType) {
                this.shippingServiceType = shippingServiceType;
            }
        }
    }
}
