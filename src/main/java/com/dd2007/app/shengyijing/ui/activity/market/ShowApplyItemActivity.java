/*
 * Shows a paged list of the items entered in one market activity, which can be sorted by four
 * header columns and filtered by audit state. initUiAndListener reads activityType and activityId
 * from the launching Intent, and initData wires up the adapter, pull-to-refresh, load-more and the
 * per-item edit and delete buttons. Every reload goes through queryActivitySpu, which builds its
 * request from the shared fields pageNum, sortOrder, sortName and audit_state. Refresh, sort,
 * filter and delete each set pageNum to 1 before calling it, because a response replaces the list
 * only on page 1 and otherwise appends to it. A successful delete reloads from page 1 and posts
 * "marketRefresh" on EventBus.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketNewQualifyItemAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.MarketItemBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ShowApplyItemActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_audit_state)
    TextView tvAuditState;
    @BindView(R.id.im_audit_state)
    ImageView imAuditState;
    @BindView(R.id.tv_repertory)
    TextView tvRepertory;
    @BindView(R.id.im_repertory)
    ImageView imRepertory;
    @BindView(R.id.tv_visitor)
    TextView tvVisitor;
    @BindView(R.id.im_visitor)
    ImageView imVisitor;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.im_sales)
    ImageView imSales;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.im_order_amount)
    ImageView imOrderAmount;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private PopupWindow mPopWindow;
    /**
     * Page to request next. It starts at 1, and onNext advances it after a page loads while more
     * pages remain, so load-more fetches the following page.
     */
    private int pageNum = 1;
    /**
     * Counts list requests. Only the response of the latest request is applied.
     */
    private int queryToken = 0;
    private MarketNewQualifyItemAdapter adapter;
    private String activityType = "";
    private String activityId = "";
    /**
     * Sent as auditState. It is reset to 0 on refresh, and the popup options set it to 1, 2 or 3.
     */
    private int audit_state = 0;//审核状态
    /**
     * Direction flags for the four sort columns. A header click flips its flag, and sortOrder ends
     * up equal to the new value, so the arrow icon always matches the direction that was sent.
     */
    private boolean repertory_state = true;//库存状态
    private boolean visitor_state = true;//浏览状态
    private boolean sales_state = true;//销量状态
    private boolean order_amount_state = true;//销售额状态
    /**
     * true is sent as "asc" and false as "desc".
     */
    private boolean sortOrder = true;//默认正序
    /**
     * Sort column codes set by the header clicks: 0 for stock, 1 for visitors, 2 for sales and 3
     * for order amount.
     */
    private int sortName = 1;//默认浏览量

    @Override
    protected int initContentView() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("报名商品");
        activityType = getIntent().getStringExtra("activityType");
        activityId = getIntent().getStringExtra("activityId");
    }

    @Override
    protected void initData() {
        llScreen.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MarketNewQualifyItemAdapter();
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.refreshDrawableState();
        // After 2000 ms this shows the spinner, resets the filter, sort and icons, and reloads. It
        // replaces whatever the immediate query below produced, and if that query is still
        // pending, the token check discards its response.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                pageNum = 1;
                sortOrder = true;
                sortName = 1;
                audit_state = 0;
                tvAuditState.setText("审核状态");
                imRepertory.setBackground(getDrawable(R.mipmap.ic_price_sort));
                imSales.setBackground(getDrawable(R.mipmap.ic_price_sort));
                imVisitor.setBackground(getDrawable(R.mipmap.ic_price_sort));
                imOrderAmount.setBackground(getDrawable(R.mipmap.ic_price_sort));
                queryActivitySpu();
            }
        }, 2000);
        // Pull-to-refresh does the same reset as the delayed reload. It returns all arrow icons to
        // neutral but leaves the per-column direction flags as they are.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                sortOrder = true;
                sortName = 1;
                audit_state = 0;
                tvAuditState.setText("审核状态");
                imRepertory.setBackground(getDrawable(R.mipmap.ic_price_sort));
                imSales.setBackground(getDrawable(R.mipmap.ic_price_sort));
                imVisitor.setBackground(getDrawable(R.mipmap.ic_price_sort));
                imOrderAmount.setBackground(getDrawable(R.mipmap.ic_price_sort));
                queryActivitySpu();
            }
        });
        // Load-more does not touch pageNum, so it requests whatever page onNext left it at.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryActivitySpu();
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MarketItemBean bean = (MarketItemBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_editsku:
                        MarketItemBean itemBean = (MarketItemBean) adapter.getData().get(position);
                        // The SKU screen opens in "look" mode only when the item has more than one
                        // SKU; a tap on an item with a single SKU does nothing.
                        if (itemBean.getSkuList().size() > 1) {
                            Intent intent = new Intent(ShowApplyItemActivity.this, VieBuyingEditSkuActivity.class);
                            intent.putExtra("MarketItemBean", itemBean);
                            intent.putExtra("type", "look");
                            startActivity(intent);
                        }
                        break;
                    case R.id.iv_del:
                        AlertYesNoDialog yesNoDialog = new AlertYesNoDialog(ShowApplyItemActivity.this);
                        // The delete request is sent only after confirmation, then the dialog is
                        // dismissed.
                        yesNoDialog.setYesListener(Ayesview -> {
                            deleteitemSpu(bean.getId());
                            yesNoDialog.getDialog().dismiss();
                        });
                        yesNoDialog.showConfimDialog("确认移除该商品吗？", "确认", "取消");
                        break;
                }
            }
        });
        queryActivitySpu();
        // The empty-data layout is shown whenever the adapter's data list is empty.
        adapter.setEmptyView(R.layout.layout_no_data);
    }

    /**
     * Builds the request from the current page, sort and filter fields. pageSize and sortName go
     * out as strings and auditState as an int, and activityId is left out when it is null or
     * empty.
     */
    private void queryActivitySpu() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("type", activityType);
        if (!TextUtils.isEmpty(activityId)) {
            map.put("activityId", activityId);
        }
        map.put("auditState", audit_state);//审核状态
        if (sortOrder) {
            map.put("sortOrder", "asc");
        } else {
            map.put("sortOrder", "desc");
        }
        map.put("sortName", "" + sortName);//排序
        // Each call takes a new token, and the callbacks compare it with queryToken, so only the
        // most recent request can change the list or the spinner.
        final int token = ++queryToken;
        addSubscription(App.getmApi().queryActivitySpu(new Subscriber<HttpResult<List<MarketItemBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A stale failure is ignored so that it cannot stop the spinner or fail load-more
                // for a newer request.
                if (token != queryToken) return;
                swipeRefreshLayout.setRefreshing(false);
                adapter.loadMoreFail();
            }

            @Override
            public void onNext(HttpResult<List<MarketItemBean>> result) {
                if (token != queryToken) return;
                // A null or failed result leaves the list untouched and only stops the spinner.
                if (result != null && result.state) {
                    if (pageNum == 1) {
                        adapter.setNewData(result.data);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(result.data);
                    }
                    // Example: with pageCount 3, a response for page 3 ends load-more, while a
                    // response for page 1 moves pageNum to 2.
                    if (pageNum >= result.pageCount) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNum++;
                    }
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        }, map));
    }

    //删除已选商品
    private void deleteitemSpu(String spuIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("spuIds", spuIds);
        addSubscription(App.getmApi().deleteitemSpu(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                T.showShort("移除失败");
            }

            @Override
            public void onNext(HttpResult result) {
                // A null response is dropped without a message.
                if (null == result) return;
                if (result.state) {
                    // Reloads from page 1 so the removed item disappears, and notifies other
                    // EventBus listeners.
                    pageNum = 1;
                    queryActivitySpu();
                    EventBus.getDefault().post("marketRefresh");
                } else {
                    T.showShort(result.msg);
                }
            }
        }, map));
    }

    /**
     * Only the audit-state header opens a popup. The four sort headers each pick a column, flip
     * its direction, restart at page 1, update the icons and reload.
     */
    @OnClick({R.id.tv_audit_state, R.id.tv_repertory, R.id.tv_visitor, R.id.tv_sales, R.id.tv_order_amount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_audit_state://审核状态
                showPopWindow(tvAuditState);
                break;
            case R.id.tv_repertory://库存
                // Example: on the first stock click repertory_state is true, so sortOrder becomes
                // false ("desc") and the flag becomes false, which shows the descending icon. A
                // second click sends "asc".
                sortOrder = !repertory_state;
                repertory_state = !repertory_state;
                pageNum = 1;
                sortName = 0;
                selectRepertoryState();
                queryActivitySpu();
                break;
            case R.id.tv_visitor://浏览量
                sortOrder = !visitor_state;
                visitor_state = !visitor_state;
                pageNum = 1;
                sortName = 1;
                selectVisitorState();
                queryActivitySpu();
                break;
            case R.id.tv_sales://销量
                sortOrder = !sales_state;
                sales_state = !sales_state;
                pageNum = 1;
                sortName = 2;
                selectSalesState();
                queryActivitySpu();
                break;
            case R.id.tv_order_amount://销售额
                sortOrder = !order_amount_state;
                order_amount_state = !order_amount_state;
                pageNum = 1;
                sortName = 3;
                selectOrderAmountState();
                queryActivitySpu();
                break;
        }
    }

    //选择审核状态
    private void showPopWindow(View anchorView) {
        final View popupWindowView = LayoutInflater.from(this).inflate(R.layout.popup_select_audit_type, null);
        // The PopupWindow is created on the first call only and reused afterwards. Being focusable
        // and outside-touchable with a background lets a tap outside close it, and closing it
        // restores full window opacity.
        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopWindow.setFocusable(true);
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                }
            });
        }
        TextView tvAuditCentre = popupWindowView.findViewById(R.id.tv_audit_centre);
        TextView tvAuditPass = popupWindowView.findViewById(R.id.tv_audit_pass);
        TextView tvAuditRefuse = popupWindowView.findViewById(R.id.tv_audit_refuse);

        tvAuditCentre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option restarts at page 1, closes the popup, sets audit_state to 1, 2 or 3
                // together with the matching label, and reloads.
                pageNum = 1;
                mPopWindow.dismiss();
                audit_state = 1;
                tvAuditState.setText("审核中");
                queryActivitySpu();
            }
        });
        tvAuditPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                mPopWindow.dismiss();
                audit_state = 2;
                tvAuditState.setText("审核通过");
                queryActivitySpu();
            }
        });
        tvAuditRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                mPopWindow.dismiss();
                audit_state = 3;
                tvAuditState.setText("审核拒绝");
                queryActivitySpu();
            }
        });
        // Dims the activity window to 60% while the popup is showing; the dismiss listener sets it
        // back to 1.0.
        setWindowAlpha(0.6f);
        mPopWindow.showAsDropDown(anchorView);
    }

    /**
     * Changes the opacity of the whole activity window by rewriting its layout attributes.
     */
    private void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    /**
     * Shows the ascending arrow when the flag is true and the descending arrow when it is false,
     * and resets the other three columns to the neutral icon. The next three methods do the same
     * for their own columns.
     */
    private void selectRepertoryState() {
        if (repertory_state) {
            imRepertory.setBackground(getDrawable(R.mipmap.ic_price_sort_asc_));
        } else {
            imRepertory.setBackground(getDrawable(R.mipmap.ic_price_sort_des_));
        }
        imSales.setBackground(getDrawable(R.mipmap.ic_price_sort));
        imVisitor.setBackground(getDrawable(R.mipmap.ic_price_sort));
        imOrderAmount.setBackground(getDrawable(R.mipmap.ic_price_sort));
    }

    private void selectVisitorState() {
        if (visitor_state) {
            imVisitor.setBackground(getDrawable(R.mipmap.ic_price_sort_asc_));
        } else {
            imVisitor.setBackground(getDrawable(R.mipmap.ic_price_sort_des_));
        }
        imRepertory.setBackground(getDrawable(R.mipmap.ic_price_sort));
        imSales.setBackground(getDrawable(R.mipmap.ic_price_sort));
        imOrderAmount.setBackground(getDrawable(R.mipmap.ic_price_sort));
    }

    private void selectSalesState() {
        if (sales_state) {
            imSales.setBackground(getDrawable(R.mipmap.ic_price_sort_asc_));
        } else {
            imSales.setBackground(getDrawable(R.mipmap.ic_price_sort_des_));
        }
        imRepertory.setBackground(getDrawable(R.mipmap.ic_price_sort));
        imVisitor.setBackground(getDrawable(R.mipmap.ic_price_sort));
        imOrderAmount.setBackground(getDrawable(R.mipmap.ic_price_sort));
    }

    private void selectOrderAmountState() {
        if (order_amount_state) {
            imOrderAmount.setBackground(getDrawable(R.mipmap.ic_price_sort_asc_));
        } else {
            imOrderAmount.setBackground(getDrawable(R.mipmap.ic_price_sort_des_));
        }
        imRepertory.setBackground(getDrawable(R.mipmap.ic_price_sort));
        imVisitor.setBackground(getDrawable(R.mipmap.ic_price_sort));
        imSales.setBackground(getDrawable(R.mipmap.ic_price_sort));
    }
}
