package requests;

import java.util.concurrent.Executors;

/** Stand-in for the consent SDK's request handler, which runs updates off the main thread. */
public final class RequestHandler {
    public final Object executor = Executors.newSingleThreadExecutor();
}
