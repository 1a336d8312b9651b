package ranges;

/** Stand-in for the Kotlin runtime's closed int range. */
public final class Range {
    public final int first;
    public final int last;

    public Range(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
