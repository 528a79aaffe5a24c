/*
 * Holds only public static final values and two enums, with no methods or mutable state: int
 * codes, string keys and tags, order status strings, drawable resource ids, view-state ints and
 * fixed texts. Each int and String here is a compile-time constant, so the Java compiler copies
 * its value into every class that uses it, and a changed value takes effect there only after those
 * classes are recompiled.
 */
package com.misania.emetwafar.utils;

import com.misania.emetwafar.R;

public class UtilsVariable {

    /**
     * code for requests
     */
    public static final int REQUEST_PRODUCT_FILTER = 102;
    /**
     * The request codes from 102 to 111 are all different, so a receiver of a result can tell
     * which request it answers by the number alone, and a new code must not reuse one of these
     * values.
     */
    public static final int REQUEST_ADD_NEW_ADDRESS = 103;
    public static final int REQUEST_ADD_EDIT_ADDRESS = 105;
    public static final int REQUEST_ORDER_CHECKOUT = 106;
    public static final int REQUEST_EDIT_BILLING_ADDRESS = 108;
    public static final int REQUEST_ORDER_DETAIL = 109;
    public static final int REQUEST_SUBSCRIPTION = 110;
    public static final int REQUEST_PRODUCT_DETAILS = 111;
    /**
     * REFRESH_RESULT is a String among int codes, so it can serve as a key or text value but never
     * as a request code.
     */
    public static final String REFRESH_RESULT = "refresh";

    /**
     * shared preference keys
     */
    public static final String SHARED_PREF_URL = "sharedPref_url";
    /**
     * A stored value is found again only through the identical string, so changing any of these
     * key values leaves data saved under the old string out of reach.
     */
    public static final String SHARED_PREF = "sharedPref";
    public static final String PREF_USER_INFO = "userInfo";
    public static final String PREF_REFRESH_TOKEN = "refreshToken";
    public static final String PREF_BASE_URL = "baseUrl";
    public static final String PREF_IS_REGISTERED = "isRegistered";
    public static final String PREF_LOGIN_TYPE = "loginType";
    public static final String PREF_PAYMENT_MODE = "paymentMode";
    public static final String PREF_CART_COUNT = "cart_count";
    public static final String PREF_TRIAL_MODE = "is_trial_mode";
    public static final String PREF_REFRESH_MODE = "is_refresh_mode";
    public static final String PREF_MAINTENANCE_MODE = "is_maintenance_mode";
    public static final String PREF_AGREEMENT_STATUS = "is_agreed";
    public static final String PREF_CHECK_EXPIRY = "expiry_date";
    public static final String PREF_UPDATE_EXPIRY = "update_build_expiry";
    public static final String PREF_CART_ID = "cart_id";
    public static final String PREF_NOTIFICATION_COUNT = "notification_count";
    public static final String PREF_WISH_COUNT = "wish_count";

    /**
     * tags
     */
    public static final String TAG_MESSAGE = "message_tag";
    /**
     * Every tag string in this group is distinct, so values placed under different tags in one
     * key-value store do not overwrite each other.
     */
    public static final String TAG_OFFERS = "offers_tag";
    public static final String TAG_ORDER_ID = "order_id_tag";
    public static final String TAG_DISCOUNT = "discount_tag";
    public static final String TAG_REMAINDER_DAY = "remainder_day_tag";
    public static final String TAG_POSITION = "position_tag";
    public static final String TAG_PRODUCT_ID = "product_id_tag";
    public static final String TAG_TRIAL_MODE = "trial_mode_tag";
    public static final String TAG_PDF_URL = "pdf_tag";
    public static final String TAG_ORDER = "order_tag";
    public static final String TAG_CHECKOUT = "checkout_tag";
    public static final String TAG_SUBSCRIPTIONS = "subscription_tag";
    public static final String TAG_BILLING_ADDRESS = "billing_address_tag";
    public static final String TAG_SAVED_ADDRESS = "saved_address_tag";
    public static final String TAG_IS_UPDATE = "is_update_tag";
    public static final String TAG_PRICE_MIN = "min_price_tag";
    public static final String TAG_PRICE_MAX = "max_price_tag";
    public static final String TAG_IS_WISHED = "wished_tag";
    public static final String TAG_BUY_NOW_ID = "buy_now_tag";

