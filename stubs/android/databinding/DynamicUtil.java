// A small replacement for the unserved data-binding runtime (com.android.databinding:library 3.1):
// unboxing for binding expressions, where a null stands for the type's default value.
package android.databinding;

public class DynamicUtil {

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }
}
