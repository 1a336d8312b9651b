package b6;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Play billing library's list copy. */
public final class s1_2 extends ArrayList<Object> {
    public s1_2(List<?> items) {
        super(items);
    }
}
