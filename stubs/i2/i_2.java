package i2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Play billing library's product details: b the JSON, c the product id, d its
 * type, f the details token, g the serialized doc id.
 */
public final class i_2 {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;

    public i_2(String json) throws JSONException {
        b = new JSONObject(json);
        // An empty productId or type is accepted here, while the library's constructor throws
        // IllegalArgumentException for either.
        c = b.optString("productId");
        d = b.optString("type");
        f = b.optString("skuDetailsToken");
        g = b.optString("serializedDocid");
    }

    /** The one-time purchase offer, or null. */
    public Offer a() {
        JSONObject offer = b.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new Offer(offer.optString("formattedPrice"), offer.optString("offerIdToken"));
    }

    /** A one-time purchase offer: a the formatted price, b the offer token. */
    public static final class Offer {
        public final String a;
        public final String b;

        Offer(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
