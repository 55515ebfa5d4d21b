// Stand-in for FirebaseMessaging of com.google.firebase:firebase-messaging (Firebase Cloud Messaging): the real
// one gets its registration token from Google's servers through Play services, which are not here. Only the
// members the app calls; this class comes first on the class path, the rest of firebase-messaging
// (FirebaseMessagingService, RemoteMessage) stays the real library's.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The registration token of this app instance, made here once per process. */
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {}

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
