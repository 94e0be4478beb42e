package c.b.a.i.a;

import cache.pool.FactoryPools;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the empty lists of FactoryPools' list pool.
 */
public class b_2<T> implements FactoryPools.a_2<List<T>> {
    @Override
    public List<T> a() {
        return new ArrayList<>();
    }
}
