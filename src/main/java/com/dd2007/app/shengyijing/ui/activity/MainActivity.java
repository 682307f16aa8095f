/*
 * Hosts the app's four-tab main screen: each RadioButton's check event runs one shared listener
 * that hides the last shown fragment and adds or shows the chosen one, keeping a single fragment
 * visible. On start it registers for forced-offline events from the IM SDK, requests runtime
 * permissions and then starts a location client whose first fix is saved to preferences. On data
 * load it seeds default quick replies on the first launch and asks the server for a newer version,
 * opening an update dialog if one exists. A double back press within two seconds exits the app.
 */
package com.dd2007.app.shengyijing.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.AppManager;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.AppUpdateBean;
import com.dd2007.app.shengyijing.bean.FastReplyBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.OpenCityBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.AdvertiseFragment;
import com.dd2007.app.shengyijing.ui.fragment.MineFragment;
import com.dd2007.app.shengyijing.ui.fragment.MsgFragment;
import com.dd2007.app.shengyijing.ui.fragment.StoreFragment;
import com.dd2007.app.shengyijing.utils.PermissionPageUtils;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.utils.XLog;
import com.dd2007.app.shengyijing.utils.greenDao.DbUtil;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;
import com.king.app.dialog.AppDialog;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.http.OkHttpManager;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/*
 * 主页面
 */

public class MainActivity extends BaseActivity {


