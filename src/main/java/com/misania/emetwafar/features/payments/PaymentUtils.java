/*
 * Builds the payment SDK request and opens the SDK's WebviewActivity for a plan update or for an
 * order payment. Each send method first copies its fourteen arguments into static fields, and
 * getMobileRequest then reads those fields to fill the app, transaction and billing sections next
 * to fixed values for country, currency, language and title. The request travels as an intent
 * extra, together with the class names the SDK should open after success or failure and the
 * security flag. Because the fields are shared statics, each request carries the values from the
 * most recent send call.
 */
package com.misania.emetwafar.features.payments;

import android.app.Activity;
import android.content.Intent;

import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.utils.UtilsFunctions;
import com.telr.mobile.sdk.activty.WebviewActivity;
import com.telr.mobile.sdk.entity.request.payment.Address;
import com.telr.mobile.sdk.entity.request.payment.App;
import com.telr.mobile.sdk.entity.request.payment.Billing;
import com.telr.mobile.sdk.entity.request.payment.MobileRequest;
import com.telr.mobile.sdk.entity.request.payment.Name;
import com.telr.mobile.sdk.entity.request.payment.Tran;

public class PaymentUtils {
    /**
     * Fixed values written into every request: the app id and name, a sale transaction of the
     * paypage class, and country SA, language en and currency SAR.
     */
    private final static String APP_ID = "com.misania.emetwafar";
    private final static String APPNAME = "E-Metwafer";
    private final static String TRANSACTION_TYPE = "sale";
    private final static String TRANSACTION_CLAZZ = "paypage";
    /**
     * Customer and transaction values kept between a send call and getMobileRequest; they stay set
     * after the request is built.
     */
    private static String referenceId;
    private static String amount;
    private static String userId;
    private static String description;
    private static String city;
    private static String region;
    private static String address1;
    private static String address2;
    private static String zipCode;
    private static String firstName;
    private static String lastName;
    private static String mail;
    private static String phone;
    private final static String USER_TITLE = "MR.";
    private final static String COUNTRY = "SA";
    private final static String LANGUAGE = "en";
    private final static String CURRENCY = "SAR";
    private final static String MODE = "0";
    private final String TAG = "PaymentUtils";
    public static final String STORE_ID = "YOUR_TELR_STORE_ID";
    public static final String KEY = "YOUR_TELR_AUTH_KEY";
    public static final boolean isSecurityEnabled = true;


    /**
     * Plan update payment: stores the arguments, opens the SDK screen and finishes the calling
     * activity, so that activity is no longer in the back stack.
     */
    public static void sendPlanUpdatePaymentRequest(Activity activity, String referenceId, String amount, String userId,
                                                    String description, String city, String region, String address1, String address2,
                                                    String zipCode, String firstName, String lastName, String mail, String phone) {

        // The fields have to be set before getMobileRequest runs, because it builds the request
        // from them.
        PaymentUtils.referenceId = referenceId;
        PaymentUtils.amount = amount;
        PaymentUtils.userId = userId;
        PaymentUtils.description = description;
        PaymentUtils.city = city;
        PaymentUtils.region = region;
        PaymentUtils.address1 = address1;
        PaymentUtils.address2 = address2;
        PaymentUtils.zipCode = zipCode;
        PaymentUtils.firstName = firstName;
        PaymentUtils.lastName = lastName;
        PaymentUtils.mail = mail;
        PaymentUtils.phone = phone;


        Intent paymentIntent = new Intent(activity, WebviewActivity.class);
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is added to the intent that starts the SDK screen.
        paymentIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        paymentIntent.putExtra("com.telr.mobile.sdk.MESSAGE", getMobileRequest());
        // The outcome screens are passed as fully qualified class-name strings rather than class
        // references.
        paymentIntent.putExtra("failedClass", "com.misania.emetwafar.features.subscription.SubscriptionFailureActivity");
        paymentIntent.putExtra("successClass", "com.misania.emetwafar.features.subscription.PlanUpdatePaymentSuccessActivity");
        paymentIntent.putExtra("securityEnabled", isSecurityEnabled);
        activity.startActivity(paymentIntent);
        activity.finish();


    }

    /**
     * Order payment: the same steps as the plan update, but its outcome screens are
     * OrderFailedActivity and OrderPaymentSuccessActivity, and the calling activity is not
     * finished.
     */
    public static void sendOrderPaymentRequest(Activity activity, String referenceId, String amount, String userId,
                                                    String description, String city, String region, String address1, String address2,
                                                    String zipCode, String firstName, String lastName, String mail, String phone) {

        PaymentUtils.referenceId = referenceId;
        PaymentUtils.amount = amount;
        PaymentUtils.userId = userId;
        PaymentUtils.description = description;
        PaymentUtils.city = city;
        PaymentUtils.region = region;
        PaymentUtils.address1 = address1;
        PaymentUtils.address2 = address2;
        PaymentUtils.zipCode = zipCode;
        PaymentUtils.firstName = firstName;
        PaymentUtils.lastName = lastName;
        PaymentUtils.mail = mail;
        PaymentUtils.phone = phone;


        Intent paymentIntent = new Intent(activity, WebviewActivity.class);
        paymentIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        paymentIntent.putExtra("com.telr.mobile.sdk.MESSAGE", getMobileRequest());
        paymentIntent.putExtra("failedClass", "com.misania.emetwafar.features.checkout.OrderFailedActivity");
        // OrderPaymentSuccessActivity reads its payment result from the paymentResponse extra in
        // onStart.
        paymentIntent.putExtra("successClass", "com.misania.emetwafar.features.payments.OrderPaymentSuccessActivity");
        paymentIntent.putExtra("securityEnabled", isSecurityEnabled);
        activity.startActivity(paymentIntent);


    }

    /**
     * Builds a new MobileRequest on each call from the constants and the static fields set by the
     * last send method.
     */
    private static MobileRequest getMobileRequest() {
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setStore(STORE_ID);
        mobileRequest.setKey(KEY);

        App app = new App();
        app.setId(APP_ID);
        app.setName(APPNAME);
        // The user id comes from the send arguments, while the app version is read from
        // UtilsFunctions at build time.
        app.setUser(userId);
        app.setVersion(UtilsFunctions.getAppVersion());
        app.setSdk("123");
        mobileRequest.setApp(app);

        Tran tran = new Tran();
        // Whether the transaction runs in test mode depends on AppController's payment mode, not
        // on this class.
        tran.setTest(AppController.get().getPaymentMode());
        tran.setType(TRANSACTION_TYPE);
        tran.setClazz(TRANSACTION_CLAZZ);
        // The referenceId argument becomes the transaction's cart id.
        tran.setCartid(referenceId);
        tran.setDescription(description);
        tran.setCurrency(CURRENCY);
        tran.setAmount(amount);
        tran.setLangauge(LANGUAGE);
        mobileRequest.setTran(tran);

        Billing billing = new Billing();
        Address address = new Address();
        address.setCity(city);
        address.setCountry(COUNTRY);
        address.setRegion(region);
        address.setLine1(address1);
        address.setLine2(address2);
        address.setZip(zipCode);
        billing.setAddress(address);

        Name name = new Name();
        name.setFirst(firstName);
        name.setLast(lastName);
        // Every billing name gets the fixed title MR.
        name.setTitle(USER_TITLE);
        billing.setName(name);

        billing.setEmail(mail);
        billing.setPhone(phone);
        mobileRequest.setBilling(billing);


        return mobileRequest;
    }

}
