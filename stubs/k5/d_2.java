package k5;

import consent.LoadedForm;

/** Stand-in for the consent SDK's listener of a loaded form. */
public interface d_2 {
    void i(LoadedForm form);
}
