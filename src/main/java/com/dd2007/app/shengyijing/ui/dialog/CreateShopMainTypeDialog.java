/*
 * Shows a bottom-anchored dialog for picking a shop's main business category from a category list
 * fetched from the server. create() inflates the layout, sets up two lists, requests the
 * categories for the given type and fills them. For type 1 only the second list is shown, holding
 * the top-level entries; for type 2 the first list holds parents and the second shows the children
 * of the tapped parent. Taps toggle the beans' select flags, allowing one or up to five choices
 * depending on CertificateType. The finish button joins the selected keys and titles into one
 * "keys-titles" string for the listener, and dismissing the dialog cancels a request that is still
 * subscribed.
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
import com.dd2007.app.shengyijing.adapter.CreateShopMainTypeAdapter;
import com.dd2007.app.shengyijing.bean.CategoryByShopTypeBean;
import com.dd2007.app.shengyijing.widget.SVProgressHUD;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class CreateShopMainTypeDialog extends Dialog {
    public CreateShopMainTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the arguments and, once create() has run, the views, adapters and pending request that
     * the click handlers and callbacks below share; each create() call overwrites them, so one
     * Builder backs one live dialog.
     */
    public static class Builder {
        private Context context;

        /**
         * Chooses the list layout and is also sent as the query argument; only 1 and 2 have
         * behaviour below.
         */
        private int type;
        /**
         * 1 gives a single choice in the second list and 2 allows several, capped at five; with
         * any other value, taps on the second list change nothing.
         */
        private int CertificateType;
        private CreateShopMainTypeAdapter adapter1;
        private CreateShopMainTypeAdapter adapter2;
        /**
         * Kept so the dismiss listener can unsubscribe from a request that has not finished.
         */
        private Subscription mainCategoryData;
        public SVProgressHUD loading;

        private RecyclerView recyclerView1;
        private RecyclerView recyclerView2;

        private ImageView imgFanhui;
        private TextView tvFinish;

        private onSelectMainType listener;
        /**
         * Parent chosen in the first list, set by the finish handler before it builds the result.
         */
        private CategoryByShopTypeBean bean;

        public Builder setListener(onSelectMainType listener) {
            this.listener = listener;
            return this;
        }

        public Builder(Context context, int type, int CertificateType) {
            this.context = context;
            this.type = type;
            this.CertificateType = CertificateType;
            // The spinner is created here and shown while create() runs the query.
            this.loading = new SVProgressHUD(context);
            loading.setLoadingListener(new SVProgressHUD.LoadingListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {

                }
            });
        }

        public CreateShopMainTypeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CreateShopMainTypeDialog dialog = new CreateShopMainTypeDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.pop_create_shop_main_type, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            recyclerView1 = layout.findViewById(R.id.recyclerView1);
            recyclerView2 = layout.findViewById(R.id.recyclerView2);
            imgFanhui = layout.findViewById(R.id.img_fanhui);
            tvFinish = layout.findViewById(R.id.tv_finish);

            // For type 1 the list is flat, so the parent column is hidden and only recyclerView2
            // is used.
            if (type == 1) {
                recyclerView1.setVisibility(View.GONE);
            }
            recyclerView1.setLayoutManager(new LinearLayoutManager(context));
            recyclerView2.setLayoutManager(new LinearLayoutManager(context));
            adapter1 = new CreateShopMainTypeAdapter(1);
            adapter2 = new CreateShopMainTypeAdapter(0);
            recyclerView1.setAdapter(adapter1);
            recyclerView2.setAdapter(adapter2);

            loading.showWithStatus("加载中");
            // The query is keyed by type as a string; onCompleted and onError both hide the
            // spinner, and a null or empty result leaves both lists empty.
            mainCategoryData = App.getmApi().queryCategoryByShopType(new Subscriber<List<CategoryByShopTypeBean>>() {
                @Override
                public void onCompleted() {
                    loading.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    loading.dismiss();
                    ToastUtil.toastLongMessage("加载失败，请稍后重试");
                }

                @Override
                public void onNext(List<CategoryByShopTypeBean> listHttpResult) {
                    if (listHttpResult == null || listHttpResult.isEmpty()) {
                        return;
                    }
                    if (type == 1) {
                        adapter2.setNewData(listHttpResult);
                    } else if (type == 2) {
                        adapter1.setNewData(listHttpResult);
                        // Marking the first parent selected and loading its children gives a
                        // default column, and it lets the finish handler find a parent in
                        // adapter1.
                        listHttpResult.get(0).setSelect(true);
                        adapter2.setNewData(listHttpResult.get(0).getChildren());
                    }
                }
            }, type + "");
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Only a request that is still subscribed is cancelled, and the spinner is
                    // hidden along with it.
                    if (mainCategoryData != null && !mainCategoryData.isUnsubscribed()) {
                        mainCategoryData.unsubscribe();
                        loading.dismiss();
                    }
                }
            });

            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Parent tap: swap the second list to the tapped parent's children and leave
                    // exactly one parent flagged.
                    List<CategoryByShopTypeBean> data = adapter1.getData();
                    CategoryByShopTypeBean categoryByShopTypeBean = data.get(position);
                    adapter2.setNewData(categoryByShopTypeBean.getChildren());
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            categoryByShopTypeBean.setSelect(true);
                        } else {
                            data.get(i).setSelect(false);
                        }
                    }
                    adapter1.notifyDataSetChanged();
                }
            });
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<CategoryByShopTypeBean> data = adapter2.getData();
                    CategoryByShopTypeBean categoryByShopTypeBean = data.get(position);
                    // Mode 1 works as a radio group that can be cleared: tapping the selected item
                    // unselects it, and tapping another item moves the selection there.
                    if (CertificateType == 1) {
                        for (int i = 0; i < data.size(); i++) {
                            if (i == position) {
                                categoryByShopTypeBean.setSelect(!categoryByShopTypeBean.isSelect());
                            } else {
                                data.get(i).setSelect(false);
                            }
                        }
                        adapter2.notifyDataSetChanged();
                    } else if (CertificateType == 2) {
                        // number starts at 1, so it ends as the selected count plus one; with 4
                        // selected it is 5 and the tap is allowed, with 5 selected it is 6 and a
                        // new selection is refused; unselecting always goes through.
                        int number = 1;
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isSelect()) {
                                number++;
                            }
                        }
                        if (categoryByShopTypeBean.isSelect() || number <= 5) {
                            categoryByShopTypeBean.setSelect(!categoryByShopTypeBean.isSelect());
                            adapter2.notifyDataSetChanged();
                        } else {
                            ToastUtil.toastLongMessage("主营类目过多，请重新选择");
                        }
                    }
                }
            });
            imgFanhui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder title = new StringBuilder();
                    // If several parents are flagged, the last one wins; for type 1 adapter1 stays
                    // empty and bean is not set here.
                    List<CategoryByShopTypeBean> data1 = adapter1.getData();
                    for (int i = 0; i < data1.size(); i++) {
                        if (data1.get(i).isSelect()) {
                            bean = data1.get(i);
                        }
                    }
                    // Only the children currently in adapter2 are read, so choices made under
                    // another parent before switching are not included.
                    List<CategoryByShopTypeBean> data = adapter2.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isSelect()) {
                            if (type == 1) {
                                if (CertificateType == 1) {
                                    // Mode 1 leaves at most one child flagged, so no separator is
                                    // appended.
                                    stringBuilder.append(data.get(i).getKey());
                                    title.append(data.get(i).getTitle());
                                } else if (CertificateType == 2) {
                                    stringBuilder.append(data.get(i).getKey()).append(";");
                                    title.append(data.get(i).getTitle()).append(",");
                                }
                            } else if (type == 2) {
                                if (CertificateType == 1) {
                                    // Example for type 2, mode 1: parent key A, title Food and
                                    // child key B, title Tea give keys "A,B" and titles
                                    // "Food/Tea".
                                    stringBuilder.append(bean.getKey()).append(",").append(data.get(i).getKey());
                                    title.append(bean.getTitle()).append("/").append(data.get(i).getTitle());
                                } else if (CertificateType == 2) {
                                    stringBuilder.append(data.get(i).getKey()).append(";");
                                    title.append(bean.getTitle()).append("/").append(data.get(i).getTitle()).append(",");
                                }
                            }
                        }
                    }
                    // The keys alone decide whether anything was chosen; on an empty choice the
                    // dialog stays open.
                    if (StringUtils.isEmpty(stringBuilder.toString())) {
                        ToastUtil.toastLongMessage("请选择主营类型");
                        return;
                    }
                    if (type == 2) {
                        if (CertificateType == 2) {
                            // In type 2, mode 2 the parent key is prefixed once, e.g. children B
                            // and C under A give "A,B;C;" with titles "Food/Tea,Food/Coffee,".
                            stringBuilder = new StringBuilder(bean.getKey() + "," + stringBuilder.toString());
                        }
                    }
                    if (listener != null) {
                        // The result is the keys, a hyphen, then the titles, e.g. "A,B-Food/Tea".
                        listener.onSelectMainType(stringBuilder.toString() + "-" + title.toString());
                    }
                    dialog.dismiss();
                }
            });

            Window window = dialog.getWindow();
            // The cast requires context to be an Activity; the window is pinned to the bottom and
            // stretched to the display width.
            WindowManager windowManager = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            layoutParams.width = windowManager.getDefaultDisplay().getWidth();
            window.setAttributes(layoutParams);
            return dialog;
        }

        public interface onSelectMainType {
            void onSelectMainType(String data);
        }
    }
}
