/*
 * Builds a bottom-anchored dialog that lists distribution types for a given type code and lets the
 * user pick any number of them. Builder.create inflates the layout and starts the
 * queryDistByShopType request, whose result fills the adapter. It also wires row taps to toggle
 * each item's select flag, and wires the finish button to join the selected ids and names and pass
 * them to the listener. The request's Subscription and the loading indicator live in the Builder
 * and are shared by these callbacks. Closing the dialog through the dismiss path cancels a request
 * that is still running.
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

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CreateShopDistributionTypeAdapter;
import com.dd2007.app.shengyijing.bean.DistributionTypeBean;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class CreateShopDistributionTypeDialog extends Dialog {

    public CreateShopDistributionTypeDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * Holds the context, type code, listener and adapter for create and its callbacks; the
     * listener is read only when finish is tapped, so setListener just has to come before that
     * tap.
     */
    public static class Builder {

        private Context context;
        private onSelectDistributionType listener;
        /**
         * Sent unchanged as the argument of queryDistByShopType.
         */
        private int type;

        private CreateShopDistributionTypeAdapter adapter;

        public Builder setListener(CreateShopDistributionTypeDialog.Builder.onSelectDistributionType listener) {
            this.listener = listener;
            return this;
        }

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
            // The loading indicator is made once per Builder, so create, the request callbacks and
            // the dismiss listener all act on the same instance.
            loading = new SVProgressHUD(context);
            loading.setLoadingListener(new SVProgressHUD.LoadingListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                }
            });
        }


        public CreateShopDistributionTypeDialog create() {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");

            final CreateShopDistributionTypeDialog dialog = new CreateShopDistributionTypeDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.pop_create_shop_distribution_type, null);
            // Content is added at full width and wrapped height; the window itself is widened to
            // the display width further down.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);
            TextView tvFinish = layout.findViewById(R.id.tv_finish);
            ImageView imgFanhai = layout.findViewById(R.id.img_fanhui);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new CreateShopDistributionTypeAdapter();
            recyclerView.setAdapter(adapter);


            //    商家配送方式
            loading.showWithStatus("加载中");
            // The request starts as soon as create runs, before the dialog is shown, and its
            // Subscription is kept so dismissal can cancel it. A null or empty list leaves the
            // adapter unchanged, and loading is dismissed in onNext as well as in onCompleted.
            subscription = App
                    .getmApi()
                    .queryDistByShopType(new Subscriber<DistributionTypeBean>() {
                        @Override
                        public void onCompleted() {
                            loading.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loading.dismiss();
                            ToastUtil.toastLongMessage("加载失败");
                        }

                        @Override
                        public void onNext(DistributionTypeBean distributionTypeBean) {
                            loading.dismiss();
                            List<DistributionTypeBean.DataBean> list = distributionTypeBean.getData();
                            if (list != null && !list.isEmpty()) {
                                adapter.setNewData(list);
                            }
                        }
                    }, type);


            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The outer adapter field is the same adapter this listener was set on. Each
                    // tap flips the flag, so rows can be picked and unpicked freely, and
                    // notifyDataSetChanged redraws every row.
                    DistributionTypeBean.DataBean dataBean = CreateShopDistributionTypeDialog.Builder.this.adapter.getData().get(position);
                    dataBean.setSelect(!dataBean.getSelect());
                    CreateShopDistributionTypeDialog.Builder.this.adapter.notifyDataSetChanged();
                }
            });

            // Finish does nothing without a listener. Otherwise it collects the selected rows in
            // list order, adding a comma after each id and a space after each name. Example:
            // selecting items with ids 3 and 7 named A and B gives "3,7," and "A B ", trailing
            // separators included.
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //配送方式ID
                    StringBuilder sbDistributionTypeId = new StringBuilder();
                    //配送方式显示的名稱
                    StringBuilder sbDistributionTypeName = new StringBuilder();

                    //返回给主界面进行赋值
                    if (listener != null) {
                        List<DistributionTypeBean.DataBean> list = adapter.getData();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getSelect()) {
                                sbDistributionTypeId.append(list.get(i).getId());
                                sbDistributionTypeId.append(",");

                                sbDistributionTypeName.append(list.get(i).getText());
                                sbDistributionTypeName.append(" ");
                            }
                        }
                        // An empty id string means nothing was selected, so the dialog stays open
                        // with a prompt and the listener is not called.
                        if (StringUtils.isEmpty(sbDistributionTypeId.toString())) {
                            ToastUtil.toastLongMessage("请选择配送方式");
                            return;
                        }
                        listener.onSelectMainType(sbDistributionTypeId.toString(), sbDistributionTypeName.toString());
                        dialog.dismiss();
                    }
                }
            });


            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // Runs for the back arrow, for finish and for other dismissals. Loading is
                    // dismissed here only when the request is still active; otherwise its own
                    // callbacks have already dismissed it.
                    if (subscription != null && !subscription.isUnsubscribed()) {
                        subscription.unsubscribe();
                        loading.dismiss();
                    }
                }
            });

            imgFanhai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            Window window = dialog.getWindow();
            // The context must be an Activity or this cast throws; the window is pinned to the
            // bottom and set to the full display width.
            WindowManager m = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams p = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            p.width = m.getDefaultDisplay().getWidth();
            window.setAttributes(p);

            return dialog;
        }


        public interface onSelectDistributionType {
            void onSelectMainType(String id, String name);
        }

        /**
         * Set by create and read by the dismiss listener; calling create again replaces it with
         * the newer request.
         */
        private Subscription subscription;
        public SVProgressHUD loading;
    }


}
