/*
 * No-op resetter for pooled objects that need no clearing on release.
 */
package cache.pool;

/**
 * The default resetter of FactoryPools: leaves the object as it is.
 */
public class EmptyResetter implements FactoryPools.Resetter<Object> {
    @Override
    public void reset(Object object) {
    }
}
