package j2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the request queue library's queue: a the sequence counter, b the current requests,
 * c the cache queue and d the network queue, each served by a dispatcher thread.
 */
public final class m_2 {
    public final Object a = new AtomicInteger();
    public final Object b = new HashSet<l_2>();
    public final Object c = new PriorityBlockingQueue<l_2>();
    public final Object d = new PriorityBlockingQueue<l_2>();
    private boolean started;

    /** Starts the dispatchers, once. */
    public synchronized void b() {
        // Starts once, with one thread per queue, while the library's start first stops running
        // dispatchers and starts four network ones by default.
        if (started) {
            return;
        }
        started = true;
        for (Object queue : new Object[] {c, d}) {
            Thread dispatcher = new Thread(() -> dispatch((PriorityBlockingQueue<l_2>) queue), "request-dispatcher");
            dispatcher.setDaemon(true);
            dispatcher.start();
        }
    }

    private void dispatch(PriorityBlockingQueue<l_2> queue) {
        while (true) {
            l_2 request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            request.a("dispatched");
            request.perform();
            synchronized (b) {
                ((Set) b).remove(request);
            }
        }
    }
}