    /**
     * order status
     */
    public static final String CONFIRMED = "CONFIRMED";
    public static final String DELIVERED = "DELIVERED";
    public static final String RECEIVED = "RECEIVED";
    public static final String CANCELLED = "CANCELLED";
    public static final String RETURNED = "RETURNED";
    public static final String VERIFIED = "VERIFIED";
    public static final String PAID = "PAID";
    /**
     * All statuses are upper case and several contain a space, so a status text matches only when
     * spelled exactly as here, for example NOT PAID and not NOT_PAID.
     */
    public static final String NOT_PAID = "NOT PAID";
    public static final String REFUND = "REFUND";
    public static final String NOT_PLACED = "NOT PLACED";
    public static final String PACKED = "PACKED";
    public static final String SHIPPED = "SHIPPED";
    public static final String RETURN_REQUESTED = "RETURN REQUESTED";
    public static final String RETURN_ACCEPTED = "RETURN ACCEPTED";
    public static final String RETURN_REJECTED = "RETURN REJECTED";
    public static final String RETURN_RECEIVED = "RETURN RECEIVED";
    public static final String REFUND_REQUEST = "REFUND REQUEST";
    public static final String NOT_SHIPPED = "NOT SHIPPED";
    public static final String REFUND_FAILED = "REFUND FAILED";
    public static final String NOT_REQUESTED = "NOT REQUESTED";

    /**
     * for setUp image placeHolder
     */
    public static final int WRONG_RESPONSE = R.drawable.bad_gateway;
    /**
     * These four hold drawable resource ids, not images, so a user of them must resolve them
     * through the app resources before anything is drawn.
     */
    public static final int NO_NETWORK = R.drawable.network_error;
    public static final int NO_COUPON = R.drawable.no_coupons;
    public static final int NO_DATA = R.drawable.no_product;
    public static final String PLACE_HOLDER_TAG = "placeholder";
    public static final String OTHER_TAG = "other";
    public static final String DEVICE_OS = "android";
    public static final String DEVICE_OS_KEY = "device_os";
    public static final String DEVICE_VERSION_KEY = "version_info";
    public static final String PICKUP = "PICKUP";
    /**
     * constants
     */
    public static final String CALLING_ACTIVITY_KEY = "calling_activity";
    public static final String TYPE_UPDATE = "appupdate";
    public static final String TYPE_TAG_EDITABLE = "editable_tag";
    public static final String TYPE_SUBSCRIPTION = "subscription";
    public static final String TYPE_SUBSCRIPTION_REMAINDER = "renew";
    public static final String TYPE_SUBSCRIPTION_EXPIRY = "subscription_expiry";
    public static final String TYPE_ORDER = "order";
    public static final String TYPE_PRODUCT = "product";
    public static final String TYPE_LINK = "link_message";
    /**
     * TYPE_MESSAGE and RELEASE_TOPIC_MESSAGE share the value message, so a string holding it
     * cannot by itself tell the two apart.
     */
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_ORDER_PAYMENT = "orderPaymentStatus";
    public static final String TYPE_TAG_CATEGORY = "category_tag";
    public static final String TYPE_IMAGE_PUSH = "image_push";
    public static final String DEFAULT_COUNTRY_CODE = "191";
    public static final String DEFAULT_COUNTRY_NAME = "Saudi Arabia";
    public static final String DEFAULT_CURRENCY = "SAR";
    /**
     * AGREE_TEXT is HTML with a body and two anchor elements, so it shows as links only when
     * parsed as HTML, which also collapses its doubled spaces; as plain text the tags appear
     * literally.
     */
    public static final String AGREE_TEXT = "<body> I  have read and accepted" +
            " <a href=\"https://store.example/terms/\">terms</a>  and <a href=\"https://store.example/privacy/\">privacy policy</a> </body>";
    public static final String RELEASE_TOPIC_MESSAGE = "message";
    public static final String RELEASE_TOPIC_VERSION_UPDATE = "version_update";
    /**
     * Each DEBUG_ topic is its RELEASE_ counterpart plus the suffix _demo, so the two sets never
     * share a topic name.
     */
    public static final String DEBUG_TOPIC_MESSAGE = "message_demo";
    public static final String DEBUG_TOPIC_VERSION_UPDATE = "version_update_demo";

    public static final String ARG_COMPANY_REGISTER = "param_register";
    public static final String ARG_OTPMODEL = "param_otp";

    /**
     * The VIEW_ values 1 to 5 are distinct, so an int holding one of them names exactly one view
     * state, and zero matches none.
     */
    public static final int VIEW_PROGRESSBAR = 1;
    public static final int VIEW_RECYCLERVIEW = 2;
    public static final int VIEW_ERRORVIEW = 3;
    public static final int VIEW_DATA = 4;
    public static final int VIEW_SWIPEREFRESH = 5;

    /**
     * Enum constants are referenced and parsed with valueOf by their exact names, so SUCCUSS must
     * be written as it stands.
     */
    public enum CouponViewType {
        APPLY, FAILED, SUCCUSS
    }

    public enum FileType {
        IMAGE, DOC
    }

}
