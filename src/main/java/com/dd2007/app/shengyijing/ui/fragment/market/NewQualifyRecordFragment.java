/*
 * Lists the merchant's activity items for one audit state, ten per page, from
 * queryAppNewActivitySpu, and lets the user remove an item, narrow the list by search text or a
 * min/max money filter, or open the apply screen. Each trigger that changes what is shown resets
 * pageNum to 1 and calls queryActivitySpu: pull-to-refresh, typing, a filter selection, a
 * deletion, or a "marketRefresh" bus event. queryActivitySpu replaces the list on page 1 and
 * appends on later pages. pageNum, the search text and the money bounds are shared state that
 * every request reads, so changing any of them affects the next page loaded.
 */
package com.dd2007.app.shengyijing.ui.fragment.market;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.MarketNewQualifyItemNewAdapter;
import com.dd2007.app.shengyijing.bean.ActivitySpuBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.marketNew.NewQualifyApplyActivity;
import com.dd2007.app.shengyijing.ui.popupwindow.MarketScreenPopWindow;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class NewQualifyRecordFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_immediately_apply)
    TextView tvImmediatelyApply;
    @BindView(R.id.ll_null_data_new_qualify)
    LinearLayout llNullDataNewQualify;
    @BindView(R.id.ll_have_data_new_qualify)
    LinearLayout llHaveDataNewQualify;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_screen)
    TextView tvScreen;

    /**
     * Holds the next page to request; it advances only after a successful response that reports
     * more pages.
     */
    private int pageNum = 1;
    private MarketNewQualifyItemNewAdapter adapter;
    /**
     * Optional bounds set from the screen pop-up; when a bound is null or empty it is left out of
     * the request.
     */
    private String maxMoney, minMoney;
    /**
     * Sent to the server as auditState; getBundle fills it from the "type" argument.
     */
    private int audit_state = 0;

    public static NewQualifyRecordFragment newInstance(String type) {
        NewQualifyRecordFragment fragment = new NewQualifyRecordFragment();
        Bundle args = new Bundle();
        // The type string must be a decimal integer, or parseInt throws NumberFormatException; for
        // example "1" is stored as the int 1.
        int f = Integer.parseInt(type);
        args.putInt("type", f);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView() {
        // EventBus throws if the same subscriber registers twice, and this method can run again
        // when the view is recreated, hence the guard; onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_new_qualify_record;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupRefresh(String message) {
        // Other strings posted on the bus are ignored. The deletion below posts this same message,
        // and because this fragment is registered it also reloads from that event.
        if (message.equals("marketRefresh")) {
            pageNum = 1;
            queryActivitySpu();
        }
    }

    @Override
    public void getBundle(Bundle bundle) {
        audit_state = bundle.getInt("type");
    }

    @Override
    public void initUI(View root) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MarketNewQualifyItemNewAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read and captured at click time, so the dialog deletes the tapped
                // row even if the list changes before the user confirms.
                final ActivitySpuBean item = (ActivitySpuBean) adapter.getData().get(position);
                if (view.getId() == R.id.right_menu_1) {
                    AlertYesNoDialog dialog = new AlertYesNoDialog(getContext());
                    dialog.setYesListener(confirmView -> {
                        deleteitemSpu(item.getId());
                        dialog.getDialog().dismiss();
                    });
                    dialog.showConfimDialog("确认移除该商品吗？", "确认", "取消");

                }
            }
        });


        queryActivitySpu();
    }


    @Override
    public void initData() {
        swipeRefreshLayout.refreshDrawableState();

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryActivitySpu();
            }
        }, recyclerView);

        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the money filter but keeps whatever text is in the search
                // box.
                minMoney = null;
                maxMoney = null;
                pageNum = 1;
                queryActivitySpu();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box to empty does not reload, so the last filtered list stays until
                // another trigger fires.
                if (!StringUtils.isEmpty(s.toString())) {
                    pageNum = 1;
                    queryActivitySpu();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void queryActivitySpu() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Captured so the response is handled against the page it asked for, even if another
        // trigger resets pageNum while this call is in flight.
        final int requestPage = pageNum;
        map.put("pageSize", "10");
        map.put("type", "2");
        map.put("state", 0);
        map.put("auditState", audit_state);
        // Each optional filter is added only when non-empty, so the server receives no key at all
        // rather than an empty value.
        if (!StringUtils.isEmpty(etSearch.getText().toString())) {
            map.put("itemName", etSearch.getText().toString());
        }
        if (!StringUtils.isEmpty(minMoney)) {
            map.put("minMoney", minMoney);
        }
        if (!StringUtils.isEmpty(maxMoney)) {
            map.put("maxMoney", maxMoney);
        }

        addSubscription(App.getmApi().queryAppNewActivitySpu(new Subscriber<HttpResult<List<ActivitySpuBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
                // Stops the refresh spinner as failed and lets the adapter offer a retry for
                // load-more.
                swipeRefreshLayout.finishRefresh(false);
                adapter.loadMoreFail();
            }

            @Override
            public void onNext(HttpResult<List<ActivitySpuBean>> result) {
                // When result is null or state is false, the list and pageNum stay as they were;
                // only the refresh spinner is stopped below.
                if (result != null) {
                    if (result.state) {
                        // Page 1 replaces the whole list and chooses between the data layout and
                        // the empty-state layout; later pages only append.
                        if (requestPage == 1) {
                            if (result.data != null && result.data.size() > 0) {
                                llHaveDataNewQualify.setVisibility(View.VISIBLE);
                                llNullDataNewQualify.setVisibility(View.GONE);
                            } else {
                                llHaveDataNewQualify.setVisibility(View.GONE);
                                llNullDataNewQualify.setVisibility(View.VISIBLE);
                            }

                            adapter.setNewData(result.data);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreComplete();
                            adapter.addData(result.data);
                        }

                        // Example with pageCount 3: loading pages 1 and 2 moves pageNum to 2 and
                        // then 3. Page 3 meets requestPage >= pageCount, so load-more ends and
                        // pageNum stays at 3.
                        if (requestPage >= result.pageCount) {
                            adapter.loadMoreEnd();
                        } else {
                            // Derived from requestPage rather than by incrementing pageNum, so the
                            // next page follows the one this response answered.
                            pageNum = requestPage + 1;
                        }
                    }
                }
                swipeRefreshLayout.finishRefresh(true);
            }
        }, map));
    }

    private void deleteitemSpu(String spuIds) {
        Map<String, Object> map = new HashMap<>();
        // A single id is sent under the spuIds key.
        map.put("spuIds", spuIds);

        addSubscription(App.getmApi().deleteitemSpu(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort(e.getMessage());
            }

            @Override
            public void onNext(HttpResult result) {
                if (result != null) {
                    // On success the list restarts from page 1, and the bus event makes other
                    // registered screens reload too; on failure the server message is shown and
                    // nothing reloads.
                    if (result.state) {
                        pageNum = 1;
                        queryActivitySpu();
                        EventBus.getDefault().post("marketRefresh");
                    } else {
                        T.showShort(result.msg);
                    }
                }
            }
        }, map));

    }

    private void showScreenPopWindow(View view) {
        // The list is dimmed while the pop-up is open; the dismiss listener restores full opacity,
        // including when a selection dismisses the pop-up.
        recyclerView.setAlpha(0.5f);
        MarketScreenPopWindow marketScreenPopWindow = new MarketScreenPopWindow(getContext(), 2);
        marketScreenPopWindow.setmListener(new MarketScreenPopWindow.OnSelectClickListener() {
            @Override
            public void select(String first, String second, String third, String fourth, String minMoney, String maxMoney) {
                NewQualifyRecordFragment.this.minMoney = minMoney;
                NewQualifyRecordFragment.this.maxMoney = maxMoney;
                marketScreenPopWindow.dismiss();
                // a new filter starts again from the first page
                pageNum = 1;
                queryActivitySpu();
            }
        });
        marketScreenPopWindow.showAsDropDown(view);
        marketScreenPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                recyclerView.setAlpha(1f);
            }
        });
    }


    @OnClick({R.id.tv_immediately_apply, R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_immediately_apply:
                Bundle bundle = new Bundle();
                // An empty type string is passed to the apply screen.
                bundle.putString("type", "");
                startActivity(NewQualifyApplyActivity.class, bundle);
                break;
            case R.id.tv_screen:
                showScreenPopWindow(tvScreen);
                break;
        }
    }
}
