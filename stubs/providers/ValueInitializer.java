package providers;

import functions.Initializer;

/** Stand-in for the Kotlin runtime's initializer of a lazy value. */
public interface ValueInitializer extends Initializer {
}
