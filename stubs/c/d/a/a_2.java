// Stand-in for the crash reporter's kit object (obfuscated name kept): an empty class that
// does nothing.
package c.d.a;

public class a_2 {
}
