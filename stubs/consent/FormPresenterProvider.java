package consent;

/** Stand-in for the consent SDK's provider of a form presenter. */
public interface FormPresenterProvider {
    Object get();
}
