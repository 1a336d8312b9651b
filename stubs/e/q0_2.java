package e;

import com.google.firebase.messaging.FirebaseMessaging;

import q4.i_2;

/** Stand-in for the push messaging SDK's runnable; kind 10 completes the task with the token. */
public final class q0_2 implements Runnable {
    public final FirebaseMessaging messaging;
    public final int kind;
    public final i_2 source;

    public q0_2(FirebaseMessaging messaging, int kind, i_2 source) {
        this.messaging = messaging;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.b(messaging.token(), null);
        } catch (RuntimeException e) {
            source.b(null, e);
        }
    }
}
