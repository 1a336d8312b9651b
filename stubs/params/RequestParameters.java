package params;

/** Stand-in for the consent SDK's request parameters and their builder. */
public final class RequestParameters {
    public boolean tagForUnderAgeOfConsent;

    public RequestParameters() {
    }

    public RequestParameters(RequestParameters builder) {
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }
}
