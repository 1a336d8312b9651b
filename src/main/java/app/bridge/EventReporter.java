/*
 * Sends an event report as a JSON request through a request queue obtained from the context.
 * sendEvent fills params with the event fields plus the OS level, a fixed version 304 and the
 * platform name. It then registers the request in the queue's b set and numbers it from the a
 * counter. Finally it adds the request to the d or c queue, depending on the request's y flag.
 */
package app.bridge;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.internal.measurement.p4_2;


import j2.l_2;
import j2.m_2;

import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventReporter {
    public final m_2 queue;
    /**
     * One object serves every call, so each send overwrites the same six keys.
     */
    public final JSONObject params;

    public EventReporter(Context context) {
        queue = p4_2.k(context);
        params = new JSONObject();
    }

    public void sendEvent(String name, String msg, String sid) throws JSONException {
        params.put("name", name);
        params.put("msg", msg);
        params.put("ssid", sid);
        params.put("os", String.valueOf(Build.VERSION.SDK_INT));
        params.put("version", String.valueOf(304));
        params.put("platform", "android");

        l_2 request = new k2.h_2(params, new EventSentListener(26, this), new EventErrorListener(25, this));
        request.x = queue;
        synchronized (queue.b) {
            ((Set) queue.b).add(request);
        }
        request.w = ((AtomicInteger) queue.a).incrementAndGet();
        request.a("add-to-queue");
        queue.b();
        if (!request.y) {
            ((PriorityBlockingQueue) queue.d).add(request);
        }
        else {
            ((PriorityBlockingQueue) queue.c).add(request);
        }
    }
}
