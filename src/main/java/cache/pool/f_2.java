package cache.pool;

/**
 * Tracks whether a pooled object is in the pool.
 */
public abstract class f_2 {

    /**
     * a is set while the object sits in the pool and cleared when it is handed out.
     */
    public static class a_2 extends f_2 {
        public boolean a;
    }
}
