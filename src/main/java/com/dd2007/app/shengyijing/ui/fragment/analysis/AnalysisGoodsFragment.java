/*
 * Presents four tab-like text views above a list. A click on a tab records its index in checkState
 * and recolors all four tabs through setClickState. It then replaces the adapter's data with a
 * fresh sample list whose size grows with the tab index, from one row to four. initData creates
 * the adapter, so it must have run before any click reaches onViewClicked.
 */
package com.dd2007.app.shengyijing.ui.fragment.analysis;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.AnalysisGoodsAdapter;
import com.dd2007.app.shengyijing.ui.BaseFragment;

import java.util.ArrayList;

public class AnalysisGoodsFragment extends BaseFragment {

    @BindView(R.id.analysis_goods_browse)
    TextView browse;
    @BindView(R.id.analysis_goods_visitor)
    TextView visitor;
    @BindView(R.id.analysis_goods_purchased)
    TextView purchased;
    @BindView(R.id.analysis_goods_visitorConversion)
    TextView visitorConversion;
    @BindView(R.id.analysis_goods_recyclerview)
    RecyclerView recyclerView;

    /**
     * Only setClickState reads this. It starts at 0, but the colors are not applied until the
     * first click, so the layout's own colors show before then.
     */
    private int checkState = 0;//0-浏览,1-访客,2-已下单,3-访客转换率
    private AnalysisGoodsAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.fragment_analysis_goods;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initUI(View view) {

    }

    /**
     * Creates the adapter with no data, so the list is empty until a tab is clicked.
     */
    @Override
    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(App.context);
        recyclerView.setLayoutManager(manager);
        adapter = new AnalysisGoodsAdapter();
        recyclerView.setAdapter(adapter);
    }


    @OnClick({R.id.analysis_goods_browse, R.id.analysis_goods_visitor,
            R.id.analysis_goods_purchased, R.id.analysis_goods_visitorConversion})
    public void onViewClicked(View view) {
        //构造测试数据
        ArrayList<String> list = new ArrayList<>();
        // Each case sets checkState before setClickState so the highlight follows the clicked tab,
        // then hands a new list to the adapter, replacing the previous rows. An id outside the
        // four does nothing.
        switch (view.getId()) {
            case R.id.analysis_goods_browse://浏览
                checkState = 0;
                setClickState();
                list.add("1");
                adapter.setNewData(list);
                break;
            case R.id.analysis_goods_visitor://访客
                checkState = 1;
                setClickState();
                list.clear();
                list.add("1");
                list.add("2");
                adapter.setNewData(list);
                break;
            case R.id.analysis_goods_purchased://已下单
                checkState = 2;
                setClickState();
                list.clear();
                list.add("1");
                list.add("2");
                list.add("3");
                adapter.setNewData(list);
                break;
            // The sample list keeps the duplicate "2", so this tab shows four rows, not three.
            case R.id.analysis_goods_visitorConversion://访客转化率
                checkState = 3;
                setClickState();
                list.clear();
                list.add("1");
                list.add("2");
                list.add("2");
                list.add("3");
                adapter.setNewData(list);
                break;
            default:
                break;
        }
    }

    //改变选中状态的颜色
    private void setClickState() {
        // Each tab compares its own index with checkState: a match gets white text on the selected
        // background, all others dark text on white. With checkState in 0..3, exactly one tab is
        // highlighted.
        browse.setTextColor(checkState == 0 ? getResources().getColor(R.color.white_color) : getResources().getColor(R.color.text_black_333));
        browse.setBackgroundColor(checkState == 0 ? getResources().getColor(R.color.selected_time_text) : getResources().getColor(R.color.white_color));
        visitor.setTextColor(checkState == 1 ? getResources().getColor(R.color.white_color) : getResources().getColor(R.color.text_black_333));
        visitor.setBackgroundColor(checkState == 1 ? getResources().getColor(R.color.selected_time_text) : getResources().getColor(R.color.white_color));
        purchased.setTextColor(checkState == 2 ? getResources().getColor(R.color.white_color) : getResources().getColor(R.color.text_black_333));
        purchased.setBackgroundColor(checkState == 2 ? getResources().getColor(R.color.selected_time_text) : getResources().getColor(R.color.white_color));
        visitorConversion.setTextColor(checkState == 3 ? getResources().getColor(R.color.white_color) : getResources().getColor(R.color.text_black_333));
        visitorConversion.setBackgroundColor(checkState == 3 ? getResources().getColor(R.color.selected_time_text) : getResources().getColor(R.color.white_color));
    }

}
