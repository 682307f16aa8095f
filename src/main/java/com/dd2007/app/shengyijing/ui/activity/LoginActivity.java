/*
 * Login screen that prefills the saved account, toggles password visibility, opens the user
 * agreement page on first entry and clears both fields when the "register" string arrives over
 * EventBus. A login tap validates the input, shows the HUD and sends the credentials with device
 * details through App.getmApi().login. On a non-null result it stores the token and user data in
 * App and preferences, then opens MainActivity and closes itself. EventBus registration happens in
 * initContentView, the earliest subclass hook, and is undone in onDestroy.
 */
package com.dd2007.app.shengyijing.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.store.ForgetPwdActivity;
import com.dd2007.app.shengyijing.utils.AppUtils;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.cb_show_pwd)
    CheckBox cbShowPwd;

    @Override
    protected int initContentView() {
        // BaseActivity calls initContentView early in onCreate, so this registers before any event
        // can matter; the isRegistered check avoids EventBus's error on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_login;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initUiAndListener() {
        setTitle("登录");
        // Only the title bar back icon is hidden; the back key still closes the screen through
        // BaseActivity.onBackPressed.
        left_title_iv.setVisibility(View.GONE);
        String mobile = SharePreferenceUtil.getMobile(this);//获取保存的帐号
        // The saved value is used only when StringUtil.checkStr accepts it; otherwise the field is
        // left empty.
        etUsername.setText(StringUtil.checkStr(mobile) ? mobile : "");

        SharePreferenceUtil.getPassword(this);

        cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text, and unchecked restores masking.
                if (isChecked) {
                    //显示密码
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }  else {
                    //隐藏密码
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        //首次进入时显示用户协议
        boolean isFirstGo = SharePreferenceUtil.getBoolean(this, "is_first_go", true);
        // The flag is written before the page opens, so later visits skip the agreement even if
        // the user leaves that page at once.
        if (isFirstGo) {
            SharePreferenceUtil.saveBoolean(this, "is_first_go", false);
            //显示用户协议
            Bundle bundle = new Bundle();
            bundle.putString("path", "https://cos.vendor.example/commenPage/userAgreement.html?appType=SYJ");
            startActivity(WebActivity.class, bundle);
        }
    }

    @Override
    protected void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String type) {
        // Only the "register" message clears the fields; it is delivered on the main thread, so
        // views are changed directly.
        if (type.equals("register")) {
            etPwd.setText("");
            etUsername.setText("");
        }
    }

    @OnClick({R.id.tv_reg, R.id.tv_forget_pwd, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reg://注册
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget_pwd://忘记密码
                Bundle bundle = new Bundle();
                bundle.putString("type", "login");
                startActivity(ForgetPwdActivity.class, bundle);
                break;
            case R.id.tv_login://登录
                KeyboardUtils.hideSoftInput(this);
                String user_Name = etUsername.getText().toString().trim();
                String password = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(user_Name)) {
                    T.showShort("请输入正确的手机号");
                    return;
                }
                // Only length and first character are checked: "10000000000" passes, "12345" fails
                // on length and "20000000000" fails on the first character.
                if (user_Name.length() != 11 || !user_Name.substring(0, 1).equals("1")) {
                    T.showShort("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    T.showShort("请输入密码");
                    return;
                }
                // The HUD is shown before the request and onFinished dismisses it.
                loading.showWithStatus("加载中");
                if (StringUtil.checkStr(user_Name) && StringUtil.checkStr(password)) {
                    // Added to the inherited composite so the request is cancelled if the screen
                    // is destroyed mid-flight.
                    addSubscription(App.getmApi().login(new HttpSubscriber<LoginBean>() {
                        @Override
                        public void onFinished() {
                            loading.dismiss();
                        }

                        @Override
                        public void onNext(LoginBean loginBean) {
                            // A null result only dismisses the HUD through onFinished and leaves
                            // the user on this screen.
                            if (loginBean != null) {
                                T.showShort("登录成功");
                                App.getInstance().setToken(loginBean.token);
                                App.getInstance().setLoginBean(loginBean);
                                SharePreferenceUtil.saveLoginState(LoginActivity.this, true);
                                SharePreferenceUtil.saveUserJsonStr(LoginActivity.this, GsonUtils.getInstance().toJson(loginBean));
                                SharePreferenceUtil.savePassword(LoginActivity.this, password);
                                // Saves the mobile from the response, which initUiAndListener
                                // prefills on the next visit.
                                SharePreferenceUtil.saveMobile(LoginActivity.this, loginBean.mobile);
                                SharePreferenceUtil.saveToken(LoginActivity.this, loginBean.token);
                                startActivity(MainActivity.class);
                                // Closing login means back from MainActivity does not return here.
                                finish();
                            }
                        }
                    }, user_Name, password, AppUtils.getIMEI(this), AppUtils.getSystemModel(), "ANDROID", "0", SharePreferenceUtil.getUmToken(this)));
                }
                break;
        }
    }

}
