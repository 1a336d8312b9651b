/*
 * Handles a finished token task: a failure goes to the activity's error report as
 * getFirebaseMessagingToken, and a success becomes a script call that gives the token to the page.
 */
package app.bridge;

import q4.Task;

/**
 * Kind 0: hands the messaging token to the page, or reports why it could not be made.
 */
public final class TokenListener {
    public final int kind;
    public final WebAppBridge bridge;

    public TokenListener(int kind, WebAppBridge bridge) {
        this.kind = kind;
        this.bridge = bridge;
    }

    public void onComplete(Task task) {
        if (task.exception != null) {
            bridge.activity.reportError("getFirebaseMessagingToken", task.exception.toString());
            return;
        }
        bridge.runScript("setFirebaseMessagingToken('" + task.result + "')");
    }
}
