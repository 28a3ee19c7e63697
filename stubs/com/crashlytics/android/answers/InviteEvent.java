package com.crashlytics.android.answers;

/**
 * Stand-in for an Answers invite event: the way the app was shared.
 */
public class InviteEvent {

    private String method;

    public InviteEvent putMethod(String method) {
        this.method = method;
        return this;
    }

    @Override
    public String toString() {
        return "Invite {method=" + method + "}";
    }
}
