// Stand-in for the crash reporter's entry point (obfuscated name kept): does nothing.
package d.a.a.a;

import android.content.Context;

public class f_2 {

    public static void a(Context context, c.d.a.a_2 kit) {
    }
}
