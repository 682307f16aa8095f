/*
 * Shows the user's invoice titles in a list and lets the user add, edit, delete and reload them.
 * initData requests the titles, and each reply builds a new adapter and sets it on the list view;
 * every change path calls initData again to refresh. Adding and editing happen in
 * AddTitleActivity, started for a result with request code 2 for add and 1 for edit.
 * onActivityResult reloads only when the result code equals the request code. Deleting happens in
 * place through each row's delete view.
 */
package com.dd2007.app.shengyijing.ui.activity.mine.invoice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonAdapter;
import com.dd2007.app.shengyijing.adapter.CommonViewHolder;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.TestBean;
import com.dd2007.app.shengyijing.bean.advertisement.invoice.QueryIinvoiceRiseBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;

import java.util.HashMap;
import java.util.List;

import rx.Subscription;

public class ChooseTitleActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    private ChooseTitleAdapter adapter;
    private List<TestBean> beanList;
    /**
     * The last list received from the server; it is replaced on every successful reload.
     */
    private List<QueryIinvoiceRiseBean> queryIinvoiceRiseBean;

    @Override
    protected int initContentView() {
        return R.layout.activity_choose_title;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("选择抬头");
    }

    @Override
    protected void initData() {
        addSubscription(App.getmApi().queryIinvoiceRise(new HttpSubscriber<List<QueryIinvoiceRiseBean>>() {
            @Override
            public void onNext(List<QueryIinvoiceRiseBean> iinvoiceRiseBeans) {
                queryIinvoiceRiseBean = iinvoiceRiseBeans;
                // A new adapter is made for each reply, so after each successful load the adapter
                // field and the list view share the same adapter.
                adapter = new ChooseTitleAdapter();
                adapter.bindData(queryIinvoiceRiseBean);
                listView.setAdapter(adapter);
            }

            @Override
            public void onFinished() {

            }
        }));
    }

    @OnClick(R.id.tv_ensure)
    public void onViewClicked() {
        // Request code 2 pairs with AddTitleActivity's result code 2 for a new title.
        startActivityForResult(new Intent(App.context, AddTitleActivity.class),2);
    }

    /**
     * Row adapter for the title list; each row shows a name, a tax number and the default flag,
     * and ties its own edit and delete views to that row's bean.
     */
    private class ChooseTitleAdapter extends CommonAdapter<QueryIinvoiceRiseBean> {

        ChooseTitleAdapter() {
            super(R.layout.item_choose_title, ChooseTitleActivity.this);
        }

        @Override
        public void convert(CommonViewHolder holder, final QueryIinvoiceRiseBean bean) {
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            TextView tvTaxNumber = (TextView) holder.getView(R.id.tv_tax_number);
            TextView tvEdit = (TextView) holder.getView(R.id.tv_edit);
            TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
            CheckBox cbToDefault = (CheckBox) holder.getView(R.id.cb_to_default);

            tvName.setText(bean.getUnitName());
            // The tax number is shown after a fixed label.
            tvTaxNumber.setText("税号：" + bean.getDutyParagraph());

            // As in AddTitleActivity, only isDefault values 0 and 1 change the checkbox.
            if (bean.getIsDefault() == 0) {
                cbToDefault.setChecked(false);
            } else if (bean.getIsDefault() == 1){
                cbToDefault.setChecked(true);
            }

            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(App.context, AddTitleActivity.class);
                    // Passing the bean as "data" puts AddTitleActivity into edit mode, and request
                    // code 1 matches its edit result.
                    intent.putExtra("data", bean);
                    startActivityForResult(intent,1);
                }
            });

            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("id", bean.getId());
                    Subscription subscription = App.getmApi().deleteIinvoiceRise(new HttpSubscriber<HttpResult>() {
                        @Override
                        public void onNext(HttpResult result) {
                            // Only code "200" counts as success; the list is then reloaded from
                            // the server rather than the row being removed locally.
                            if (result.code.equals("200")) {
                                Toast.makeText(App.context, "删除成功", Toast.LENGTH_LONG).show();

                                initData();
                                adapter.notifyDataSetChanged();
                            } else {
                                // Any other code shows the server message, or nothing when that
                                // message is empty.
                                if (!TextUtils.isEmpty(result.msg)) {
                                    Toast.makeText(App.context, result.msg, Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onFinished() {

                        }
                    }, params);
                    addSubscription(subscription);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // initData replaces the adapter when its reply arrives, so notifyDataSetChanged here acts
        // on the adapter in place before the reload.
        if (requestCode == 1 && resultCode == 1) {
            initData();
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 2 && resultCode == 2) {
            initData();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