    @BindView(R.id.rb_store)
    RadioButton rbStore;
    @BindView(R.id.rb_advertise)
    RadioButton rbAdvertise;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rb_msg)
    RadioButton rbMsg;
    /**
     * The fragment shown by the last tab switch; the next switch hides it before showing the new
     * one.
     */
    private Fragment mFragCached = null;
    private AdvertiseFragment mFragAdvertise;
    /**
     * Each tab fragment is created on first selection and then kept, so later switches only show
     * or hide it.
     */
    private Fragment mFragStore, mFragMine, mFragMsg;
    /**
     * Holds the transaction from the most recent tab switch.
     */
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starts at 0.
     */
    private long backPressTime;

    private AppUpdater mAppUpdater;

    @Override
    protected void initUiAndListener() {
        AppManager.getAppManager().addActivity(this);
        // A forced offline sends the user back to login; an expired signature is ignored.
        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {
                        startLogin();
                    }

                    @Override
                    public void onUserSigExpired() {
                    }
                });
        TIMManager.getInstance().setUserConfig(userConfig);

        // Listeners must be attached before rbStore is checked, so that the check below runs the
        // listener and adds the store fragment as the first visible tab.
        rbStore.setOnCheckedChangeListener(onCheckedChangeListener);
        rbMsg.setOnCheckedChangeListener(onCheckedChangeListener);
        rbAdvertise.setOnCheckedChangeListener(onCheckedChangeListener);
        rbMine.setOnCheckedChangeListener(onCheckedChangeListener);
        rbStore.setChecked(true);
        // Location only starts after the permission request below succeeds.
        initLocClient();
    }

    @Override
    protected void initData() {
        DbUtil mDbUtil = DbUtil.getDbUtil();

        SharedPreferences sharedPreferences = getSharedPreferences("isFirst", Context.MODE_PRIVATE);
        // Missing key defaults to true, so a fresh install counts as the first launch.
        Boolean isFirstIn = sharedPreferences.getBoolean("isFirstIn", true);
        //第一次启动
        if (isFirstIn) {
            // One bean is reused for all four inserts; only its id and text change, giving four
            // quick replies with ids 0 to 3.
            FastReplyBean bean=new FastReplyBean();
            bean.setId(0L);
            bean.setName("亲，在的呢，请问有什么可以帮您的呢");
            mDbUtil.insert(bean);
            bean.setId(1L);
            bean.setName("您好~ 欢迎光临本店，请问您观看中哪些宝贝？我可以帮你介绍一下~ 我是客服“客服名称”~\n");
            mDbUtil.insert(bean);
            bean.setId(2L);
            bean.setName("亲~ 不好意思，现在忙于打包发货中，有事请留言，晚点给你回复，谢谢！");
            mDbUtil.insert(bean);
            bean.setId(3L);
            bean.setName("亲，感谢您购置我们的产品，合做愉快，欢迎下次光临。");
            mDbUtil.insert(bean);

            // The flag is cleared only after the inserts, and commit() writes it synchronously, so
            // the seeding runs once per install.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isFirstIn", false);
            editor.commit();
        }
        //获取版本信息
        checkVersion();

    }

    private void initLocClient() {
        // One request covers all six permissions; aBoolean is true only when every one is granted.
        addSubscription(new RxPermissions(this)
                .request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The SDK and coordinate type are set before the client is built, and the
                        // client's option uses the same bd09ll type.
                        SDKInitializer.initialize(App.context);//初始化
                        SDKInitializer.setCoordType(CoordType.BD09LL);//设置坐标类型为BD09LL
                        mLocClient = new LocationClient(this);// -----------location config ------------
                        mLocClient.registerLocationListener(myListener);//注册监听函数
                        LocationClientOption option = new LocationClientOption();
                        option.setOpenGps(true);// 打开gps
                        option.setCoorType("bd09ll"); // 设置坐标类型
                        // A 10000 ms scan span asks for repeated fixes, but the listener stops the
                        // client after the first non-null one.
                        option.setScanSpan(10000);//定位间隔ms
                        option.setIsNeedAddress(true);//返回详细地址
                        option.setIsNeedLocationDescribe(true);//返回位置信息
                        mLocClient.setLocOption(option);
                        mLocClient.start();
                    } else {
                        // If any permission is refused, a dialog offers to open the permission
                        // settings page; its yes button closes the dialog first.
                        AlertYesNoDialog dialog = new AlertYesNoDialog(this);
                        dialog.setYesListener(view -> {
                            dialog.getDialog().dismiss();
                            PermissionPageUtils.gotoPermission(this);
                        });
                        dialog.showConfimDialog("您需要到设置页面打开权限", "去打开", "取消");
                    }
                }));
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }


    //-------------------定位相关---------------------------
    private LocationClient mLocClient;
    private MyLocationListener myListener = new MyLocationListener();

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // Longitude and latitude are saved as strings by concatenation with an empty
                // string, e.g. 120.5 becomes "120.5".
                SharePreferenceUtil.saveCurrentLon(MainActivity.this, location.getLongitude() + "");
                SharePreferenceUtil.saveCurrentLat(MainActivity.this, location.getLatitude() + "");
                SharePreferenceUtil.saveCurrentCityName(MainActivity.this, location.getCity());
                mLocClient.stop();
            }
        }
    }

    /**
     * Shared by all four tabs; unchecking a button also calls it with isChecked false, which the
     * outer check ignores.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                if (null == fragmentManager) {
                    fragmentManager = getSupportFragmentManager();
                }
                // A new transaction is begun for every switch and committed at the end of the
                // method.
                transaction = fragmentManager.beginTransaction();
                if (null != mFragCached) {
                    transaction.hide(mFragCached);
                }
                switch (compoundButton.getId()) {
                    case R.id.rb_store:
                        // Unchecking the other buttons here fires this listener for them with
                        // isChecked false, so no nested transaction starts.
                        rbStore.setChecked(true);
                        rbMsg.setChecked(false);
                        rbAdvertise.setChecked(false);
                        rbMine.setChecked(false);
                        // First visit adds the fragment under a tag; later visits only show the
                        // kept instance.
                        if (null == mFragStore) {
                            mFragStore = new StoreFragment();
                            transaction.add(R.id.fl_replace, mFragStore, "TAB_STORE");
                        } else {
                            transaction.show(mFragStore);
                        }
                        mFragCached = mFragStore;
                        break;
                    case R.id.rb_advertise:
                        rbStore.setChecked(false);
                        rbMsg.setChecked(false);
                        rbAdvertise.setChecked(true);
                        rbMine.setChecked(false);
                        if (null == mFragAdvertise) {
                            mFragAdvertise = new AdvertiseFragment();
                            transaction.add(R.id.fl_replace, mFragAdvertise, "TAB_ADVERTISE");
                        } else {
                            transaction.show(mFragAdvertise);
                        }
                        mFragCached = mFragAdvertise;
                        break;
                    case R.id.rb_mine:
                        rbStore.setChecked(false);
                        rbMsg.setChecked(false);
                        rbAdvertise.setChecked(false);
                        rbMine.setChecked(true);
                        if (null == mFragMine) {
                            mFragMine = new MineFragment();
                            transaction.add(R.id.fl_replace, mFragMine, "TAB_MINE");
                        } else {
                            transaction.show(mFragMine);
                        }
                        mFragCached = mFragMine;
                        break;
                    case R.id.rb_msg:
                        rbStore.setChecked(false);
                        rbMsg.setChecked(true);
                        rbAdvertise.setChecked(false);
                        rbMine.setChecked(false);
                        if (null == mFragMsg) {
                            mFragMsg = new MsgFragment();
                            transaction.add(R.id.fl_replace, mFragMsg, "TAB_MSG");
                        } else {
                            transaction.show(mFragMsg);
                        }
                        mFragCached = mFragMsg;
                        break;
                    default:
                        break;
                }
                // Allowing state loss lets a switch commit even after the activity state has been
                // saved.
                transaction.commitAllowingStateLoss();
            }
        }
    };


    @Override
    public void onBackPressed() {
        long curTime = System.currentTimeMillis();
        // Example: with backPressTime 0, a press at 10000 ms differs by more than 2000, so the
        // hint shows and 10000 is stored; a press at 11500 differs by 1500 and exits.
        if (curTime - backPressTime > 2000) {
            backPressTime = curTime;
            T.showShort("再次按返回键退出程序");
        } else {
            XLog.i("MainActivity", "Exiting...");
            AppManager.getAppManager().AppExit(MainActivity.this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10001 returns the chosen city in the "CitysBean" extra; it relies on the
        // advertise tab having been opened, since mFragAdvertise is only created there.
        if (data != null && requestCode == 10001) {
            OpenCityBean.CitysBean cb = (OpenCityBean.CitysBean) data.getSerializableExtra("CitysBean");
            mFragAdvertise.setCitysBean(cb);
        }
    }

    private void startLogin() {
        // Stored app data is cleared before the login screen opens, and finish() removes this
        // screen from the back stack.
        App.getInstance().deleteData();
        startActivity(LoginActivity.class);
        SharePreferenceUtil.saveBoolean(MainActivity.this, "is_first_go", false);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a "type" extra equal to "1" switches back to the store tab; hasExtra is checked
        // first so getStringExtra does not return null here.
        if (intent.hasExtra("type") && intent.getStringExtra("type").equals("1")) {

            // When the store tab was not already selected, checking it runs the shared listener,
            // which begins and commits its own switch.
            rbStore.setChecked(true);
            rbMsg.setChecked(false);
            rbAdvertise.setChecked(false);
            rbMine.setChecked(false);
            if (null == mFragStore) {
                mFragStore = new StoreFragment();
                transaction.add(R.id.fl_replace, mFragStore, "TAB_STORE");
            } else {
                transaction.show(mFragStore);
            }
            mFragCached = mFragStore;


        }

    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered and the client stopped before super.onDestroy so no fix
        // arrives after teardown; mLocClient stays null if permissions were refused.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        super.onDestroy();
    }

    //检测版本


    private void checkVersion() {
        // The request sends the package name, the numeric version code as a string, the platform
        // and the app type.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", AppUtils.getAppPackageName());
        map.put("version", String.valueOf(AppUtils.getAppVersionCode()));
        map.put("xtType", "Android");
        map.put("appType", "SYJ");
        addSubscription(App.getmApi().checkVersion(new Subscriber<HttpResult<AppUpdateBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<AppUpdateBean> httpResult) {
                // The dialog opens only when the server reports success and returns update data.
                if (httpResult.state) {
                    if (httpResult.data != null) {
                        appUpdate(httpResult.data);
                    }
                }
            }
        }, map));

    }

    private void appUpdate(AppUpdateBean data) {
        // The dialog content is inflated here and passed to AppDialog, which shows it.
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_appupdate, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        Button btnOK = view.findViewById(R.id.btnOK);

        tvTitle.setText(data.getTitle() + "升级");
        tvContent.setText(data.getValue());
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppDialog.INSTANCE.dismissDialog();
            }
        });
        // OK starts the download with OkHttp and closes the dialog only when the update is not
        // state 2.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示更新
                mAppUpdater = new AppUpdater.Builder()
                        .serUrl(data.getUrl())
                        .setVersionCode(96)
                        .setFilename("AppUpdater.apk")
                        .setVibrate(true)
                        .build(MainActivity.this);
                mAppUpdater.setHttpManager(OkHttpManager.getInstance()).start();
                if (data.getStateX() != 2) {
                    AppDialog.INSTANCE.dismissDialog();
                }
            }
        });
        // For state 2 the cancel button is hidden, the dialog opens with a false flag and OK
        // leaves it open, so the dialog offers no way out but updating.
        if (data.getStateX() == 2) {
            btnCancel.setVisibility(View.GONE);
            AppDialog.INSTANCE.showDialog(MainActivity.this, view, false);
        } else {
            AppDialog.INSTANCE.showDialog(MainActivity.this, view);
        }
    }
}
