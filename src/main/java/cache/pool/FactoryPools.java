package cache.pool;

import android.support.v4.util.Pools.Pool;
import android.support.v4.util.Pools.SimplePool;
import android.support.v4.util.Pools.SynchronizedPool;

import android.util.Log;

import java.util.List;

/**
 * Helpers that build pools around a factory and a resetter.
 */
public final class FactoryPools {
    // Resetter handed to pools built without an explicit one.
    public static final d_3<Object> a = new c.b.a.i.a.a_2();

    //工厂方法构建pool
    public static <T> Pool<List<T>> a() {
        // Goes through the three-argument overload, so this pool uses its own resetter instead of
        // the default one in a.
        return a(
                new SynchronizedPool(20/* 对接池的最大缓存数量*/),
                new c.b.a.i.a.b_2(),
                new c.b.a.i.a.c_2());
    }

    /**
     * Uses the default resetter a. It differs from a(int, a_2) only in the pool type it wraps.
     */
    public static <T extends c_2> Pool<T> b(int size, a_2<T> factory) {
        return a(new SynchronizedPool<T>(size), factory);
    }

    public static <T extends c_2> Pool<T> a(int size, a_2<T> factory) {
        return a(new SimplePool<T>(size), factory);
    }

    public static <T extends c_2> Pool<T> a(Pool<T> pool,
                                         a_2<T> factory) {
        // The raw type lets the shared Object resetter serve any T.
        d_3 resetter = a;
        return new b_2<>(pool, factory, resetter);
    }

    public static <T> Pool<T> a(Pool<T> pool,
                             a_2<T> factory, d_3<T> resetter) {
        return new b_2<>(pool, factory, resetter);
    }

    /**
     * An object whose recycled state is tracked while it moves in and out of a pool.
     */
    public interface c_2 {
        /**
         * Returns the state verifier of this object.
         */
        f_2 d();
    }

    //2、对Pool池扩展释放/获取
    private static final class b_2<T> implements Pool<T> {

        public final Pool<T> c_4;
        public final a_2<T> a;
        public final d_3<T> b;

        public b_2(Pool<T> pool,
                   a_2<T> factory, d_3<T> resetter) {
            this.c_4 = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T acquire() {
            // The wrapped pool is asked first. The factory runs only when the pool returns null.
            T result = c_4.acquire();
            //如果未取到缓存值,构建新的
            if (result == null) {
                result = a.a();
                // The message is built only when verbose logging is on.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            // The cast assumes d() returns an f_2.a_2. Any other type throws ClassCastException.
            // The flag is cleared on acquire and set on release.
            if (result instanceof c_2) {
                ((f_2.a_2) ((c_2) result).d()).a = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // Order on release: set the flag, run the resetter, then hand the instance to the
            // pool. The pool's result is returned.
            if (instance instanceof c_2) {
                ((f_2.a_2) ((c_2) instance).d()).a = true;
            }
            b.a(instance);
            return c_4.release(instance);
        }
    }

    // Creates a new instance when the pool is empty.
    public interface a_2<T> {
        T a();
    }

    // Resets an instance before it goes back to the pool.
    public interface d_3<T> {
        void a(T object);
    }
}
