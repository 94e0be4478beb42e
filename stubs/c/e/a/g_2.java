// Stand-in for the colour picker library's colour-changed listener (obfuscated name kept).
package c.e.a;

public interface g_2 {
    void a(int color);
}
