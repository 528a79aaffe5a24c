/*
 * Read-only model of a popup reply: the envelope plus a static nested DataDTO with a show flag, a
 * message and button text. None of these have setters, so only Gson's field reflection fills them.
 */
package com.misania.emetwafar.responsemodel;

import com.google.gson.annotations.SerializedName;

public class PopupResponse {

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


    public static class DataDTO {

        @SerializedName("is_show")
        private String isShow;
        @SerializedName("message")
        private String message;
        @SerializedName("button_text")
        private String buttonText;

        public String getIsShow() {
            return isShow;
        }

        public String getMessage() {
            return message;
        }

        public String getButtonText() {
            return buttonText;
        }
    }
}
