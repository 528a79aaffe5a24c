// Stand-in for com.telr.mobile.sdk.entity.request.payment.Tran (Telr payment SDK, not served here):
// the transaction of a payment request (test flag, type, class, cart id, amount, currency...).
package com.telr.mobile.sdk.entity.request.payment;

import java.io.Serializable;

public class Tran implements Serializable {
    private String test;
    private String type;
    private String clazz;
    private String cartid;
    private String description;
    private String currency;
    private String amount;
    private String langauge;

    public void setTest(String test) {
        this.test = test;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public void setCartid(String cartid) {
        this.cartid = cartid;
    }

    public String getCartid() {
        return cartid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setLangauge(String langauge) {
        this.langauge = langauge;
    }
}
