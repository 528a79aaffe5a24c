// Stand-in for com.telr.mobile.sdk.entity.request.payment.MobileRequest (Telr payment SDK, not served here):
// the payment request handed to WebviewActivity.
package com.telr.mobile.sdk.entity.request.payment;

import java.io.Serializable;

/**
 * Serializable payment request; of all its parts, only the transaction can be read back here.
 */
public class MobileRequest implements Serializable {
    private String store;
    private String key;
    private App app;
    private Tran tran;
    private Billing billing;

    public void setStore(String store) {
        this.store = store;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public void setTran(Tran tran) {
        this.tran = tran;
    }

    public Tran getTran() {
        return tran;
    }

    public void setBilling(Billing billing) {
        this.billing = billing;
    }
}
