/*
 * DefaultStateVerifier keeps only a released flag, which pools set and clear and CacheTest reads.
 */
package cache.pool;

/**
 * Tracks whether a pooled object is in the pool.
 */
public abstract class StateVerifier {

    /**
     * isReleased is set while the object sits in the pool and cleared when it is handed out.
     */
    public static class DefaultStateVerifier extends StateVerifier {
        public boolean isReleased;
    }
}
