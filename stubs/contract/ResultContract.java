package contract;

/** Stand-in for the support library's activity result contract; kind 0 starts an activity for its result. */
public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }
}
