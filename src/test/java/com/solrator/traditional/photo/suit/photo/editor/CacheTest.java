/*
 * Checks cache keys and object pools. It covers equality, hashing and digest bytes of ObjectKey
 * and MultiClassKey, and the clearing done by the thread-safe list pool. It also checks how simple
 * and thread-safe factory pools reuse objects and flip their released flag.
 */
package com.solrator.traditional.photo.suit.photo.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.Pools.Pool;

import cache.key.ObjectKey;
import cache.multikey.MultiClassKey;
import cache.pool.FactoryPools;
import cache.pool.StateVerifier;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The pools call android.util.Log.isLoggable when their factory runs.
@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    /**
     * Minimal Poolable whose verifier the pools set and clear, so the test can read isReleased
     * directly.
     */
    static class Pooled implements FactoryPools.Poolable {
        final StateVerifier.DefaultStateVerifier state = new StateVerifier.DefaultStateVerifier();

        @Override
        public StateVerifier getVerifier() {
            return state;
        }
    }

    /**
     * Returns the SHA-256 of whatever the key writes into the digest.
     */
    private static byte[] digest(ObjectKey key) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(md);
        return md.digest();
    }

    @Test
    public void objectKeyFollowsItsObject() throws Exception {
        ObjectKey key = new ObjectKey("photo");
        assertEquals(key, new ObjectKey("photo"));
        assertEquals("photo".hashCode(), key.hashCode());
        assertNotEquals(key, new ObjectKey("suit"));
        assertNotEquals(key, "photo");
        assertArrayEquals(digest(key), digest(new ObjectKey("photo")));
        // For a string, the key writes its UTF-8 bytes, so its digest equals a plain SHA-256 of
        // those bytes.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("photo".getBytes(StandardCharsets.UTF_8)), digest(key));
        assertFalse(MessageDigest.isEqual(digest(key), digest(new ObjectKey("suit"))));
        // A null object is rejected at construction.
        assertThrows(NullPointerException.class, () -> new ObjectKey(null));
    }

    @Test
    public void multiClassKeyComparesAllThreeClasses() {
        MultiClassKey two = new MultiClassKey(String.class, Integer.class);
        // A null third class equals leaving the third class out.
        assertEquals(two, new MultiClassKey(String.class, Integer.class, null));
        // The hash is 31*(31*h1 + h2) + h3, with null counted as 0; adding Long's hash gives the
        // three-class value checked below.
        assertEquals(31 * 31 * String.class.hashCode() + 31 * Integer.class.hashCode(), two.hashCode());
        MultiClassKey three = new MultiClassKey(String.class, Integer.class, Long.class);
        assertEquals(three, new MultiClassKey(String.class, Integer.class, Long.class));
        assertEquals(two.hashCode() + Long.class.hashCode(), three.hashCode());
        assertNotEquals(two, three);
        assertNotEquals(three, two);
        // Order matters: swapping the classes gives a different key.
        assertNotEquals(two, new MultiClassKey(Integer.class, String.class));
        assertNotEquals(three, new MultiClassKey(String.class, Integer.class, Short.class));
    }

    @Test
    public void listPoolHandsOutClearedLists() {
        Pool<List<String>> pool = FactoryPools.threadSafeList();
        List<String> list = pool.acquire();
        assertTrue(list.isEmpty());
        list.add("x");
        assertTrue(pool.release(list));
        List<String> again = pool.acquire();
        // Release puts the list back, so the same object returns and is already empty.
        assertSame(list, again);
        assertTrue(again.isEmpty());
        // The pool is empty again, so a new list is made.
        assertNotSame(list, pool.acquire());
    }

    @Test
    public void factoryPoolsRecycleAndTrackState() {
        // An array, so the lambda can count its calls.
        int[] made = {0};
        FactoryPools.Factory<Pooled> factory = () -> {
            made[0]++;
            return new Pooled();
        };
        // Both pool kinds, each with capacity 2, run the same checks, and the counter restarts for
        // each.
        for (Pool<Pooled> pool : List.of(FactoryPools.simple(2, factory), FactoryPools.threadSafe(2, factory))) {
            made[0] = 0;
            Pooled first = pool.acquire();
            assertEquals(1, made[0]);
            assertFalse(first.state.isReleased);
            assertTrue(pool.release(first));
            assertTrue(first.state.isReleased);
            assertSame(first, pool.acquire());
            assertFalse(first.state.isReleased);
            // Reuse made nothing new; the factory runs only when acquire finds the pool empty.
            assertEquals(1, made[0]);
            assertNotSame(first, pool.acquire());
            assertEquals(2, made[0]);
        }
    }
}
