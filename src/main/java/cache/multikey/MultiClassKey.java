/*
 * Lookup key of two classes and an optional third. Equality and hashing use all three, and the
 * third may be null on both sides.
 */
package cache.multikey;

import com.bumptech.glide.util.Util;

/**
 * A key made of two classes and an optional third one.
 */
public class MultiClassKey {
  public Class<?> first;
  public Class<?> second;
  public Class<?> third;

  public MultiClassKey(Class<?> first, Class<?> second) {
    this(first, second, null);
  }

  public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * This leaves first and second null, and equals and hashCode dereference them, so both must be
   * set before the key is compared or hashed.
   */
  public MultiClassKey() { }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || MultiClassKey.class != o.getClass()) {
      return false;
    }

    MultiClassKey that = (MultiClassKey) o;

    // A null first or second on this key throws NullPointerException here; the other key's may be
    // null and simply compares unequal.
    if (!first.equals(that.first)) {
      return false;
    }
    if (!second.equals(that.second)) {
      return false;
    }
    return Util.bothNullOrEqual(third, that.third);

  }

  @Override
  public int hashCode() {
    // A null third adds 0: first hash 1, second 2 and no third give (31*1+2)*31 = 1023.
    int result = first.hashCode();
    result = 31 * result + second.hashCode();
    result = 31 * result + (third != null ? third.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The third class is left out of the string, so keys that differ only in it print the same.
    return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
  }
}
