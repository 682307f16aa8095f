/*
 * Lets the user pick one or several residential projects (小区) in a city and returns them to the
 * caller as a serializable list under the "MarketProjectBeans" extra. On startup,
 * queryAreaIdByName turns the saved city name into an area id. That id, plus any search text,
 * drives queryAppTypeHouseByCity, which fills the adapter. The isApplyType extra picks the mode:
 * "1" hides select-all, and on an item tap "0" toggles each bean's isSelected flag while any other
 * value makes the adapter track one selected position. Choosing another city through
 * ChooseCityActivity or editing the search box resets pageNum to 1 and reloads the list.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketSelectProjectAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MarketProjectBean;
import com.dd2007.app.shengyijing.bean.OpenCityBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.ChooseCityActivity;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 集市项目选择
 */
public class MarketSelectProjectActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cb_put_choose)
    CheckBox cbPutChoose;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.et_search_put_place)
    EditText etSearchPutPlace;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.main_tv_right)
    TextView mainTvRight;
    private List<OpenCityBean> cityList;
    private MarketSelectProjectAdapter adapter;
    /**
     * City area id sent to the server as shiCode; it is set either from the queryAreaIdByName
     * result or from a city chosen in ChooseCityActivity.
     */
    private String areaId;
    /**
     * Page counter for queryAppTypeHouseByCity. A value of 1 replaces the list and higher values
     * append to it. It is reset to 1 before every fresh query and advanced only while it is below
     * the server's pageCount.
     */
    private int pageNum = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_put_place_choose;
    }

    /**
     * Replaced by the isApplyType intent extra in initUiAndListener, so this default holds only
     * until that runs.
     */
    private String isApplyType = "0";//用来标识是单选还是多选

    @Override
    protected void initUiAndListener() {
        isApplyType = getIntent().getStringExtra("isApplyType");
        setTitle("添加小区");
        // The right title text starts as the saved city name; setCitysBean overwrites it with a
        // city the user picks.
        setTvRight(SharePreferenceUtil.getCurrentCityName(this));
        setTvRightImg(R.mipmap.ic_location);
        mainTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(MarketSelectProjectActivity.this, ChooseCityActivity.class);
                // Request code 10001 is matched in onActivityResult to read the chosen CitysBean.
                mIntent.putExtra("type", "100");
                startActivityForResult(mIntent, 10001);
            }
        });
        // Single-select has no select-all, so the row holding cbPutChoose is hidden.
        if ("1".equals(isApplyType)) {//单选
            llSelectAll.setVisibility(View.GONE);
        } else {
            llSelectAll.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketSelectProjectAdapter(isApplyType);
        View emptyView = LayoutInflater.from(this)
                .inflate(R.layout.empty_data, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // The list query shows this indicator and dismisses it on completion or error; both
        // listener callbacks do nothing.
        loading = new SVProgressHUD(this);
        loading.setLoadingListener(new SVProgressHUD.LoadingListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The checkbox and the project name are both tap targets for the same row.
                MarketProjectBean dataBean = (MarketProjectBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.checkBox:
                    case R.id.tv_project_name:
                        // Mode "0" flips this bean's flag, redraws only that row, then recounts so
                        // the label and the select-all box stay in step; otherwise the adapter
                        // remembers just the tapped position, so the count shown is always one.
                        if (isApplyType.equals("0")) {
                            dataBean.isSelected = !dataBean.isSelected;
                            adapter.notifyItemChanged(position);
                            countSelectNum();
                        } else {
                            // The listener's parameter named adapter shadows the field, so the
                            // field is reached through the outer instance.
                            MarketSelectProjectActivity.this.adapter.setSelectPosition(position);
                            tvSelectNum.setText("已经选中" + 1 + "个项目");
                        }
                        break;
                }
            }
        });
        etSearchPutPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, restarts from page 1; the trimmed text
                // is read inside queryAppTypeHouseByCity.
                pageNum = 1;
                queryAppTypeHouseByCity();
            }
        });
    }

    @Override
    protected void initData() {
        // The list needs an area id before it can load, so startup begins by resolving the saved
        // city name.
        getCityCode();
    }

    @OnClick({R.id.cb_put_choose, R.id.tv_finish})
    public void onViewClicked(View view) {
        ArrayList<MarketProjectBean> dataBeans;
        List<MarketProjectBean> data = adapter.getData();
        switch (view.getId()) {
            case R.id.cb_put_choose://全选或反选
                // The box's new checked state is copied to every loaded bean; countSelectNum then
                // sets the box again from the actual count.
                boolean checked = cbPutChoose.isChecked();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isSelected = checked;
                }
                adapter.notifyDataSetChanged();
                countSelectNum();
                break;
            case R.id.tv_finish://完成选择
                dataBeans = new ArrayList<>();
                // Single-select takes the bean at the adapter's selected position; multi-select
                // collects every flagged bean in list order.
                if ("1".equals(isApplyType)) {//单选
                    dataBeans.add(adapter.getData().get(adapter.getSelectPosition()));
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isSelected) {
                            dataBeans.add(data.get(i));
                        }
                    }
                }
                // An empty selection shows a prompt and keeps the screen open instead of returning
                // a result.
                if (dataBeans.size() == 0) {
                    T.showShort("请选择小区");
                    return;
                }
                Intent intent = new Intent();
                // ArrayList is Serializable, so the whole selection travels as one extra for the
                // caller to cast back.
                intent.putExtra("MarketProjectBeans", (Serializable) dataBeans);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Applies a city picked in ChooseCityActivity: stores its id as areaId, shows its name in the
     * title bar and reloads from page 1.
     */
    public void setCitysBean(OpenCityBean.CitysBean citysBean) {//选择城市
        areaId = citysBean.getId();
        tvRight.setText(citysBean.getText());
        pageNum = 1;
        queryAppTypeHouseByCity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, or one without CitysBean, falls back to resolving the saved city name
        // again, so the list reloads either way.
        if (null != data) {
            switch (requestCode) {
                case 10001://选择城市
                    if (data.hasExtra("CitysBean")) {
                        OpenCityBean.CitysBean citysBean = (OpenCityBean.CitysBean) data.getSerializableExtra("CitysBean");
                        setCitysBean(citysBean);
                    } else {
                        getCityCode();
                    }
                    break;
            }
        } else {
            getCityCode();
        }
    }

    /**
     * 统计选中的个数
     */
    private void countSelectNum() {
        // Counts flagged beans among those loaded; for example, 3 of 5 flagged shows "已经选中3个项目"
        // and leaves the select-all box unchecked.
        List<MarketProjectBean> data = adapter.getData();
        int num = 0;//选中的个数
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected) {
                num++;
            }
        }
        tvSelectNum.setText("已经选中" + num + "个项目");
        // An empty list gives 0 == 0, so the select-all box ends up checked even with nothing to
        // select.
        if (num == data.size()) {//说明全选了
            cbPutChoose.setChecked(true);
        } else {
            cbPutChoose.setChecked(false);
        }
    }

    //获取areaId
    private void getCityCode() {
        // On success the returned id becomes areaId and page 1 loads; a failed state leaves areaId
        // unchanged and loads nothing.
        addSubscription(App.getmApi().queryAreaIdByName(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                T.showShort("获取城市信息失败，请重新选择城市");
            }

            @Override
            public void onNext(HttpResult result) {
                if (null == result || !result.state) {
                    return;
                }
                areaId = (String) result.data;
                pageNum = 1;
                queryAppTypeHouseByCity();
            }
        }, SharePreferenceUtil.getCurrentCityName(this)));
    }


    private void queryAppTypeHouseByCity() {
        Map<String, Object> map = new HashMap<>();
        map.put("shiCode", areaId);
        String placeName = etSearchPutPlace.getText().toString().trim();
        // houseName is sent only for non-blank search text, so an empty box queries the whole
        // city.
        if (!TextUtils.isEmpty(placeName)) {
            map.put("houseName", placeName);
        }
        // The indicator stays up until onCompleted or onError dismisses it.
        loading.showWithStatus("");
        addSubscription(App.getmApi().queryAppTypeHouseByCity(new Subscriber<HttpResult<List<MarketProjectBean>>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult<List<MarketProjectBean>> result) {
                // A null or unsuccessful result leaves the current list as it was.
                if (null == result || !result.state) {
                    return;
                }
                // Page 1 replaces the data, dropping results from an earlier city or search; later
                // pages end the load-more state and are appended.
                if (pageNum == 1) {
                    adapter.setNewData(result.data);
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreComplete();
                    adapter.addData(result.data);
                }
                // Example: with pageCount 3 and pageNum 1, pageNum advances to 2; once pageNum
                // reaches 3, the adapter is told no more pages exist.
                if (pageNum >= result.pageCount) {
                    adapter.loadMoreEnd();
                } else {
                    pageNum++;
                }
            }
        }, map));

    }
}
