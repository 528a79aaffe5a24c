package com.misania.emetwafar.model;

import java.io.Serializable;

/**
 * A pushed message handed to SplashActivity as the extra "message_tag". Fields are read
 * directly; any of them may be null.
 */
public class MessageItem implements Serializable {

    public String title;
    public String body;
    public String image_url;

    public MessageItem() {
    }

    public MessageItem(String title, String body, String image_url) {
        this.title = title;
        this.body = body;
        this.image_url = image_url;
    }
}
