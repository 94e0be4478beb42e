// Stand-in for the colour picker library's ok-button listener (obfuscated name kept).
package c.e.a.a;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
