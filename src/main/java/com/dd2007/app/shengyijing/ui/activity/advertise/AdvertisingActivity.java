/*
 * Shows the merchant's ad materials, lets the user filter them by adsense type through a popup,
 * and offers an edit mode where materials not in the "审核中" audit state can be ticked and deleted.
 * getData is the hub: initData, pull-to-refresh, the "materialRefresh" EventBus string and a type
 * pick all set pageNum to 1 and call it, and a successful delete calls it for the current page.
 * Its onNext fills data with the response rows and dataEdit with the selectable ones. isEdit picks
 * which of the two lists AdvAdapter shows, and chooseStateMap, keyed by list position and holding
 * wlId, carries the ticked rows to deleteMaterlData.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonAdapter;
import com.dd2007.app.shengyijing.adapter.CommonViewHolder;
import com.dd2007.app.shengyijing.bean.AllMaterielBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.advertisement.AdsenseTypeBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.StoreMsgNewActivity;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;
import com.dd2007.app.shengyijing.widget.LoadingFooter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 广告物料
 */
public class AdvertisingActivity extends BaseActivity {


    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;
    @BindView(R.id.main_tv_right)
    TextView mainTvRight;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout vRotateHeaderListViewFrame;
    @BindView(R.id.no_data)
    LinearLayout vNoData;
    @BindView(R.id.rl_perfect_home)
    LinearLayout rlPerfectHome;


    /**
     * Created on the first showPopWindow call and reused for every later opening.
     */
    private PopupWindow mPopWindow;
    private AdvAdapter adapter;
    /**
     * Empty list bound to the adapter before the first response arrives, so the list starts blank
     * rather than unbound.
     */
    private List<AllMaterielBean> dataList;
    /**
     * Built on the first popup opening; its existence is what stops the type list from being
     * fetched again.
     */
    private MaterialTypeAdapter typeAdapter;
    private List<AdsenseTypeBean> typeList;

    /**
     * Sent with every queryMaterielData request as the page size.
     */
    int pageSize = 10;
    /**
     * One-based page requested by getData; it is compared with pageCount to pick the footer state.
     */
    int pageNum = 1;
    /**
     * Total page count from the last successful response; it is reset to 0 when a new type is
     * picked.
     */
    int pageCount = 0;
    /**
     * True while the header button reads "完成"; it controls tick icons and which list page 1 binds
     * to.
     */
    boolean isEdit = false;
    private LoadingFooter loadingFooter;
    /**
     * lbId of the chosen adsense type; it starts empty, the same value the "全部广告" popup entry
     * sets.
     */
    private String adsenseType = "";
    /**
     * Maps an adapter position to the wlId of a ticked row; it is replaced on leaving edit mode
     * and cleared on first-page loads.
     */
    private Map<Integer, String> chooseStateMap;

