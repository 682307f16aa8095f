/*
 * Shows the signed-in merchant's avatar, display name and mobile number from the app-wide
 * LoginBean, and lets the user change the nickname or avatar, open two agreement pages, or log
 * out. Edits go through updateCurrentUser, which sends one key/value pair to the server. On a
 * successful reply it copies the new value into the LoginBean and calls initData to redraw. An
 * avatar change runs as pick (request 1001), square crop into the cache folder, onActivityResult,
 * uploadPhotos, and finally updateCurrentUser with the returned path. The name and filepath fields
 * carry the pending value from the step that starts a request to the callback that stores it
 * locally.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.AppManager;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.LoginBean;
import com.dd2007.app.shengyijing.bean.OSSUpLoadBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.LoginActivity;
import com.dd2007.app.shengyijing.ui.activity.MainActivity;
import com.dd2007.app.shengyijing.ui.activity.WebActivity;
import com.dd2007.app.shengyijing.ui.activity.store.ForgetPwdActivity;
import com.dd2007.app.shengyijing.utils.AlbumUtils;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class UserManageActivity extends BaseActivity {


    /**
     * Bound views are filled by UserManageActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.fl_forget)
    FrameLayout flForget;

    /**
     * Trimmed nickname from the edit dialog, kept here so updateCurrentUser's success callback can
     * copy it into the LoginBean.
     */
    private String name;
    /**
     * Server path of the last uploaded avatar. It is set in uploadPhotos before updateCurrentUser
     * runs, so the success callback stores the same value that was sent.
     */
    private String filepath ;

    @Override
    protected int initContentView() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("个人信息");
    }

    /**
     * Reads every value from App's LoginBean each time, so calling it again after an edit
     * refreshes the screen. It also posts the "userInfoUpdata" string on the default EventBus on
     * every run, including those refresh calls.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().post("userInfoUpdata");
        LoginBean loginBean = App.getInstance().getLoginBean();
        GlideLoader.loadHeadPlaceHolder(loginBean.heardImage, this, ivAvatar);
        // An empty or null nickname falls back to the account name.
        if (TextUtils.isEmpty(loginBean.nickName)) {
            tvName.setText(loginBean.name);
        } else {
            tvName.setText(loginBean.nickName);
        }
        tvNumber.setText(loginBean.mobile);
        // The change-password row is hidden for platform merchants and shown otherwise.
        if (loginBean.isPlatMerchant) {
            flForget.setVisibility(View.GONE);
        } else {
            flForget.setVisibility(View.VISIBLE);
        }
    }


    /**
     * One handler serves all six clickable views. The bundle is created fresh per click and is
     * only filled by the branches that open another screen.
     */
    @OnClick({R.id.tv_logout, R.id.fl_name, R.id.fl_forget, R.id.fl_avatar, R.id.tv_web_xieyi, R.id.tv_web_yinsi})
    public void onViewClicked(View view) {
        LoginBean loginBean = App.getInstance().getLoginBean();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_logout:
                final AlertYesNoDialog dialog3 = new AlertYesNoDialog(this);
                // The messaging SDK's logout result is ignored, and logout() starts right after
                // that call rather than inside its callback.
                dialog3.setYesListener(v -> {
                    TIMManager.getInstance().logout(new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                    logout();
                });
                dialog3.showConfimDialog("您退出登录吗？", "确定", "取消");
                break;
            case R.id.fl_forget:
                bundle.putString("title", "修改密码");
                startActivity(ForgetPwdActivity.class, bundle);
                break;
            case R.id.fl_avatar:
                // The callback checks for the same request code 1001 it was started with and only
                // uses the first picked item; an empty result list does nothing.
                AlbumUtils.imgSinglePick(this, 1001).onResult((requestCode, resultList) -> {
                    if (requestCode == 1001) {
                        if (resultList.size() > 0) {
                            String netimagePath = resultList.get(0).getPath();
                            if (StringUtil.checkStr(netimagePath)) {
                                // The cache folder is created if absent, so the crop has a place
                                // to write its output.
                                File path = getCacheDir();
                                if (!path.exists()) {
                                    path.mkdirs();
                                }
                                File f = new File(netimagePath);
                                // The crop output goes to the app's cache folder under the
                                // source file's name.
                                Uri destinationUri = Uri.fromFile(new File(path, f.getName()));
                                UCrop.Options options = new UCrop.Options();
                                options.setHideBottomControls(true);
                                options.setToolbarColor(ContextCompat.getColor(this, R.color.main_color));
                                options.setStatusBarColor(ContextCompat.getColor(this, R.color.main_color));
                                options.setToolbarTitle("图片裁剪");
                                // The crop is fixed to a 1:1 aspect ratio and capped at 400 by 400
                                // pixels. UCrop returns its result to onActivityResult under
                                // UCrop.REQUEST_CROP.
                                UCrop.of(Uri.fromFile(new File(netimagePath)), destinationUri)
                                        .withAspectRatio(1f, 1f)
                                        .withMaxResultSize(400, 400)
                                        .withOptions(options)
                                        .start(this);
                            }
                        }
                    }
                }).start();
                break;
            case R.id.fl_name:
                final AlertYesNoDialog dialog1 = new AlertYesNoDialog(this);
                dialog1.setYesListener(v -> {
                        // The field is looked up in the dialog's own view. name is assigned before
                        // the empty check, so a later callback sees the trimmed text.
                        EditText editText1 = (EditText) dialog1.getDialog().findViewById(R.id.et_preson);

                        name = editText1.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            T.showShort("昵称不能为空");
                        } else {
                            updateCurrentUser("name", name);
                            dialog1.getDialog().dismiss();
                        }
                });
                // The edit dialog is prefilled with the current nickname.
                dialog1.ShowTitleAndEditNameText("请输入昵称", loginBean.nickName, "确认");
                break;
            case R.id.tv_web_xieyi: // 用户协议
                bundle.putString("path", "https://cos.app.example/commenPage/userAgreement.html?appType=SYJ");
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.tv_web_yinsi:     // 隐私
                bundle.putString("path", "https://cos.app.example/commenPage/privacyPolicy.html?appType=SYJ");
                startActivity(WebActivity.class, bundle);
                break;
        }
    }


    /**
     * Uploads the cropped file with the session token and the file's name. A non-null reply's
     * filepath then becomes the new avatar through updateCurrentUser, which shows its own loading
     * indicator after onFinished dismisses this one.
     */
    private void uploadPhotos(String netimagePath) {
        loading.showWithStatus();
        File file = new File(netimagePath);
        addSubscription(App.getmApi().uploadOSSfile(new HttpSubscriber<OSSUpLoadBean>() {
            @Override
            public void onNext(OSSUpLoadBean ossUpLoadBean) {
                if (ossUpLoadBean != null) {
                    filepath = ossUpLoadBean.filepath;
                    updateCurrentUser("heardImage", filepath);
                }
            }

            @Override
            public void onFinished() {
                loading.dismiss();
            }
        }, App.getInstance().getToken(), file, FileUtils.getFileName(file), 4, 0));
    }

    /**
     * Sends a single-entry map, e.g. ("name", "Shop A") sends {"name": "Shop A"}. The loading
     * indicator is dismissed on error or on any reply, but the local LoginBean changes only when
     * the reply is non-null with state true.
     */
    private void updateCurrentUser(String key, String s) {
        loading.showWithStatus();
        Map<String, Object> map = new HashMap<>();
        map.put(key, s);
        addSubscription(App.getmApi().updateCurrentUser(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult json) {
                loading.dismiss();
                if (json != null && json.state) {
                    // Shows a fixed confirmation text when the server message is "success",
                    // otherwise the server's own message.
                    if (json.msg.equals("success")) {
                        T.showShort("确认成功");
                    } else {
                        T.showShort(json.msg);
                    }
                    // The local update reads the field (name or filepath) rather than s; both hold
                    // the same value because callers set the field first. Any other key changes
                    // nothing locally but still redraws.
                    if (key.equals("name")) {
                        App.getInstance().getLoginBean().nickName = name;
                    }else if (key.equals("heardImage")){
                        App.getInstance().getLoginBean().heardImage = filepath;
                    }
                    // Redraws from the updated LoginBean, which also re-posts the EventBus string.
                    initData();
                }
            }
        }, map));
    }


    /**
     * 退出登录
     */
    private void logout() {
        // Calls the server logout; nothing happens on error, and the local sign-out runs only once
        // a reply reaches onNext.
        addSubscription(App.getmApi().logout(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HttpResult json) {
                // A false state only shows the server message; the local sign-out below still runs
                // for that reply.
                if (!json.state) {
                    T.showShort(json.msg);
                }
                //清除用户信息
                App.getInstance().deleteData();
                startActivity(LoginActivity.class);
                SharePreferenceUtil.saveBoolean(UserManageActivity.this, "is_first_go", false);
                if (AppManager.getAppManager().containsActivity(MainActivity.class)) {
                    AppManager.getAppManager().finishActivity(MainActivity.class);
                }
                finish();
            }
        }));
    }


    /**
     * Acts only on results that carry a data Intent. A crop error is rethrown into its own catch
     * solely to print its stack trace.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Uri resultUri;
            Throwable e;
            switch (resultCode) {
                case UCrop.RESULT_ERROR:
                    e = UCrop.getError(data);
                    try {
                        throw e;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    break;
                case RESULT_OK:
                    switch (requestCode) {
                        case UCrop.REQUEST_CROP:
                            resultUri = UCrop.getOutput(data);
                            if (resultUri != null) {
                                try {
                                    URI uri = new URI(resultUri.toString());
                                    uploadPhotos(new File(uri).getAbsolutePath());
                                } catch (URISyntaxException e1) {
                                    e1.printStackTrace();
                                }
                            }
                            break;
                    }
            }
        }
    }
}
