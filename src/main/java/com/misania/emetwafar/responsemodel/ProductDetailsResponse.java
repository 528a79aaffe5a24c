/*
 * Maps a product-detail reply in which the status/text envelope wraps one ProductDetail, whose
 * fields Gson fills by JSON key. ProductDetail covers catalogue data, prices as strings, four
 * Integer state flags, and three nested lists for images, technical specifications and warranty
 * entries. The accessors only read and write fields, with no parsing or validation. A caller reads
 * getProductDetail once and then takes whichever values it needs.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misania.emetwafar.model.ProductSpec;
import com.misania.emetwafar.model.SliderImage;
import com.misania.emetwafar.model.Warranty;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsResponse {

    /**
     * Static nested, unlike the inner data classes in the other replies, so it can be created with
     * new ProductDetailsResponse.ProductDetail() without an outer instance.
     */
    public static class ProductDetail {

        /**
         * Identifiers and category fields arrive as strings, and nothing here checks that
         * categoryId and categoryName belong together.
         */
        @SerializedName("product_id")
        @Expose
        private String productId;
        @SerializedName("category_id")
        @Expose
        private String categoryId;
        @SerializedName("category_name")
        @Expose
        private String categoryName;
        @SerializedName("commodity")
        @Expose
        private String commodity;
        @SerializedName("sub_commodity")
        @Expose
        private String subCommodity;
        @SerializedName("discipline")
        @Expose
        private String discipline;
        /**
         * Unit and weight are plain strings from the server, kept in separate fields and never
         * combined or converted here.
         */
        @SerializedName("product_unit")
        @Expose
        private String productUnit;
        @SerializedName("weight")
        @Expose
        private String weight;
        @SerializedName("product_code")
        @Expose
        private String productCode;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("product_desc")
        @Expose
        private String productDesc;
        @SerializedName("supplier")
        @Expose
        private String supplier;
        @SerializedName("country")
        @Expose
        private String country;
        @SerializedName("age")
        @Expose
        private String age;
        /**
         * Price, discount and offer price are three independent strings, and this class never
         * derives offerPrice from productPrice and discount. A caller comparing them must parse
         * each, for example "100" and "80" through Double.parseDouble.
         */
        @SerializedName("product_price")
        @Expose
        private String productPrice;
        @SerializedName("discount")
        @Expose
        private String discount;
        @SerializedName("offer_price")
        @Expose
        private String offerPrice;
        /**
         * The main image URL, kept apart from the sliderImages list; nothing ties it to the first
         * entry of that list.
         */
        @SerializedName("image_url")
        @Expose
        private String imageUrl;
        @SerializedName("product_offer")
        @Expose
        private String productOffer;
        /**
         * The flags are boxed Integer, so an absent key gives null, and an int comparison such as
         * getIsInCart() == 1 unboxes and throws NullPointerException. Check for null first, or
         * compare with Integer.valueOf(1).equals(...).
         */
        @SerializedName("is_available")
        @Expose
        private Integer isAvailable;
        @SerializedName("is_outofstock")
        @Expose
        private Integer isOutOfStock;
        @SerializedName("is_in_wishlist")
        @Expose
        private Integer isInWishlist;
        @SerializedName("is_in_cart")
        @Expose
        private Integer isInCart;
        /**
         * Unlike the flags, the available quantity comes as a String, so a numeric check needs
         * parsing. An empty or non-numeric value makes Integer.parseInt throw
         * NumberFormatException.
         */
        @SerializedName("available_quantity")
        @Expose
        private String availableQuantity;
        /**
         * The JSON key warranty fills this plain String, while warranty_specs below fills the list
         * of Warranty objects. Gson treats them as separate fields and does not relate them.
         */
        @SerializedName("warranty")
        @Expose
        private String normalWarranty;
        /**
         * Stored as received; this class neither fetches nor checks the link.
         */
        @SerializedName("tech_spec_url")
        @Expose
        private String techSpecUrl;
        @SerializedName("images")
        @Expose
        private List<SliderImage> sliderImages = null;

        @SerializedName("tech_specs")
        @Expose
        private List<ProductSpec> productSpecs = null;

        /**
         * Declared as ArrayList rather than List, so Gson creates an ArrayList here and the getter
         * and setter expose that concrete type. It is null when the key is absent.
         */
        @SerializedName("warranty_specs")
        @Expose
        private ArrayList<Warranty> warranties = null;

        public String getAge() {
            return age;
        }

        public String getAvailableQuantity() {
            return availableQuantity;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCommodity() {
            return commodity;
        }

        public String getCountry() {
            return country;
        }

        public String getDiscipline() {
            return discipline;
        }

        public String getDiscount() {
            return discount;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        /**
         * isAvailable and isOutOfStock can be written only by deserialization, because the class
         * offers setters for the other two flags alone.
         */
        public Integer getIsAvailable() {
            return isAvailable;
        }

        public Integer getIsInCart() {
            return isInCart;
        }

        public Integer getIsInWishlist() {
            return isInWishlist;
        }

        public Integer getIsOutOfStock() {
            return isOutOfStock;
        }

        public String getNormalWarranty() {
            return normalWarranty;
        }

        public String getOfferPrice() {
            return offerPrice;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductOffer() {
            return productOffer;
        }

        public String getProductPrice() {
            return productPrice;
        }

        /**
         * Returns the live list, not a copy, so changes made through it show in this object.
         */
        public List<ProductSpec> getProductSpecs() {
            return productSpecs;
        }

        public String getProductUnit() {
            return productUnit;
        }

        public List<SliderImage> getSliderImages() {
            return sliderImages;
        }

        public String getSubCommodity() {
            return subCommodity;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getTechSpecUrl() {
            return techSpecUrl;
        }

        public ArrayList<Warranty> getWarranties() {
            return warranties;
        }

        public String getWeight() {
            return weight;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAvailableQuantity(String availableQuantity) {
            this.availableQuantity = availableQuantity;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCommodity(String commodity) {
            this.commodity = commodity;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setDiscipline(String discipline) {
            this.discipline = discipline;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Like the getters, the setters store values as given. Passing null clears a field, and
         * nothing recomputes related fields such as offerPrice.
         */
        public void setIsInCart(Integer isInCart) {
            this.isInCart = isInCart;
        }

        public void setIsInWishlist(Integer isInWishlist) {
            this.isInWishlist = isInWishlist;
        }

        public void setNormalWarranty(String normalWarranty) {
            this.normalWarranty = normalWarranty;
        }

        public void setOfferPrice(String offerPrice) {
            this.offerPrice = offerPrice;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductOffer(String productOffer) {
            this.productOffer = productOffer;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public void setProductSpecs(List<ProductSpec> productSpecs) {
            this.productSpecs = productSpecs;
        }

        public void setProductUnit(String productUnit) {
            this.productUnit = productUnit;
        }

        public void setSliderImages(List<SliderImage> sliderImages) {
            this.sliderImages = sliderImages;
        }

        public void setSubCommodity(String subCommodity) {
            this.subCommodity = subCommodity;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public void setTechSpecUrl(String techSpecUrl) {
            this.techSpecUrl = techSpecUrl;
        }

        public void setWarranties(ArrayList<Warranty> warranties) {
            this.warranties = warranties;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * The outer envelope: status and text describe the reply. productDetail is null when the data
     * key is absent or null, so callers must check it before calling its getters.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("data")
    @Expose
    private ProductDetail productDetail = null;

    public ProductDetail getProductDetail() {
        return productDetail;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setProductDetail(ProductDetail productDetail) {
        this.productDetail = productDetail;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }
}
