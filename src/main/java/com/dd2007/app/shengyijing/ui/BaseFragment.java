/*
 * Abstract base fragment. onCreateView inflates the layout id from initContentView. onViewCreated
 * then passes the arguments to getBundle, binds views, stores the application context and the host
 * activity, and calls initUI followed by initData. The host is cast to BaseActivity, so it must be
 * one. Bindings are released in onDestroyView and collected Rx subscriptions in onDestroy, while
 * resume and pause report the fragment's TAG to the analytics helper.
 */
package com.dd2007.app.shengyijing.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.utils.UMengUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 基础Fragment
 */
public abstract class BaseFragment extends Fragment {
    public final String TAG = getClass().getSimpleName();
    /**
     * Static, so one value is shared by all fragment instances; it is null until some fragment
     * reaches onViewCreated.
     */
    protected static Context fraContext;
    private Unbinder unbinder;
    private CompositeSubscription mCompositeSubscription;   //对subscribe管理和控制
    /**
     * Set in onViewCreated, so the startActivity helpers work only once the view exists.
     */
    protected BaseActivity activity;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before binding, so subclasses read arguments here but must not touch bound views;
        // getArguments gives null when none were set.
        getBundle(getArguments());
        unbinder = ButterKnife.bind(this, view);
        fraContext = App.context;
        // Throws ClassCastException if the host is not a BaseActivity.
        activity = (BaseActivity) getActivity();
        initUI(view);

        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(initContentView(), container, false);
    }


    /*跳转的方法*/
    protected void startActivity(Class<? extends BaseActivity> targetActivity) {
        Intent intent = new Intent();
        intent.setClass(activity, targetActivity);
        startActivity(intent);
    }

    /*带Bundle跳转的方法*/
    protected void startActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(activity, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    /**
     * 初始化布局
     *
     * @return contentViewId
     */
    abstract public int initContentView();

    public abstract void getBundle(Bundle bundle);

    public CompositeSubscription getmCompositeSubscription() {
        return mCompositeSubscription;
    }

    /**
     * 初始化view
     */
    public abstract void initUI(View view);

    /**
     * 数据初始化
     */
    abstract public void initData();

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.onFragmentResume(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMengUtils.onFragmentPause(TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroyView can run more than once in a fragment's life, and each onViewCreated makes
        // a fresh Unbinder, so bind and unbind stay paired.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        if (mCompositeSubscription != null) {
            // Nulling after unsubscribe lets a later addSubscription start a new composite,
            // instead of adding to an unsubscribed one that would cancel the new subscription at
            // once.
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
        super.onDestroy();
    }

    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }
}
