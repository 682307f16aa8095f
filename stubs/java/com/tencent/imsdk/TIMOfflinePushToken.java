// Stand-in for Tencent IM SDK's TIMOfflinePushToken: a vendor push token and the IM console's certificate id for it.
package com.tencent.imsdk;

public class TIMOfflinePushToken {
    private final long bussid;
    private final String token;

    public TIMOfflinePushToken(long bussid, String token) {
        this.bussid = bussid;
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
