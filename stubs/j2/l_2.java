package j2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the request queue library's request: x its queue, w its sequence number, y whether
 * it goes through the cache queue, and the markers it passed.
 */
public abstract class l_2 implements Comparable<l_2> {
    public m_2 x;
    public int w;
    public boolean y = true;
    public final List<String> markers = new ArrayList<>();

    public void a(String marker) {
        markers.add(marker);
    }

    /** The network step, on a dispatcher thread. */
    public abstract void perform();

    @Override
    public int compareTo(l_2 other) {
        // Orders by sequence only, while the library orders by priority first.
        return Integer.compare(w, other.w);
    }
}
