package c.b.a.i.a;

import cache.pool.FactoryPools;

/**
 * The default resetter of FactoryPools: leaves the object as it is.
 */
public class a_2 implements FactoryPools.d_3<Object> {
    @Override
    public void a(Object object) {
    }
}
