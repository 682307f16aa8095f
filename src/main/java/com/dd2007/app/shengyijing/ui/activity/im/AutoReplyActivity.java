/*
 * Lists a shop's auto-reply entries page by page, and lets the user switch each entry on or off or
 * open it for editing. queryAutoReplyByShopId is the single loader: it reads pageNum, replaces the
 * list on page 1 and appends on later pages, then advances pageNum until pageCount is reached. A
 * successful toggle call and a return from the edit screen both reset pageNum to 1 and reload, so
 * the list is rebuilt. The entry with replyType 0 is kept in data, shown in the header text, and
 * passed to the editor when the header icon is clicked.
 */
package com.dd2007.app.shengyijing.ui.activity.im;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.ImAutoReplyAdapter;
import com.dd2007.app.shengyijing.bean.AutoReplyBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class AutoReplyActivity extends BaseActivity {

    @BindView(R.id.tv_im_auto_reply_prologue)
    TextView            tvImAutoReplyPrologue;//序言
    @BindView(R.id.rl_im_auto_reply)
    RecyclerView        recyclerView;
    private ImAutoReplyAdapter adapter;
    /**
     * Next page to request. A value of 1 means the next response replaces the list instead of
     * extending it.
     */
    private int                pageNum = 1;
    /**
     * Last entry with replyType 0 seen in any response. It stays null until one arrives.
     */
    private AutoReplyBean      data;


    @Override
    protected void initUiAndListener() {
        setTitle("自动回复");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImAutoReplyAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, which on page 1 excludes the first
                // entry removed while loading.
                AutoReplyBean autoReplyBean = (AutoReplyBean) AutoReplyActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.switch_auto_reply_issue:
                        //开启常见问题的开启和关闭
                        updateReplyOpenAndClose(App.getInstance().getShopListBean().getId(), autoReplyBean.getId(),autoReplyBean.getReplyState());
                        break;
                    //修改
                    case R.id.img_auto_reply_answer:
                        Intent intent = new Intent(AutoReplyActivity.this, AutoReplyCompileActivity.class);
                        intent.putExtra("data", autoReplyBean);
                        // Request code 1. onActivityResult reloads for every return, whatever the
                        // code.
                        AutoReplyActivity.this.startActivityForResult(intent, 1);
                        break;
                    default:
                        break;
                }
            }
        });
        // Fires when the user scrolls to the end of the list and loads whatever page pageNum
        // points to.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryAutoReplyByShopId(App.getInstance().getShopListBean().getId());
            }
        }, recyclerView);

        queryAutoReplyByShopId(App.getInstance().getShopListBean().getId());
    }

    /**
     * Opens the editor for the entry held in data, using the same request code as item edits.
     */
    @OnClick(R.id.img_im_auto_reply_prologue)
    public void onViewClicked() {
        Intent intent = new Intent(AutoReplyActivity.this, AutoReplyCompileActivity.class);
        intent.putExtra("data", data);
        AutoReplyActivity.this.startActivityForResult(intent, 1);
    }

    /**
     * Results arrive in onNext. An error shows a message, marks load-more as failed and leaves the
     * list as it was.
     */
    public void queryAutoReplyByShopId(String shopId) {
        Subscriber subscriber = new Subscriber<HttpResult<List<AutoReplyBean>>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort("查询自动回复数据错误:" + e);
                adapter.loadMoreFail();
            }

            @Override
            public void onNext(HttpResult<List<AutoReplyBean>> listHttpResult) {
                // A null result or a false state changes nothing: neither the list nor the
                // load-more state is touched.
                if (listHttpResult != null && listHttpResult.state) {
                    // Scans every entry of every page loaded. If several have replyType 0, the
                    // last one wins for both data and the header text.
                    for (int i = 0; i < listHttpResult.data.size(); i++) {
                        if (listHttpResult.data.get(i).getReplyType() == 0) {
                            data = listHttpResult.data.get(i);
                            tvImAutoReplyPrologue.setText(listHttpResult.data.get(i).getReplyAnswer());
                        }
                    }
                    // On page 1 the first entry is dropped before display, whatever its type, and
                    // the rest replace the list. Later pages are appended whole.
                    if (pageNum == 1) {
                        List<AutoReplyBean> list = listHttpResult.data;
                        if (!list.isEmpty()) {
                            list.remove(0);
                        }
                        adapter.setNewData(list);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(listHttpResult.data);
                    }
                    // Example with pageCount 3: loading page 1 sets pageNum to 2, and page 2 sets
                    // it to 3. Page 3 meets 3 >= 3, so loadMoreEnd stops further requests. A
                    // pageCount of 0 or 1 ends after the first page.
                    if (pageNum >= listHttpResult.pageCount) {
                        adapter.loadMoreEnd();
                    } else {
                        pageNum++;
                    }
                }
            }
        };
        // pageNum is read here when the request is built, so any reset must happen before this
        // method is called.
        addSubscription(App.getmApi().queryAutoReplyByShopId(subscriber, shopId, pageNum));
    }

    public void updateReplyOpenAndClose(String shopId, String id, int replyState) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("id", id);
        // Maps 1 to "0" and 0 to "1", both sent as strings. Any other state sends the map without
        // a replyState key.
        if( replyState==1){
            map.put("replyState","0");
        }else if (replyState==0){
            map.put("replyState","1");
        }
        Subscriber subscriber = new Subscriber<HttpResult>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort("常见问题的开启和关闭错误:" + e);
            }

            @Override
            public void onNext(HttpResult httpResult) {
                if (!httpResult.state) {
                    T.showShort(httpResult.msg);
                }
                // Reloads from page 1 even when the server rejects the change, so the switches
                // show what the server returns.
                pageNum = 1;
                queryAutoReplyByShopId(App.getInstance().getShopListBean().getId());
            }
        };
        addSubscription(App.getmApi().updateReplyOpenAndClose(subscriber, map));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result code, including a cancelled edit, so the list always reloads after
        // the edit screen closes.
        pageNum = 1;
        queryAutoReplyByShopId(App.getInstance().getShopListBean().getId());
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_auto_reply;
    }

    @Override
    protected void initData() {

    }
}
