package com.dd2007.app.shengyijing.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.PutCustomRulePoopupAdapter;
import com.dd2007.app.shengyijing.bean.HobbyBean;
import com.dd2007.app.shengyijing.bean.PutCustomRuleBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 这里是投放自定义规则 兴趣标签
 */
public class PutCustomRuleLabelPopup extends BasePopupWindow {
    private PutCustomRulePoopupAdapter adapter;
    private OnPutRuleLabelSelect listener;
    /**
     * Starts null. The unlimited button sets it to "不限", and complete replaces that with the
     * checked names.
     */
    private String str;
    /**
     * Only drives the unlimited button's colours. Complete reads str, not this flag.
     */
    private Boolean unlimitedSelected = false;

    public void setListener(OnPutRuleLabelSelect listener) {
        this.listener = listener;
    }

    public PutCustomRuleLabelPopup(Context context) {
        super(context);
        init(R.layout.pop_put_custom_rule);
    }

    @Override
    public void init(int layout) {
        super.init(layout);
        RecyclerView recyclerView = mMenuView.findViewById(R.id.recyclerView);
        TextView Unlimited = mMenuView.findViewById(R.id.pop_put_custom_rule_Unlimited);
        TextView complete = mMenuView.findViewById(R.id.pop_put_custom_rule_complete);
        TextView title = mMenuView.findViewById(R.id.pop_put_custom_rule_title);
        title.setText("兴趣标签");
        TextView abolish = mMenuView.findViewById(R.id.pop_put_custom_rule_abolish);
        recyclerView.setLayoutManager(new GridLayoutManager(App.context, 4));
        adapter = new PutCustomRulePoopupAdapter(mContext, 75, 28);
        recyclerView.setAdapter(adapter);
        HashMap<String,Object> map = new HashMap<>();
        // Options come from the server, so the grid stays empty until onNext arrives. Only the
        // first entry of the response data is read.
        App.getmApi().queryPutOfPeople(new HttpSubscriber<HobbyBean>() {
            private  ArrayList<PutCustomRuleBean> strings;
            @Override
            public void onNext(HobbyBean hobbyBean) {
                strings = new ArrayList<>();
                String interestData = hobbyBean.getData().get(0).getInterestData();
                // interestData is comma separated, so "a,b,c" gives three unchecked items.
                // String.split drops trailing empties, so "a,b," gives two, and an empty string
                // gives one item with an empty name.
                String[] split = interestData.split(",");
                for(int i=0;i < split.length;i++){
                    PutCustomRuleBean selectBean = new PutCustomRuleBean();
                    selectBean.setName(split[i]);
                    selectBean.setState(false);
                    strings.add(selectBean);
                }

                adapter.setNewData(strings);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinished() {

            }
        },map);

        // A tap flips that item's checked state and redraws the whole list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PutCustomRuleBean putCustomRuleBean = (PutCustomRuleBean) adapter.getData().get(position);
                putCustomRuleBean.setState(!putCustomRuleBean.getState());
                adapter.notifyDataSetChanged();
            }
        });

        Unlimited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap sets str to "不限", including the tap that turns the button off. Only
                // the colours follow the toggle.
                str = "不限";
                unlimitedSelected = !unlimitedSelected;
                if (unlimitedSelected) {
                    Unlimited.setBackgroundResource(R.drawable.pop_put_custom_rule_selector_true);
                    Unlimited.setTextColor(mContext.getResources().getColor(R.color.album_White));
                } else {
                    Unlimited.setBackgroundResource(R.drawable.pop_put_custom_rule_selector_false);
                    Unlimited.setTextColor(mContext.getResources().getColor(R.color.cardview_dark_background));
                }
            }
        });
        abolish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first checked item replaces whatever str holds. Names are joined in list
                // order by commas, so checking a and c gives "a,c". With nothing checked, str goes
                // out as it is.
                List<PutCustomRuleBean> data1 = adapter.getData();
                boolean first = true;
                for (int i = 0; i < data1.size(); i++) {
                    if (data1.get(i).getState()) {
                        if (first){
                            str = "";
                            first = false;
                        }
                        str = str + (str.isEmpty() ? "" : ",") + data1.get(i).getName();
                    }
                }
                // The listener must be set before complete is tapped, because it is called without
                // a null check.
                listener.onPutRuleLabelSelect(str);
                dismiss();
            }
        });

    }

    public interface OnPutRuleLabelSelect {
        void onPutRuleLabelSelect(String chooseNmae);
    }
}
