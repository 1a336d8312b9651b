package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the app's event server: it keeps each JSON event it receives and answers with its count. */
public final class EventServer {
    public static final List<JSONObject> received = Collections.synchronizedList(new ArrayList<>());

    private EventServer() {
    }

    public static String receive(String body) throws JSONException {
        received.add(new JSONObject(body));
        return "{\"received\":" + received.size() + "}";
    }
}
