package functions;

/** Stand-in for the Kotlin runtime's function without arguments. */
public interface Initializer {
    Object invoke();
}
