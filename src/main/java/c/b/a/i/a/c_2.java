package c.b.a.i.a;

import cache.pool.FactoryPools;

import java.util.List;

/**
 * Empties a list before it goes back to FactoryPools' list pool.
 */
public class c_2<T> implements FactoryPools.d_3<List<T>> {
    @Override
    public void a(List<T> list) {
        list.clear();
    }
}
