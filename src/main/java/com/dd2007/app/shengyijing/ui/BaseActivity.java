/*
 * Abstract base for the app's screens that fixes the order of setup in onCreate. It first sets up
 * the window and status bar, sets the subclass's layout from initContentView, starts the push hook
 * and creates a loading HUD. It then binds views and looks up the shared title bar, and only after
 * that calls the subclass's initUiAndListener and initData, so both hooks can rely on bound views
 * and title bar fields. Rx subscriptions passed to addSubscription are collected in one composite
 * that onDestroy unsubscribes. The title bar's left icon and the back key both end in
 * onLeftButtonClick, and each ACTION_DOWN passes a fast double-click filter before dispatch.
 */
package com.dd2007.app.shengyijing.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.utils.FastDoubleClickUtils;
import com.dd2007.app.shengyijing.utils.ScreenUtils;
import com.dd2007.app.shengyijing.utils.UMengUtils;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 基础activty的基类
 *
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Uses the runtime subclass's simple name, so each screen reports under its own class name.
     */
    public String TAG = getClass().getSimpleName();
    /**
     * Created lazily by addSubscription; it stays null for screens that never add one, which
     * onDestroy and getmCompositeSubscription allow for.
     */
    private CompositeSubscription mCompositeSubscription;   //对subscribe管理和控制
    /**
     * Title bar views are found by id in loadTitle and are null when the subclass layout lacks
     * that id, so callers of the setters below need a layout that includes them.
     */
    public FrameLayout layoutHeader;    //头部的布局
    public ImageView left_title_iv;
    private TextView title_tv;
    public TextView tvRight;
    public ImageView mainIvRight;
    /**
     * Created in onCreate before any subclass hook runs, so subclasses may show it from
     * initUiAndListener or initData.
     */
    public SVProgressHUD loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatus();
        // initContentView runs here, before ButterKnife.bind, so a subclass must not touch bound
        // views inside it; LoginActivity uses it only to register with the event bus.
        setContentView(initContentView());
        UMengUtils.onPushStart(this);
        loading = new SVProgressHUD(this);
        // Both callbacks are empty, so showing or dismissing the HUD triggers nothing extra.
        loading.setLoadingListener(new SVProgressHUD.LoadingListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
        // Binding has to follow setContentView because it searches the inflated layout; subclass
        // @BindView fields are usable from here on.
        ButterKnife.bind(this);
        // Runs after binding and before the subclass hooks, so initUiAndListener can call setTitle
        // or change left_title_iv.
        loadTitle();
        initUiAndListener();
        initData();
    }

    /**
     * 加载头部
     */
    private void loadTitle() {
        // Each lookup returns null when the layout has no such id; only view_add and the left icon
        // are null-checked below.
        left_title_iv = findViewById(R.id.main_iv_left);
        title_tv = findViewById(R.id.main_tv_title);
        tvRight = findViewById(R.id.main_tv_right);
        mainIvRight = findViewById(R.id.main_iv_right);
        layoutHeader = findViewById(R.id.layout_header);
        View vd = findViewById(R.id.view_add);
        if (null != vd) {
            // Below KITKAT the spacer is hidden; from KITKAT on its height is set to the status
            // bar height, so header content laid out under a see-through status bar starts below
            // it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                vd.setVisibility(View.GONE);
            } else {
                vd.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
            }
        }
        if (left_title_iv != null) {
            // The icon passes itself, while onBackPressed passes null, so an override must accept
            // a null view.
            left_title_iv.setOnClickListener(v -> onLeftButtonClick(left_title_iv));
        }
    }

    /**
     * Takes the top of the window's visible display frame; only when that is 0 does it read the
     * platform's internal status_bar_height dimension id by reflection and convert it to pixels.
     * If reflection fails, the error is printed and 0 is returned, so the initial -1 is never the
     * result, since rect.top always replaces it.
     */
    public int getStatusHeight(Activity activity) {
        int statusHeight = -1;
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        statusHeight = rect.top;
        if (0 == statusHeight) {
            try {
                Class<?> localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                int height = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
                // 取得相关资源
                statusHeight = activity.getResources().getDimensionPixelSize(height);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return statusHeight;
    }

    /**
     * 返回键点击，默认关闭当前页面
     */
    public void onLeftButtonClick(View view) {
        // Default closes the screen; an override intercepts both the title bar back icon and the
        // hardware back key.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key does only what onLeftButtonClick does.
        onLeftButtonClick(null);
    }

    /**
     * 初始化activity的状态
     */
    private void initStatus() {
        // Keeps the soft keyboard hidden when the window gains focus, even if an input field is
        // focused.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //5.0 以上 修改状态栏背景
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // >=5.0
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw behind the status bar, which
            // is then made transparent; the view_add spacer from loadTitle fills that gap in the
            // header.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 设置title的标题名字
     *
     * @param title 标题名称
     */
    public void setTitle(String title) {
        // For a String argument this overload is picked over Activity.setTitle(CharSequence), so
        // it sets the header text rather than the window title.
        title_tv.setText(title);
    }

    /**
     * 设置右侧文字，为空时隐藏
     */
    public void setTvRight(String tv) {
        // Null or empty text hides the view, so setTvRight(null) clears it.
        if (TextUtils.isEmpty(tv)){
            tvRight.setVisibility(View.GONE);
        }else {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(tv);
        }
    }

    /**
     * 设置右侧图标
     */
    public void setTvRightImg(int resId) {
        // Only ever shows the icon; nothing here hides it again.
        mainIvRight.setVisibility(View.VISIBLE);
        mainIvRight.setImageDrawable(getResources().getDrawable(resId));
    }

    /**
     * 设置右侧文字颜色
     */
    public void setTvRightColor(int colorId) {
        tvRight.setTextColor(getResources().getColor(colorId));
    }

    /**
     * 复写onCreate里面用到的setContentView
     *
     * @return contentViewId
     */
    protected abstract int initContentView();

    /**
     * 用于控制用户UI操作的部分
     */
    protected abstract void initUiAndListener();

    public CompositeSubscription getmCompositeSubscription() {
        // Returns null until the first addSubscription call.
        return mCompositeSubscription;
    }

    /**
     * 用于数据初始化的工作
     */
    protected abstract void initData();

    /*跳转的方法*/
    protected void startActivity(Class<? extends BaseActivity> targetActivity) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivity);
        startActivity(intent);
    }

    /*带Bundle跳转的方法*/
    protected void startActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivity);
        // Unlike the one-argument form, any class is accepted; a null bundle starts the target
        // without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // The null check covers screens that never added a subscription; unsubscribing cancels
        // pending requests before teardown.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is filtered: when FastDoubleClickUtils reports a rapid repeat,
        // returning true consumes the gesture start so no child view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onActivityPause in onPause so the analytics helper sees each visible period.
        UMengUtils.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMengUtils.onActivityPause(this);
    }

    public void addSubscription(Subscription subscription) {
        // Lazy creation; after onDestroy has unsubscribed the composite, CompositeSubscription
        // unsubscribes anything added later straight away.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
}
