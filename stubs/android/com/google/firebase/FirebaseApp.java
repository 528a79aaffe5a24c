// Stand-in for com.google.firebase.FirebaseApp (Firebase core SDK, not served here): keeps the
// application Context for the other Firebase stand-ins.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context);
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        Context current = com.google.firebase.internal.StandInServer.context();
        if (instance == null || (current != null && current != instance.context)) {
            if (current == null) throw new IllegalStateException("FirebaseApp is not initialized");
            instance = new FirebaseApp(current);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    static synchronized Context storedContext() {
        return instance == null ? null : instance.context;
    }
}
