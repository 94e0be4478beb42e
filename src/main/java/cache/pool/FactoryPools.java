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
    public static final Resetter<Object> EMPTY_RESETTER = new EmptyResetter();

    //工厂方法构建pool
    public static <T> Pool<List<T>> threadSafeList() {
        // Goes through the three-argument overload, so this pool uses its own resetter instead of
        // the default one in EMPTY_RESETTER.
        return build(
                new SynchronizedPool(20/* 对接池的最大缓存数量*/),
                new ListFactory<T>(),
                new ListResetter<T>());
    }

    /**
     * Uses the default resetter EMPTY_RESETTER. It differs from simple(int, Factory) only in the pool
     * type it wraps.
     */
    public static <T extends Poolable> Pool<T> threadSafe(int size, Factory<T> factory) {
        return build(new SynchronizedPool<T>(size), factory);
    }

    public static <T extends Poolable> Pool<T> simple(int size, Factory<T> factory) {
        return build(new SimplePool<T>(size), factory);
    }

    public static <T extends Poolable> Pool<T> build(Pool<T> pool,
                                         Factory<T> factory) {
        // The raw type lets the shared Object resetter serve any T.
        Resetter resetter = EMPTY_RESETTER;
        return new FactoryPool<>(pool, factory, resetter);
    }

    public static <T> Pool<T> build(Pool<T> pool,
                             Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    /**
     * An object whose recycled state is tracked while it moves in and out of a pool.
     */
    public interface Poolable {
        /**
         * Returns the state verifier of this object.
         */
        StateVerifier getVerifier();
    }

    //对Pool池扩展释放/获取
    private static final class FactoryPool<T> implements Pool<T> {

        public final Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(Pool<T> pool,
                   Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // The wrapped pool is asked first. The factory runs only when the pool returns null.
            T result = pool.acquire();
            //如果未取到缓存值,构建新的
            if (result == null) {
                result = factory.create();
                // The message is built only when verbose logging is on.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            // The cast assumes getVerifier() returns a DefaultStateVerifier. Any other type throws
            // ClassCastException.
            // The flag is cleared on acquire and set on release.
            if (result instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getVerifier()).isReleased = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // Order on release: set the flag, run the resetter, then hand the instance to the
            // pool. The pool's result is returned.
            if (instance instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getVerifier()).isReleased = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    // Creates a new instance when the pool is empty.
    public interface Factory<T> {
        T create();
    }

    // Resets an instance before it goes back to the pool.
    public interface Resetter<T> {
        void reset(T object);
    }
}
