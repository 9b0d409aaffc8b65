/*
 * Holds one f built from three nulls and a mutable static b.
 */
package H3;

public abstract class g_2 {

    public static final f a = new f(null, null, null);
    public static f b;
}
