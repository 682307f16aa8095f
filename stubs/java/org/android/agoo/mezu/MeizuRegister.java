// Stand-in for Umeng's Meizu push channel registration. No Meizu push service here: registers
// nothing.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
