/*
 * Shows a bottom sheet that lists coupons from the server page by page and hands the chosen one
 * back through OnSelectCoupon. create() builds the views, hooks the adapter's load-more to
 * appQueryCouponData and loads the first page. pageNum is shared between these steps and advances
 * only after a successful page that is not the last. Tapping a row stores a selected index in the
 * adapter, and the send button reads that index back to pick the coupon.
 */
package com.dd2007.app.shengyijing.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.ImSelectCouponAdapter;
import com.dd2007.app.shengyijing.bean.CouponItemBean;
import com.dd2007.app.shengyijing.bean.HttpResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ImSelectCouponDialog extends Dialog {
    public ImSelectCouponDialog(Context context) {
        super(context);
    }

    public ImSelectCouponDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ImSelectCouponDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Its fields are read by callbacks after create() returns, so one Builder serves one dialog.
     */
    public static class Builder {
        private Context context;
        private ImSelectCouponAdapter selectAdapter;
        /**
         * Next page to request, starting at 1.
         */
        private int pageNum = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnSelectCoupon(OnSelectCoupon onSelectCoupon) {
            this.onSelectCoupon = onSelectCoupon;
            return this;
        }

        private OnSelectCoupon onSelectCoupon;

        public ImSelectCouponDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ImSelectCouponDialog dialog = new ImSelectCouponDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_im_select_coupon, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tvTitle = layout.findViewById(R.id.tv_title);
            tvTitle.setText("选择优惠券");
            ImageView ivClose = layout.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            TextView tvSend = layout.findViewById(R.id.tv_send);
            tvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 means no row has been tapped yet, so the user gets a prompt instead.
                    int selectIndex = selectAdapter.getSelectIndex();
                    if (selectIndex != -1) {
                        List<CouponItemBean> data = selectAdapter.getData();
                        CouponItemBean couponItemBean = data.get(selectIndex);
                        // Without a listener the tap does nothing and the dialog stays open.
                        if (onSelectCoupon != null) {
                            onSelectCoupon.onSelectCoupon(couponItemBean);
                            dialog.dismiss();
                        }
                    } else {
                        ToastUtils.showShort("请选择优惠券");
                    }
                }
            });

            RecyclerView recyclerView = layout.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            selectAdapter = new ImSelectCouponAdapter();
            recyclerView.setAdapter(selectAdapter);
            // Load-more reuses appQueryCouponData, which reads the current pageNum, so each scroll
            // to the end asks for the next page.
            selectAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    appQueryCouponData();
                }
            }, recyclerView);
            selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the index is stored; the coupon is looked up from the adapter's data
                    // when send is tapped.
                    selectAdapter.setSelectIndex(position);
                }
            });

            // Resetting to 1 makes the first response replace the list rather than append to it.
            pageNum = 1;
            appQueryCouponData();
            Window window = dialog.getWindow();
            // The cast requires an Activity context; the window sits at the bottom and spans the
            // display width.
            WindowManager windowManager = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            layoutParams.width = windowManager.getDefaultDisplay().getWidth();
            window.setAttributes(layoutParams);
            return dialog;
        }

        /**
         * Requests one page of 10 coupons for pageNum. A failed request marks load-more as failed
         * and leaves pageNum as it is, so the same page is requested again next time.
         */
        private void appQueryCouponData() {
            Map<String, Object> map = new HashMap<>();
            // radioState, pageSize and preferentialType are fixed; only pageNum changes between
            // calls.
            map.put("radioState", "0");
            map.put("pageNum", pageNum);
            map.put("pageSize", "10");
            map.put("preferentialType",0);
            App.getmApi().appQueryCouponData(new Subscriber<HttpResult<List<CouponItemBean>>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {
                    selectAdapter.loadMoreFail();
                }

                @Override
                public void onNext(HttpResult<List<CouponItemBean>> listHttpResult) {
                    // A response with state false changes neither the list nor pageNum.
                    if (listHttpResult != null && listHttpResult.state) {
                        // The first page replaces the adapter data; later pages end the load-more
                        // spinner and then append.
                        if (pageNum == 1) {
                            selectAdapter.setNewData(listHttpResult.data);
                            selectAdapter.loadMoreComplete();
                        } else {
                            selectAdapter.loadMoreComplete();
                            selectAdapter.addData(listHttpResult.data);
                        }
                        // Example with pageCount 3: pages 1 and 2 raise pageNum to 2 and 3, then
                        // page 3 meets 3 >= 3 and ends load-more.
                        if (pageNum >= listHttpResult.pageCount) {
                            selectAdapter.loadMoreEnd();
                        } else {
                            pageNum++;
                        }
                    }
                }
            }, map);
        }
    }

    public interface OnSelectCoupon {
        void onSelectCoupon(CouponItemBean couponItemBean);
    }
}
