// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database SDK, not
// served here): a small client of the tree served by the store-server replacement
// (GET {server}/firebase/db/<path>.json, server URL from the setting described in
// com.google.firebase.internal.StandInServer). One instance per running application.
package com.google.firebase.database;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.internal.StandInServer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class FirebaseDatabase {
    /** While a listener is attached its location is read again this often; changes are delivered. */
    static final long POLL_SECONDS = 5;

    private static FirebaseDatabase instance;

    final Context app;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "firebase-database-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private FirebaseDatabase(Context app) {
        this.app = app;
    }

    public static synchronized FirebaseDatabase getInstance() {
        Context current = StandInServer.context();
        if (instance == null || instance.app != current) {
            if (instance != null) instance.executor.shutdownNow();
            instance = new FirebaseDatabase(current);
        }
        return instance;
    }

    /** False once another application has started in this process (its listeners then stop). */
    synchronized boolean isCurrent() {
        return instance == this && StandInServer.context() == app;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.normalize(path));
    }
}
