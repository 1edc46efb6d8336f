// Stands in for Firebase's FirebaseInstanceId: the app instance's token, made on the device (no Firebase server is reached).
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private String token;

    /** Brings the token in step: makes one when there is none yet. */
    public static void b(FirebaseInstanceId instanceId) {
        synchronized (instanceId) {
            if (instanceId.token == null) {
                instanceId.token = UUID.randomUUID().toString();
            }
        }
    }

    /** Whether the token of an instance is kept in step by itself. */
    public static final class a {
        public final FirebaseInstanceId this$0;
        private final boolean autoInitEnabled;

        public a(FirebaseInstanceId instanceId, boolean autoInitEnabled) {
            this.this$0 = instanceId;
            this.autoInitEnabled = autoInitEnabled;
        }

        public boolean a() {
            return autoInitEnabled;
        }
    }
}
