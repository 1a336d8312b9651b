package androidx.lifecycle;

/** Stand-in for the support library's observer of a LiveData value. */
public interface y_2 {
    void onChanged(Object value);
}
