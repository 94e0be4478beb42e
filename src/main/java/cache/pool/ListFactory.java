/*
 * Creates a new, empty ArrayList whenever the list pool has none to hand out.
 */
package cache.pool;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the empty lists of FactoryPools' list pool.
 */
public class ListFactory<T> implements FactoryPools.Factory<List<T>> {
    @Override
    public List<T> create() {
        return new ArrayList<>();
    }
}
