package consent;

import requests.RequestHandler;

/** Stand-in for the consent SDK's consent information. */
public final class ConsentState {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final RequestHandler requestHandler = new RequestHandler();
    /** 0 unknown, 2 required, 3 obtained. */
    public int status;

    public int a() {
        synchronized (lock) {
            return status;
        }
    }
}
