// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database SDK):
// a location in the tree; value listeners read it over HTTP on a background thread and get their
// callbacks on the main thread (current value first, then each change while attached).
package com.google.firebase.database;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;
    private boolean keepSynced;
    private final List<Watch> watches = new CopyOnWriteArrayList<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    static String normalize(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    public DatabaseReference child(String pathString) {
        String child = normalize(pathString);
        // Firebase's child() throws DatabaseException for a path containing '.', '#', '$', '[' or
        // ']'; this stub joins any text unchecked.
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /** Nothing is cached here: every read goes to the server, so the flag is only remembered. */
    public void keepSynced(boolean keepSynced) {
        this.keepSynced = keepSynced;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Watch watch = new Watch(listener);
        watches.add(watch);
        try {
            // Firebase pushes each change over a live connection at once; here the location is
            // read again every POLL_SECONDS, so a change arrives only with the next read.
            watch.future = database.executor.scheduleWithFixedDelay(watch, 0, FirebaseDatabase.POLL_SECONDS, TimeUnit.SECONDS);
        } catch (RejectedExecutionException e) {
            database.mainHandler.post(() -> listener.onCancelled(new DatabaseError(DatabaseError.DISCONNECTED, "The database client was stopped")));
        }
        return listener;
    }

    /** Stops the listener's reads; a value already on its way to the main thread is not delivered. */
    public void removeEventListener(ValueEventListener listener) {
        for (Watch watch : watches) {
            if (watch.listener != listener) continue;
            watches.remove(watch);
            watch.removed = true;
            if (watch.future != null) watch.future.cancel(false);
        }
    }

    private String key() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() ? null : path.substring(slash + 1);
    }

    /** One attached listener: reads the location, delivers the first value and every change. */
    private class Watch implements Runnable {
        final ValueEventListener listener;
        volatile ScheduledFuture<?> future;
        volatile boolean removed;
        String lastJson;
        boolean failing;

        Watch(ValueEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (removed || !database.isCurrent()) {
                if (future != null) future.cancel(false);
                return;
            }
            String json;
            try {
                json = com.google.firebase.internal.StandInServer.get("firebase/db/" + (path.isEmpty() ? "" : path) + ".json").trim();
            } catch (IOException e) {
                // Firebase keeps a listener waiting while offline and does not cancel it; here a
                // failed read calls onCancelled once per run of failures and polling goes on, so
                // onDataChange can still follow.
                if (!failing) {
                    failing = true;
                    DatabaseError error = new DatabaseError(DatabaseError.NETWORK_ERROR, "Failed to read " + path + ": " + e.getMessage());
                    database.mainHandler.post(() -> {
                        if (database.isCurrent()) listener.onCancelled(error);
                    });
                }
                return;
            }
            failing = false;
            if (json.equals(lastJson)) return;
            lastJson = json;
            Object value;
            try {
                value = DataSnapshot.parse(json);
            } catch (org.json.JSONException e) {
                DatabaseError error = new DatabaseError(DatabaseError.UNKNOWN_ERROR, "Bad answer for " + path + ": " + e.getMessage());
                database.mainHandler.post(() -> {
                    if (database.isCurrent()) listener.onCancelled(error);
                });
                return;
            }
            DataSnapshot snapshot = new DataSnapshot(key(), value);
            database.mainHandler.post(() -> {
                if (!removed && database.isCurrent()) listener.onDataChange(snapshot);
            });
        }
    }
}
