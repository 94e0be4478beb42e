package cache.key;

import c.b.a.c.g_2;

import java.security.MessageDigest;

/**
 * A key whose identity is the wrapped object's {@link Object#equals(Object)},
 * {@link Object#hashCode()} and {@link Object#toString()}.
 */
public final class ObjectKey implements g_2 {
  public final Object object;

  public ObjectKey(Object object) {
    a.b.c.a.b_2.a(object, "Argument must not be null");
    this.object = object;
  }

  @Override
  public void a(MessageDigest messageDigest) {
    // The digest sees only toString(), so two objects that print alike give the same digest even
    // when equals() tells them apart.
    messageDigest.update(object.toString().getBytes(g_2.a_5));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      // Only another ObjectKey can match, and the match rests wholly on the wrapped object's
      // equals().
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