    /**
     * Registers for EventBus before the layout is inflated. The isRegistered guard matters because
     * EventBus throws when the same subscriber registers twice.
     */
    @Override
    protected int initContentView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_advertising;
    }

    /**
     * Unregisters from EventBus, pairing with the registration in initContentView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus, on the main thread. Only "materialRefresh"
     * reloads the first page, keeping the current type filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String str) {
        if (str.equals("materialRefresh")) {
            pageNum = 1;
            getData();
        }
    }

    /**
     * Runs after binding: it sets up the header's edit button, binds the adapter to an empty list
     * and attaches the loading footer to listView. It then installs the pull-to-refresh handler.
     */
    @Override
    protected void initUiAndListener() {
        setTitle("广告物料");
        mainTvRight.setVisibility(View.VISIBLE);
        mainTvRight.setText("编辑");
        chooseStateMap = new HashMap<>();
        adapter = new AdvAdapter();
        dataList = new ArrayList<>();
        adapter.bindData(dataList);
        listView.setAdapter(adapter);
        loadingFooter = new LoadingFooter(this);
        loadingFooter.bindView(listView);
        listView.setAdapter(adapter);
        vRotateHeaderListViewFrame.setLastUpdateTimeRelateObject(this);
        vRotateHeaderListViewFrame.disableWhenHorizontalMove(true);
        // A pull reloads the first page, and the frame is released either by getData's callbacks
        // or by the delayed fallback below.
        vRotateHeaderListViewFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {

                // Ends the refresh animation after 2000 ms even if the request is still pending.
                // The null check covers the field having been cleared by unbind in the meantime.
                vRotateHeaderListViewFrame.postDelayed(() -> {
                    if (vRotateHeaderListViewFrame != null) {
                        vRotateHeaderListViewFrame.refreshComplete();
                    }
                }, 2000);
                pageNum = 1;
                getData();

            }

            // Allows a pull only when PtrDefaultHandler reports that the content cannot scroll
            // further up, i.e. the list is at its top.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
            }
        });
    }


    @Override
    protected void initData() {
        getData();
    }

    /**
     * Requests page pageNum of size pageSize filtered by adsenseType. Both onCompleted and onError
     * dismiss the spinner and end any pull-to-refresh.
     */
    private void getData() {
        loading.showWithStatus();
        addSubscription(App.getmApi()
                .queryMaterielData(new Subscriber<HttpResult<List<AllMaterielBean>>>() {
                    @Override
                    public void onCompleted() {
                        loading.dismiss();
                        vRotateHeaderListViewFrame.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.dismiss();
                        vRotateHeaderListViewFrame.refreshComplete();
                    }

                    @Override
                    public void onNext(HttpResult<List<AllMaterielBean>> result) {
                        // A null response or state false leaves the list and footer as they were.
                        if (result == null || !result.state) {
                            return;
                        }
                        // Footer example with pageCount 3: page 1 sets Idle, and page 3 reaches
                        // pageNum >= pageCount and sets TheEnd. With pageCount 1, page 1 sets Deal
                        // instead.
                        pageCount = result.pageCount;
                        if (result.data != null && !result.data.isEmpty()) {
                            if (pageNum == 1) {
                                chooseStateMap.clear();
                            }
                            loadingFooter.setState(LoadingFooter.State.Idle);
                            if (pageNum >= pageCount) {
                                if (pageNum == 1) {
                                    loadingFooter.setState(LoadingFooter.State.Deal);//无数据显示无更多数据
                                } else {
                                    loadingFooter.setState(LoadingFooter.State.TheEnd);//有数据显示已经全部加载完毕
                                }
                            }
                        }
                        // An empty first page shows the no-data view and clears the adapter, the
                        // selection and both lists. An empty later page steps pageNum back so the
                        // same page is asked for again.
                        if (result.data == null || result.data.isEmpty()) {
                            if (pageNum == 1) {
                                loadingFooter.setState(LoadingFooter.State.Deal);
                                vNoData.setVisibility(View.VISIBLE);
                                adapter.clear();
                                chooseStateMap.clear();
                                data.clear();
                                dataEdit.clear();
                            } else {
                                pageNum--;
                            }
                        } else {
                            vNoData.setVisibility(View.GONE);
                            // data is replaced by this response's rows rather than appended to.
                            // dataEdit is rebuilt from those rows, keeping those whose auditState
                            // is not "审核中".
                            dataEdit.clear();
                            data = result.data;
                            for (int i = 0; i < data.size(); i++) {
                                if (!data.get(i).auditState.equals("审核中")) {
                                    dataEdit.add(data.get(i));
                                }
                            }
                            // Page 1 replaces the adapter contents with the list matching the
                            // current mode, while later pages append the unfiltered rows.
                            if (pageNum == 1) {
                                adapter.bindData(isEdit ? dataEdit : result.data);
                            } else {
                                adapter.addAll(result.data);
                            }
                        }
                    }
                }, pageNum, pageSize, adsenseType));
    }

    List<AllMaterielBean> data = new ArrayList<>();
    List<AllMaterielBean> dataEdit = new ArrayList<>();

    /**
     * Single handler for all six click ids wired in AdvertisingActivity_ViewBinding.
     */
    @OnClick({R.id.main_tv_right, R.id.tv_ensure, R.id.tv_select_type, R.id.tv_perfect_info,
            R.id.tv_updataMateriel, R.id.rl_perfect_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_perfect_info:
                startActivity(StoreMsgNewActivity.class);
                break;
            case R.id.tv_updataMateriel:
                startActivity(ADVTypeActivity.class);
                break;
            case R.id.tv_select_type:
                showPopWindow(view);
                break;
            // Toggles edit mode. Leaving it drops the selection with a fresh map, restores the
            // orange "上传物料" button and shows data. Entering it shows the red "删除物料" button and
            // dataEdit.
            case R.id.main_tv_right:
                if (isEdit) {
                    mainTvRight.setText("编辑");
                    tvEnsure.setText("上传物料");
                    chooseStateMap = new HashMap<>();
                    tvEnsure.setBackgroundDrawable(getResources().getDrawable(R.drawable.bt_orange_corner_4dp));
                    isEdit = false;
                    adapter.bindData(data);
                    adapter.notifyDataSetChanged();
                } else {
                    mainTvRight.setText("完成");
                    tvEnsure.setText("删除物料");
                    tvEnsure.setBackgroundDrawable(getResources().getDrawable(R.drawable.bt_red_corner_4dp));
                    isEdit = true;
                    adapter.bindData(dataEdit);
                    adapter.notifyDataSetChanged();
                }
                adapter.notifyDataSetChanged();
                break;
            // The branch is chosen by the button's current text, which the header toggle keeps in
            // step with isEdit.
            case R.id.tv_ensure:
                if (tvEnsure.getText().equals("上传物料")) {
                    startActivity(ADVTypeActivity.class);
                } else {
                    if (chooseStateMap.size() == 0) {
                        T.showShort("请选择物料");
                        return;
                    }
                    // Joins the ticked wlIds: values "a" and "b" build "a,b," and the substring
                    // drops the last comma, giving "a,b". The order follows HashMap iteration, not
                    // list position.
                    String ids = "";
                    for (Map.Entry<Integer, String> entry : chooseStateMap.entrySet()) {
                        ids = ids + entry.getValue() + ",";
                    }
                    deleteMaterlData(ids.substring(0, ids.length() - 1));
                }
                break;
        }
    }


    /**
     * @param anchorView 呼出window的view
     */
    private void showPopWindow(View anchorView) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose_advertise_type, null);
        // The window is built once. Focusable, outside-touchable and a background drawable
        // together let a tap outside dismiss it.
        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopWindow.setFocusable(true);// popWindow点击外部消失必须先让它获取焦点
            mPopWindow.setOutsideTouchable(true);// 点击外部消失
            mPopWindow.setBackgroundDrawable(new BitmapDrawable());//底色如果有背景色，点击外部才生效且外部点击会拦截掉
            mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // popWindow消失，屏幕变亮
                    setWindowAlpha(1.0f);
                }
            });
        }
        ListView listView = (ListView) contentView.findViewById(R.id.listView);
        // The type list is fetched only on the first opening. On success a "全部广告" entry with an
        // empty lbId is put first, while an empty response leaves the popup list empty.
        if (typeAdapter == null) {
            typeAdapter = new MaterialTypeAdapter();
            typeList = new ArrayList<>();
            typeAdapter.bindData(typeList);
            loading.showWithStatus();
            addSubscription(App.getmApi().queryAdsenseDataByApp(new HttpSubscriber<List<AdsenseTypeBean>>() {
                @Override
                public void onFinished() {
                    loading.dismiss();
                }

                @Override
                public void onNext(List<AdsenseTypeBean> data) {
                    if (data == null || data.isEmpty()) {
                        return;
                    }
                    AdsenseTypeBean typeBean = new AdsenseTypeBean();
                    typeBean.lbName = "全部广告";
                    typeBean.lbId = "";
                    data.add(0, typeBean);
                    typeAdapter.addAll(data);
                }
            }));
        }
        listView.setAdapter(typeAdapter);
        // Dims the whole activity window while the popup shows; the dismiss listener restores
        // alpha 1.0.
        setWindowAlpha(0.6f);
        mPopWindow.showAsDropDown(anchorView);
    }

    /**
     * Sends the comma-joined ids under the key "materielId". On success it toasts and reloads the
     * current pageNum, which it does not reset.
     */
    private void deleteMaterlData(String materialId) {
        Map<String, Object> map = new HashMap<>();
        map.put("materielId", materialId);
        addSubscription(App.getmApi().deleteMaterielData(new HttpSubscriber<HttpResult>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult data) {
                if (data == null || !data.state) {
                    return;
                }
                ToastUtils.showLong("删除成功");
                getData();
            }
        }, map));
    }

    /**
     * Sets the alpha of the activity's entire window through its layout params.
     */
    private void setWindowAlpha(float alpha) {
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    /**
     * Re-reads the login bean's cardNoState on every resume and shows the rlPerfectHome bar only
     * when it is 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (App.getInstance().getLoginBean().cardNoState == 0) {
            rlPerfectHome.setVisibility(View.VISIBLE);
        } else {
            rlPerfectHome.setVisibility(View.GONE);
        }
    }

    /**
     * Lists the adsense types in the popup.
     */
    private class MaterialTypeAdapter extends CommonAdapter<AdsenseTypeBean> {

        MaterialTypeAdapter() {
            super(R.layout.item_pop_choose_advertise_type, AdvertisingActivity.this);
        }

        @Override
        public void convert(CommonViewHolder holder, AdsenseTypeBean bean) {
            TextView tvType = (TextView) holder.getView(R.id.tv);
            tvType.setText(bean.lbName);
            // A tap resets paging, stores the type's lbId as the filter, shows its name in
            // tvSelectType, reloads page 1 and closes the popup.
            tvType.setOnClickListener(v -> {
                pageNum = 1;
                pageCount = 0;
                adsenseType = bean.lbId;
                tvSelectType.setText(bean.lbName);
                // Inside the adapter a bare getData() is CommonAdapter's list getter.
                AdvertisingActivity.this.getData();
                if (mPopWindow != null && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            });
        }
    }

    /**
     * Renders each material row and handles selection or opening its details.
     */
    private class AdvAdapter extends CommonAdapter<AllMaterielBean> {

        AdvAdapter() {
            super(R.layout.item_advertising, AdvertisingActivity.this);
        }

        @Override
        public void convert(CommonViewHolder holder, AllMaterielBean bean) {
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            ImageView ivChoose = (ImageView) holder.getView(R.id.iv_choose);
            ImageView ivImage = (ImageView) holder.getView(R.id.iv_bac);
            ImageView ivPlay = (ImageView) holder.getView(R.id.iv_play);
            holder.getView(R.id.view_state);
            // The tick icon is derived from chooseStateMap for this position on every bind, so a
            // recycled row shows its own state. A row counts as ticked when StringUtil.checkStr
            // accepts the stored wlId.
            if (isEdit) {
                ivChoose.setVisibility(StringUtil.checkStr(chooseStateMap.get(holder.getPosition())) ? View.VISIBLE : View.GONE);
            } else {
                ivChoose.setVisibility(View.GONE);
            }
            // Normalises a missing name to "" so the equals checks below can be called on it.
            if (TextUtils.isEmpty(bean.lbName)) {
                bean.lbName = "";
            }
            tvName.setText(bean.lbName);
            // Three row kinds are keyed by lbName. "视频广告" shows a play icon, the materielIdjt
            // cover and a duration; "冠名广告" hides the image and shows a music icon. Any other name
            // loads sysOssName.
            ivPlay.setVisibility(bean.lbName.equals("视频广告") ? View.VISIBLE : View.GONE);
            ivImage.setVisibility(bean.lbName.equals("冠名广告") ? View.GONE : View.VISIBLE);
            tvTime.setVisibility(View.GONE);
            if (bean.lbName.equals("视频广告")) {
                ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));

                tvTime.setVisibility(View.VISIBLE);
                GlideLoader.loadWithoutPlaceHolder(bean.materielIdjt, AdvertisingActivity.this, ivImage);
                // Pads a one-digit duration: 5 becomes "00:05", while 42 becomes "00:42".
                tvTime.setText((bean.duration + "").length() == 1 ? ("00:0" + bean.duration) : ("00:" + bean.duration));
            } else if (bean.lbName.equals("冠名广告")) {
                ivPlay.setVisibility(View.VISIBLE);
                ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.ic_music));
            } else {
                GlideLoader.loadWithoutPlaceHolder(bean.sysOssName, AdvertisingActivity.this, ivImage);
            }
            // While the header reads "完成", a tap toggles the tick for rows not in "审核中" and
            // updates the icon directly. Otherwise it opens MaterialDetailsActivity with the bean
            // as Serializable "data".
            holder.getConvertView()
                    .setOnClickListener(view -> {
                        if (mainTvRight.getText().equals("完成")) {
                            if (!bean.auditState.equals("审核中")) {
                                if (!StringUtil.checkStr(chooseStateMap.get(holder.getPosition()))) {
                                    ivChoose.setVisibility(View.VISIBLE);
                                    chooseStateMap.put(holder.getPosition(), bean.wlId);
                                } else {
                                    ivChoose.setVisibility(View.GONE);
                                    chooseStateMap.remove(holder.getPosition());

                                }
                            }
                        } else {
                            Bundle extras = new Bundle();
                            extras.putSerializable("data", bean);
                            startActivity(MaterialDetailsActivity.class, extras);
                        }
                    });
        }
    }

}
