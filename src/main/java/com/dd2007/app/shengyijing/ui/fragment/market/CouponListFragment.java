/*
 * Shows a paged list of coupons filtered by a state passed at creation and by a coupon kind picked
 * from a drop-down, and handles per-coupon actions. appQueryCouponData is the single loader:
 * pageNum, couponType and preferentialType make up its request, and pageNum moves on only after a
 * page succeeds. Item buttons set the shared couponId, then open a detail screen or run the
 * stop-issuing or add-stock request. A successful stop posts "couponRefresh" on EventBus, so every
 * registered instance reloads from page 1; registration happens in initContentView and is undone
 * in onDestroy.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CouponListAdapter;
import com.dd2007.app.shengyijing.bean.CouponItemBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.market.CouponEmployActivity;
import com.dd2007.app.shengyijing.ui.activity.market.CouponGetListActivity;
import com.dd2007.app.shengyijing.ui.activity.market.CouponGoodsActivity;
import com.dd2007.app.shengyijing.ui.activity.market.CouponGrantActivity;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class CouponListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;

    private CouponListAdapter adapter;
    /**
     * Next page to request; reset to 1 for a fresh list and advanced only in onNext after a
     * successful page.
     */
    private int pageNum = 1;

    /**
     * Coupon state from the "TYPE" argument, sent as radioState; the value "1" also selects the
     * shorter stop-issuing prompt.
     */
    private String couponType;
    /**
     * Built once on the first showPopWindow call and reused afterwards.
     */
    private PopupWindow mPopWindow;

    public static CouponListFragment newInstance(String type) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("TYPE", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int initContentView() {
        // The check avoids registering the same subscriber twice, which EventBus treats as an
        // error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_coupon_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus, on the main thread; only "couponRefresh"
     * triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String message) {
        if (message.equals("couponRefresh")) {
            // Reloads page 1 right away and again when the 200 ms timer finishes; the 100 ms ticks
            // do nothing, so two page-1 requests are sent.
            pageNum = 1;
            appQueryCouponData();
            new CountDownTimer(200, 100) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    pageNum = 1;
                    appQueryCouponData();
                }
            }.start();

        }
    }

    @Override
    public void getBundle(Bundle bundle) {
        // Uses the passed bundle; the "TYPE" key matches newInstance.
        couponType = bundle.getString("TYPE");
    }

    @Override
    public void initUI(View v) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CouponListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle;
                CouponItemBean coupon = (CouponItemBean) adapter.getData().get(position);
                // couponId is a field, so the later stop and add-stock requests act on the coupon
                // tapped last.
                couponId = coupon.getId();
                switch (view.getId()) {
                    case R.id.ll_goods://宝贝
                        bundle = new Bundle();
                        bundle.putString("preferentialId", couponId);
                        startActivity(CouponGoodsActivity.class, bundle);
                        break;
                    case R.id.ll_receiveNum://领取会员数
                        bundle = new Bundle();
                        bundle.putString("preferentialId", couponId);
                        startActivity(CouponGetListActivity.class, bundle);
                        break;
                    case R.id.ll_useNum://使用会员数
                        bundle = new Bundle();
                        bundle.putString("preferentialId", couponId);
                        startActivity(CouponEmployActivity.class, bundle);
                        break;
                    case R.id.tv_stop_dispense://停止发放
                        // For couponType "1" the prompt leaves out the note that coupons already
                        // issued stay usable.
                        String message = couponType.equals("1") ? "确认要停止发放优惠券吗？" : "确认要停止发放优惠券吗？已经发放的仍可继续使用！";
                        AlertYesNoDialog yesNoDialog = new AlertYesNoDialog(getContext());
                        yesNoDialog.setYesListener(v -> {
                            // The stop request is sent first and the dialog is then closed; the
                            // list refreshes later through the EventBus post on success.
                            updateCouponState();
                            yesNoDialog.getDialog().dismiss();
                        });
                        yesNoDialog.showConfimDialog(message, "确认", "取消");
                        break;
                    case R.id.tv_dispense://再次发放
                        bundle = new Bundle();
                        bundle.putString("couponId", couponId);
                        startActivity(CouponGrantActivity.class, bundle);
                        break;
                    case R.id.tv_add_stock://增加库存
                        AlertYesNoDialog yesNoDialog1 = new AlertYesNoDialog(getContext());
                        // Reuses the dialog's et_money field for the count: digits only and at
                        // most five characters, so at most 99999.
                        EditText etStock = yesNoDialog1.getDialog().findViewById(R.id.et_money);
                        etStock.setInputType(InputType.TYPE_CLASS_NUMBER);
                        etStock.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                        yesNoDialog1.setYesListener(v -> {
                            String stock = etStock.getText().toString().trim();
                            // Empty input or zero ("0", "00"...) shows a toast and leaves the
                            // dialog open. Only an accepted value dismisses it.
                            if (TextUtils.isEmpty(stock)) {
                                T.showShort("请输入增加库存的数量");
                            } else {
                                // matches() needs the whole string to be zeros, so "000" is
                                // refused while "010" is sent as typed.
                                if (stock.matches("0+")) {
                                    T.showShort("增加库存不能为0");
                                    return;
                                }
                                undateCouponStock(stock);
                                yesNoDialog1.getDialog().dismiss();
                            }
                        });
                        yesNoDialog1.ShowTitleAndEditNameText("增加库存", "请输入增加库存的数量", "确定", "取消");
                        break;
                }
            }
        });

        // Calls the loader without incrementing, because pageNum already holds the next page after
        // the last success.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                appQueryCouponData();
            }
        }, recyclerView);

        // Initial load of the first page with the default "all" filter.
        pageNum = 1;
        appQueryCouponData();
    }

    @OnClick(R.id.tv_coupon_type)
    public void onViewClicked() {
        showPopWindow(tvCouponType);
    }

    @Override
    public void initData() {
        adapter.setEmptyView(R.layout.layout_no_data);
    }

    /**
     * Sent as preferentialType and changed only by the drop-down tabs.
     */
    private int preferentialType = 0;//0 全部 1 店铺优惠券 2 商品优惠券
    /**
     * Written by item clicks and read by updateCouponState and undateCouponStock.
     */
    private String couponId = "";

    /**
     * 查询优惠卷
     */
    private void appQueryCouponData() {
        Map<String, Object> map = new HashMap<>();
        map.put("radioState", couponType);
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("preferentialType", preferentialType);
        // The reply is judged by the page it asked for, not by pageNum, which a filter change or
        // refresh may reset while the request is running.
        final int requestPage = pageNum;
        addSubscription(App.getmApi().appQueryCouponData(new Subscriber<HttpResult<List<CouponItemBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // pageNum is left as it was, so the next load-more asks for the same page again.
                adapter.loadMoreFail();
                T.showShort("网络异常");
            }

            @Override
            public void onNext(HttpResult<List<CouponItemBean>> result) {
                if (result != null && result.state) {
                    if (requestPage == 1) {
                        adapter.setNewData(result.data);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(result.data);
                    }
                    // E.g. requestPage 2 with pageCount 3 sets pageNum to 3; requestPage 3 then
                    // ends load-more instead.
                    if (requestPage >= result.pageCount) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNum = requestPage + 1;
                    }
                }
            }
        }, map));
    }

    /**
     * 停止发放优惠券
     */
    private void updateCouponState() {
        Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        addSubscription(App.getmApi().updateCouponState(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                T.showShort("网络异常");
            }

            @Override
            public void onNext(HttpResult result) {
                if (result != null) {
                    if (result.state) {
                        // The broadcast reaches every registered instance, this one included,
                        // through groupRefresh.
                        EventBus.getDefault().post("couponRefresh");
                    } else {
                        T.showShort(result.msg);
                    }
                }
            }
        }, map));
    }

    //增加库存
    private void undateCouponStock(String stock) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        map.put("stock", stock);
        addSubscription(App.getmApi().undateCouponStock(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HttpResult result) {
                if (result != null) {
                    if (result.state) {
                        // After stock is added only this fragment reloads from page 1; nothing is
                        // posted on EventBus.
                        pageNum = 1;
                        appQueryCouponData();
                    } else {
                        T.showShort(result.msg);
                    }
                }
            }
        }, map));
    }


    /**
     * 弹出弹框
     */
    private void showPopWindow(View v) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popup_select_coupon_type, null);
        // The window and its dismiss handling are set up only on first use.
        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(inflate, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mPopWindow.setFocusable(true);
            mPopWindow.setOutsideTouchable(true);
            // With a background set, touches outside the popup and the back key close it.
            mPopWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full opacity whenever the popup closes, whether by tab choice or
                    // outside touch.
                    setWindowAlpha(1f);
                }
            });
        }


        TextView tvAllTab = inflate.findViewById(R.id.tv_all);
        tvAllTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab resets paging to page 1, closes the popup, updates the label and
                // preferentialType, then reloads.
                pageNum = 1;
                mPopWindow.dismiss();
                tvCouponType.setText("全部");
                preferentialType = 0;
                appQueryCouponData();
            }
        });
        TextView tvDaiFaHuo = inflate.findViewById(R.id.tv_dianpu);
        tvDaiFaHuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                mPopWindow.dismiss();
                tvCouponType.setText("店铺优惠券");
                preferentialType = 1;
                appQueryCouponData();
            }
        });
        TextView tvDaiShouHuo = inflate.findViewById(R.id.tv_shangpin);
        tvDaiShouHuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                mPopWindow.dismiss();
                tvCouponType.setText("商品优惠券");
                preferentialType = 2;
                appQueryCouponData();
            }
        });

        // Dims the activity window while the popup is showing; the dismiss listener undoes this.
        setWindowAlpha(0.6f);
        mPopWindow.showAsDropDown(v);
    }

    /**
     * 设置窗口透明
     *
     * @param alpha 透明度 1.0 -- 完全不透明 0.0 -- 完全透明
     */
    private void setWindowAlpha(float alpha) {
        // getActivity() must be non-null here, so this only works while the fragment is attached.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = alpha;
        window.setAttributes(wl);
    }

}
