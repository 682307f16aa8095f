/*
 * Shows launch houses for a media type, ad position and area as an expandable list, with one group
 * per LaunchHouseBean, and returns the checked houses. queryLaunchHouse fetches groups for the
 * current search text, installs a new adapter and expands every group. Selection is kept apart
 * from the beans in cityCheckStateMap, keyed by house id. The adapter fills that map with false on
 * its first draw, and child checkboxes, row taps, the check-all box and group deletion all update
 * it. refreshSelectNum recomputes the counter and the check-all box from the map. Finish looks up
 * each checked id in the adapter's groups and returns the matching ListBean objects in the
 * launching intent.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise.putin;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.advertisement.LaunchHouseBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 选择项目
 */
public class SelectItemActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.et_search_put_place)
    EditText etSearchPutPlace;
    /**
     * Maps house id to checked state. It must hold a key for every child shown, because
     * getChildView unboxes the lookup directly.
     */
    private Map<String, Boolean> cityCheckStateMap;
    private ProvinceAdapter adapter;
    private String typeId;//媒体类型
    private String adsensePositionId;//媒体位置
    private String sysAreaId;//城市ID
    /**
     * The search text, sent as the "name" parameter; it starts empty, so the first query has no
     * name filter.
     */
    private String name = "";


    @Override
    protected int initContentView() {
        return R.layout.activity_select_item;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("选择项目");

        // The right-hand title button only closes this screen, through onClick, without setting a
        // result.
        setTvRight("添加地点");
        typeId = getIntent().getStringExtra("typeId");
        adsensePositionId = getIntent().getStringExtra("adsensePositionId");
        sysAreaId = getIntent().getStringExtra("sysAreaId");

        tvRight.setOnClickListener(this);
        cityCheckStateMap = new HashMap<>();//点位ID-是否被选中
    }

    @Override
    protected void initData() {
        // The first query runs before the watcher is attached, so the list loads without waiting
        // for input.
        queryLaunchHouse();
        etSearchPutPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                name = editable.toString();
                queryLaunchHouse();
            }
        });
    }

    private void queryLaunchHouse() {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("adsenseTypeId", typeId);
        parameter.put("adsensePositionId", adsensePositionId);
        parameter.put("sysAreaId", sysAreaId);
        parameter.put("name", name);
        // This is the text the request was sent with. Responses for older text are dropped. For
        // example, when "ab" has been typed, a late reply for "a" is ignored, so it cannot
        // overwrite the newer list.
        final String queryName = name;
        addSubscription(App.getmApi().queryLaunchHouse(new Subscriber<HttpResult<List<LaunchHouseBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResult<List<LaunchHouseBean>> result) {
                if (!queryName.equals(name)) {
                    return;
                }
                // When result.state is false, the list and counts stay as they were.
                if (result.state) {
                    if (result.data != null && !result.data.isEmpty()) {
                        // A new adapter starts with flag false, so its first group-0 draw runs
                        // initMaps and sets every returned house unchecked. Entries from earlier
                        // results are dropped first.
                        cityCheckStateMap.clear();
                        adapter = new ProvinceAdapter(result.data);
                        expandableListView.setAdapter(adapter);
                        // Right after setAdapter every group is collapsed, so this count covers
                        // the group rows, and each one is expanded.
                        int groupCount = expandableListView.getCount();//获取列表项数量
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.expandGroup(i);
                        }
                    } else {
                        // An empty result shows an empty list and starts a new empty map, so the
                        // counter drops to 0.
                        adapter = new ProvinceAdapter(new ArrayList<>());
                        expandableListView.setAdapter(adapter);
                        cityCheckStateMap = new HashMap<>();//点位ID-是否被选中
                    }
                    // For a non-empty result the map was just cleared, so this shows 0 until
                    // initMaps runs on the first draw.
                    refreshSelectNum();
                }
            }
        }, parameter));
    }

    @OnClick({R.id.cb_check_all, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_check_all:
                // Inside the click handler the checkbox already shows its new state. The counter
                // uses the map size directly; for example, 7 houses shows "已经选中7个项目".
                if (cbCheckAll.isChecked()) {
                    for (Map.Entry<String, Boolean> entry : cityCheckStateMap.entrySet()) {
                        entry.setValue(true);
                    }
                    tvSelectNum.setText("已经选中" + cityCheckStateMap.size() + "个项目");
                } else {
                    for (Map.Entry<String, Boolean> entry : cityCheckStateMap.entrySet()) {
                        entry.setValue(false);
                    }
                    tvSelectNum.setText("已经选中0个项目");
                }
                // adapter stays null until the first successful response.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_finish: {
                //遍历map将选中的点位添加到list中返回
                Intent intent = getIntent();
                // Each checked id is searched across all groups, and every matching child is
                // added. The order therefore follows the HashMap iteration, not the list order.
                List<LaunchHouseBean> data = adapter == null ? null : adapter.dataList;
                List<LaunchHouseBean.ListBean> selectList = new ArrayList<>();
                for (Map.Entry<String, Boolean> entry : cityCheckStateMap.entrySet()) {
                    if (entry.getValue()) {//选中的项目
                        String houseId = entry.getKey();
                        if (data != null) {
                            for (int i = 0; i < data.size(); i++) {
                                List<LaunchHouseBean.ListBean> list = data.get(i).getList();
                                for (int j = 0; j < list.size(); j++) {
                                    LaunchHouseBean.ListBean bean = list.get(j);
                                    if (bean.getHouseId().equals(houseId)) {
                                        selectList.add(data.get(i).getList().get(j));
                                    }
                                }
                            }
                        }
                    }
                }
                // The result reuses the launching intent, so its original extras go back together
                // with the selected list.
                intent.putExtra("LaunchHouseBean", (Serializable) selectList);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        this.finish();
    }

    private void refreshSelectNum() {
        int checkedCount = 0;
        if (!cityCheckStateMap.isEmpty()) {
            for (Map.Entry<String, Boolean> entry : cityCheckStateMap.entrySet()) {
                if (entry.getValue()) {//选中的项目
                    checkedCount++;
                }
            }
        }
        // The check-all box is set only when every entry is checked and there is at least one
        // entry. With an empty map it keeps its previous state, and any unchecked entry clears it.
        if (cityCheckStateMap.size() == checkedCount) {
            if (checkedCount != 0) {
                cbCheckAll.setChecked(true);
            }
        } else {
            cbCheckAll.setChecked(false);
        }
        tvSelectNum.setText("已经选中" + checkedCount + "个项目");
    }

    /**
     * An inner class, so it reads and changes the activity's cityCheckStateMap and calls
     * refreshSelectNum directly.
     */
    private class ProvinceAdapter extends BaseExpandableListAdapter {

        private List<LaunchHouseBean> dataList;
        /**
         * Records whether initMaps has run for this adapter, so later redraws of group 0 do not
         * reset the selections.
         */
        private boolean flag = false;

        public ProvinceAdapter(List<LaunchHouseBean> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int getGroupCount() {
            return dataList.size();
        }//一级列表的总行数

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group whose child list is null counts as having no children.
            return dataList.get(groupPosition).getList() != null ? dataList.get(groupPosition).getList().size() : 0;
        }//对应一级列表行数下的二级

        @Override
        public Object getGroup(int groupPosition) {
            return dataList.get(groupPosition);
        }//一级列表项

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return dataList.get(groupPosition).getList().get(childPosition);
        }//对应一级列表行数下的二级列表项

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }//一级列表的id

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * IDs are plain positions, and they shift when a group is deleted, so they are not
         * reported as stable.
         */
        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (groupPosition == 0 && !flag) {
                initMaps();
            }//首次加载的时候初始化所有点位的选中状态
            LayoutInflater mInflater = getLayoutInflater();
            // convertView is ignored, and a new row is inflated on every call.
            final View view = mInflater.inflate(R.layout.listitem_city_item1, parent, false);
            TextView textView;
            textView = (TextView) view.findViewById(R.id.tv_city_name);
            ImageView img_delete;
            img_delete = (ImageView) view.findViewById(R.id.img_delete);
            textView.setText(dataList.get(groupPosition).getName());
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//删除该项目下的所有点位
                    // Deleting a group removes its house ids from the map and posts an EventBus
                    // string "deleteRefreshs," followed by the group's area id. It then removes
                    // the group, recounts and redraws.
                    LaunchHouseBean bean = dataList.get(groupPosition);
                    List<LaunchHouseBean.ListBean> list = bean.getList();
                    for (LaunchHouseBean.ListBean listBean : list) {
                        String houseId = listBean.getHouseId();
                        cityCheckStateMap.remove(houseId);
                    }
                    EventBus.getDefault().post("deleteRefreshs,"+bean.getSysAreaId());
                    dataList.remove(groupPosition);
                    refreshSelectNum();
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = getLayoutInflater();
            // The recycled view is replaced by a newly inflated one each time.
            convertView = mInflater.inflate(R.layout.listitem_city_item2, parent, false);

            final LaunchHouseBean.ListBean cityBean = dataList.get(groupPosition).getList().get(childPosition);

            LinearLayout llStartInfo = convertView.findViewById(R.id.ll_start_info);
            ImageView imageView = convertView.findViewById(R.id.imageView);
            TextView tvHomeType = convertView.findViewById(R.id.tv_homeType);
            TextView tvMsg1 = convertView.findViewById(R.id.tv_msg1);
            TextView tvMsg3 = convertView.findViewById(R.id.tv_msg3);//覆盖人群
            TextView tv3S = convertView.findViewById(R.id.tv_3s);//曝光费用
            TextView tv5S = convertView.findViewById(R.id.tv_5s);//点击费用
            final CheckBox cbCity = convertView.findViewById(R.id.cb_cbCity);

            // This unboxing throws if the house id is not in the map. It relies on initMaps having
            // filled the map when group 0 was drawn.
            cbCity.setChecked(cityCheckStateMap.get(cityBean.getHouseId()).booleanValue());
            //加载图片
            Glide.with(convertView).load(cityBean.getProjectPicture()).into(imageView);
            tvHomeType.setText(cityBean.getHouseType());
            tvMsg1.setText(cityBean.getHouseName());
            // The price is split on commas: the first part is the exposure fee and the second is
            // the click fee. For example, "0.5,1.2" gives "曝光:0.5元/次" and "点击:1.2元/次". With a
            // single value, the click text is left as the layout sets it.
            if(cityBean.getPrice()!=null && !cityBean.getPrice().isEmpty()) {
                String[] price = cityBean.getPrice().split(",");
                tv3S.setText("曝光:" + price[0] + "元/次");
                if (price.length >= 2) {
                    tv5S.setText("点击:" + price[1] + "元/次");
                }
            }
            // The coverage line is set only when StringUtil.checkStr accepts the value.
            if (StringUtil.checkStr(cityBean.getCoveragePopulation()))
                tvMsg3.setText("覆盖人群："+cityBean.getCoveragePopulation() + "人");
            llStartInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the info area stores the opposite of what the checkbox currently
                    // shows, then redraws everything and recounts.
                    cityCheckStateMap.put(cityBean.getHouseId(), !cbCity.isChecked());
                    notifyDataSetChanged();
                    refreshSelectNum();
                }
            });
            cbCity.setOnCheckedChangeListener((compoundButton, b) -> {
                // Only changes made while the box is pressed, that is by a user touch, are written
                // to the map; programmatic setChecked calls are skipped.
                if (!compoundButton.isPressed()) {
                    return;
                }
                cityCheckStateMap.put(cityBean.getHouseId(), b);
                notifyDataSetChanged();
                refreshSelectNum();
            });
            return convertView;
        }


        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Puts false for every house in every group, so each child lookup in getChildView finds an
         * entry.
         */
        private void initMaps() {
            for (int i = 0; i < dataList.size(); i++) {
                for (int j = 0; j < dataList.get(i).getList().size(); j++) {
                    cityCheckStateMap.put(dataList.get(i).getList().get(j).getHouseId(), false);
                }
            }
            // flag is set before notifyDataSetChanged, so the redraw that call triggers does not
            // run initMaps again.
            flag = true;
            refreshSelectNum();
            notifyDataSetChanged();
        }
    }
}
