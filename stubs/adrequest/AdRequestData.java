package adrequest;

import android.content.Context;

import actions.ActionCallback;

/** Stand-in for the ads SDK's ad request, made from its builder; config binds it to the requesting app. */
public final class AdRequestData {
    public final Config config = new Config();

    /**
     * Ignores the builder; the SDK's request keeps the builder's settings.
     */
    public AdRequestData(ActionCallback builder) {
    }

    public static final class Config {
        public String packageName;

        public void apply(Context context) {
            packageName = context.getPackageName();
        }
    }
}
