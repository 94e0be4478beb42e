/*
 * Clears a list on release, so the next acquire gets it back empty.
 */
package cache.pool;

import java.util.List;

/**
 * Empties a list before it goes back to FactoryPools' list pool.
 */
public class ListResetter<T> implements FactoryPools.Resetter<List<T>> {
    @Override
    public void reset(List<T> list) {
        list.clear();
    }
}
