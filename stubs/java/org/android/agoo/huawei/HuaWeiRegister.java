// Stand-in for Umeng's Huawei push channel registration. No Huawei push service here: registers
// nothing.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
