package y2;

/** Stand-in for the ads SDK's load error; the stand-in's loads do not fail. */
public final class k_2 {
}
