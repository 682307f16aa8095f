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
import com.dd2007.app.shengyijing.bean.PutCustomRuleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 这里是投放自定义规则 客户性别
 */
public class PutCustomRuleSexPopup extends BasePopupWindow  {

    private PutCustomRulePoopupAdapter adapter;
    private OnPutRuleSexSelect listener;
    /**
     * Starts null. The unlimited button sets it to "不限", and complete replaces that with the
     * checked names.
     */
    private String str;
    /**
     * Only drives the unlimited button's colours. Complete reads str, not this flag.
     */
    private Boolean unlimitedSelected = false;

    public void setListener(OnPutRuleSexSelect listener) {
        this.listener = listener;
    }
    public PutCustomRuleSexPopup(Context context) {
        super(context);
        init();
    }

    /**
     * Not an override of init(int). The layout is fixed here instead of being passed in.
     */
    public void init() {
        super.init(R.layout.pop_put_custom_rule);
        RecyclerView recyclerView = mMenuView.findViewById(R.id.recyclerView);
        TextView Unlimited = mMenuView.findViewById(R.id.pop_put_custom_rule_Unlimited);
        TextView complete = mMenuView.findViewById(R.id.pop_put_custom_rule_complete);
        TextView title = mMenuView.findViewById(R.id.pop_put_custom_rule_title);
        title.setText("客户性别");
        TextView abolish = mMenuView.findViewById(R.id.pop_put_custom_rule_abolish);
        recyclerView.setLayoutManager(new GridLayoutManager(App.context, 2));
        adapter = new PutCustomRulePoopupAdapter(mContext, 167, 32);
        recyclerView.setAdapter(adapter);


        // Two fixed options and no network call: index 0 is 男 and index 1 is 女, both unchecked.
        List<PutCustomRuleBean> data = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            PutCustomRuleBean putCustomRuleBean = new PutCustomRuleBean();
            putCustomRuleBean.setState(false);
            switch (i) {
                case 0:
                    putCustomRuleBean.setName("男");
                    break;
                case 1:
                    putCustomRuleBean.setName("女");
                    break;
            }
            data.add(putCustomRuleBean);
        }
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PutCustomRuleBean putCustomRuleBean = (PutCustomRuleBean) adapter.getData().get(position);
                putCustomRuleBean.setState(!putCustomRuleBean.getState());
                // The click parameter shadows the field, so the popup's own adapter is named
                // explicitly for the redraw.
                PutCustomRuleSexPopup.this.adapter.notifyDataSetChanged();
            }
        });
        Unlimited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap sets str to "不限", including the tap that turns the button off.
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
                // The first checked item replaces str, and names are joined by
                // commas, so checking both gives "男,女". With nothing checked, str goes out as it
                // is.
                List<PutCustomRuleBean> data = adapter.getData();
                boolean first = true;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getState()) {
                        if (first){
                            str = "";
                            first = false;
                        }
                        str = str + (str.isEmpty() ? "" : ",") + data.get(i).getName();
                    }
                }
                // The listener must be set before complete is tapped, because it is called without
                // a null check.
                listener.onPutRuleSexSelect(str);
                dismiss();
            }
        });
    }

    public interface OnPutRuleSexSelect{
        void onPutRuleSexSelect(String chooseNmae);
    }
}
