// Stand-in for Xiaomi Push's MiPushMessage: a push message (no member is read by callers).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
}
