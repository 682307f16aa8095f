// Stand-in for Umeng Push's IUmengRegisterCallback: result of registering for push.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
