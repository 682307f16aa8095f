/*
 * Lets the user pick a main category in two steps: initData requests the top level, and each reply
 * refills the left list and auto-selects its first entry. Selecting a left entry clears the right
 * list and requests that entry's children. Both lists are ArrayAdapters over name lists kept
 * index-aligned with the CategoryBean lists, so every change to a pair must be followed by
 * notifyDataSetChanged. selectFather is the shared state: it is read when a right entry is tapped
 * and when a level-2 reply arrives.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.CategoryBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择店铺类型（主营类目）：左侧一级类目，右侧所选一级类目下的二级类目。
 * 点二级类目后以结果码 STORE_TYPE_CODE 返回 "data" = "二级id/一级名-二级名"
 * （名称中的 "/" 换成 "-"，调用方再换回 "/" 保存）。
 */
public class ChooseStoreTypeActivity extends BaseActivity {
    /** 调用方的请求码，同时作结果码 */
    private static final int STORE_TYPE_CODE = 1004;

    @BindView(R.id.listView_father)
    ListView listViewFather;
    @BindView(R.id.listView_son)
    ListView listViewSon;

    /**
     * Index-aligned pairs: fatherNames.get(i) is the name of fatherList.get(i), and the same holds
     * for the son lists, because the click handlers look the bean up by adapter position.
     */
    private final List<CategoryBean> fatherList = new ArrayList<>();
    private final List<CategoryBean> sonList = new ArrayList<>();
    private final List<String> fatherNames = new ArrayList<>();
    private final List<String> sonNames = new ArrayList<>();
    private ArrayAdapter<String> fatherAdapter;
    private ArrayAdapter<String> sonAdapter;
    private CategoryBean selectFather;

    @Override
    protected int initContentView() {
        return R.layout.activity_choose_store_type;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("选择店铺类型");
        fatherAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, fatherNames);
        // Single-choice mode together with the activated row layout keeps the chosen left row
        // highlighted after setItemChecked.
        listViewFather.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listViewFather.setAdapter(fatherAdapter);
        sonAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sonNames);
        listViewSon.setAdapter(sonAdapter);

        listViewFather.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectFather(position);
            }
        });
        listViewSon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CategoryBean son = sonList.get(position);
                // Example: a parent named "A/B", a child named "C" and a child id "12" give name
                // "A-B-C" and data "12/A-B-C". The text before the first "/" is therefore the id,
                // as long as the id itself has no "/".
                String name = showName(selectFather.getCategory_name()) + "-" + showName(son.getCategory_name());
                Intent intent = new Intent();
                intent.putExtra("data", son.getCategory_id() + "/" + name);
                // The request code is reused as the result code instead of RESULT_OK, so the
                // caller must compare the result code against 1004.
                setResult(STORE_TYPE_CODE, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getMainCategoryData(null, "1");
    }

    /** 名称里的 "/" 会与 id 分隔符冲突，换成 "-" */
    private String showName(String name) {
        return name == null ? "" : name.replace("/", "-");
    }

    private void selectFather(int position) {
        selectFather = fatherList.get(position);
        listViewFather.setItemChecked(position, true);
        // The previous parent's children are cleared before the request, so they cannot be tapped
        // against the new selectFather while loading.
        sonList.clear();
        sonNames.clear();
        sonAdapter.notifyDataSetChanged();
        getMainCategoryData(selectFather.getCategory_id(), "2");
    }

    /**
     * level "1" 查一级类目；level "2" 查 categoryId 下的二级类目
     */
    private void getMainCategoryData(String categoryId, String level) {
        loading.showWithStatus("加载中");
        addSubscription(App.getmApi().getMainCategoryData(new HttpSubscriber<List<CategoryBean>>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(List<CategoryBean> data) {
                // A null reply is treated like an empty list: at level 1 it empties the left list,
                // and at level 2 it shows the empty toast.
                if (data == null) {
                    data = new ArrayList<>();
                }
                if ("1".equals(level)) {
                    fatherList.clear();
                    fatherNames.clear();
                    fatherList.addAll(data);
                    for (CategoryBean bean : data) {
                        fatherNames.add(bean.getCategory_name());
                    }
                    fatherAdapter.notifyDataSetChanged();
                    // 默认展开第一个一级类目
                    if (!fatherList.isEmpty()) {
                        // Auto-selecting sends a second request, for the children of the first
                        // entry.
                        selectFather(0);
                    }
                } else if (selectFather != null && selectFather.getCategory_id() != null
                        && selectFather.getCategory_id().equals(categoryId)) {
                    sonList.clear();
                    sonNames.clear();
                    sonList.addAll(data);
                    for (CategoryBean bean : data) {
                        sonNames.add(bean.getCategory_name());
                    }
                    sonAdapter.notifyDataSetChanged();
                    if (data.isEmpty()) {
                        T.showShort("该类目下暂无店铺类型");
                    }
                }
            }
        }, categoryId, level));
    }
}
