/*
 * Holds one technical specification entry as parsed from JSON: a name and value pair plus the
 * product_id, status and tech_id that came with it, all strings with plain accessors.
 */
package com.misania.emetwafar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other model classes here, it does not implement Serializable. Writing a ProductSpec
 * with ObjectOutputStream throws NotSerializableException.
 */
public class ProductSpec {

    /**
     * The field name keeps the JSON key's underscore form, which carries into getProduct_id and
     * setProduct_id.
     */
    @Expose
    @SerializedName("product_id")
    private  String product_id;

    @Expose
    @SerializedName("status")
    private  String status;

    @Expose
    @SerializedName("tech_id")
    private  String techId;

    @Expose
    @SerializedName("technical_spec_name")
    private  String technicalSpecName;

    @Expose
    @SerializedName("technical_spec_value")
    private  String technicalSpecValue;

    public String getProduct_id() {
        return product_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTechId() {
        return techId;
    }

    public String getTechnicalSpecName() {
        return technicalSpecName;
    }

    public String getTechnicalSpecValue() {
        return technicalSpecValue;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTechId(String techId) {
        this.techId = techId;
    }

    public void setTechnicalSpecName(String technicalSpecName) {
        this.technicalSpecName = technicalSpecName;
    }

    public void setTechnicalSpecValue(String technicalSpecValue) {
        this.technicalSpecValue = technicalSpecValue;
    }
}
