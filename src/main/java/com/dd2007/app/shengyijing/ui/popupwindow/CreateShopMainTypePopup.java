/*
 * Shows a popup for picking a shop's main business categories, then hands the picked keys and
 * titles to a listener as one string. init fetches the categories for the shop type through the
 * app's API and fills two lists. With type 1 there is one list. With type 2 there is a parent
 * list, and tapping a parent shows its children in the second list. Selection is kept in each
 * bean's select flag and is shared by the item click handlers and the finish handler. The finish
 * handler reads those flags back to build the result. Closing the popup cancels a request that is
 * still loading.
 */
package com.dd2007.app.shengyijing.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CreateShopMainTypeAdapter;
import com.dd2007.app.shengyijing.bean.CategoryByShopTypeBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class CreateShopMainTypePopup extends BasePopupWindow {
    private ImageView imgFanhui;
    private RecyclerView recyclerView1;
    private RecyclerView recyclerView2;
    private TextView tvFinish;
    private int type;//1: single list, 2: parent list plus child list
    private CreateShopMainTypeAdapter adapter1;
    private CreateShopMainTypeAdapter adapter2;

    /**
     * Subscription for the category request; the dismiss wrapper reads it to cancel a load that
     * has not finished.
     */
    private Subscription mainCategoryData;

    /**
     * type and CertificateType are assigned before init because init reads both of them when it
     * sets up the lists and the request.
     */
    public CreateShopMainTypePopup(Context context, int type, int CertificateType) {
        super(context);
        this.type = type;
        this.CertificateType = CertificateType;
        init(R.layout.pop_create_shop_main_type);
    }

    private int CertificateType;//1: single choice, 2: multiple choice
    private CategoryByShopTypeBean bean;

    @OnClick(R.id.img_fanhui)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Receives the "ids-names" result when finish succeeds; it may stay null, and then the popup
     * still closes.
     */
    private onSelectMainType listener;

    public void setListener(onSelectMainType listener) {
        this.listener = listener;
    }

    @Override
    public void init(int layoutId) {
        super.init(layoutId);
        recyclerView1 = (RecyclerView) mMenuView.findViewById(R.id.recyclerView1);
        recyclerView2 = (RecyclerView) mMenuView.findViewById(R.id.recyclerView2);
        imgFanhui = (ImageView) mMenuView.findViewById(R.id.img_fanhui);
        tvFinish = (TextView) mMenuView.findViewById(R.id.tv_finish);
        // In single-list mode the parent list is hidden, so adapter1 stays empty and only adapter2
        // holds the categories.
        if (type == 1) {
            recyclerView1.setVisibility(View.GONE);
        }
        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        // The parent list's adapter is built with 1 and the child list's with 0.
        adapter1 = new CreateShopMainTypeAdapter(1);
        adapter2 = new CreateShopMainTypeAdapter(0);
        recyclerView1.setAdapter(adapter1);
        recyclerView2.setAdapter(adapter2);
        // The loading indicator stays up until onCompleted or onError hides it, or until the
        // dismiss wrapper hides it when it cancels the request.
        loading.showWithStatus("加载中");
        // The shop type goes to the query as a string, "1" or "2". An empty or null result leaves
        // both lists as they were.
        mainCategoryData = App.getmApi().queryCategoryByShopType(new Subscriber<List<CategoryByShopTypeBean>>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(List<CategoryByShopTypeBean> list) {
                if (list != null && !list.isEmpty()) {
                    if (type == 1) {
                        adapter2.setNewData(list);
                    } else if (type == 2) {
                        adapter1.setNewData(list);
                        // In type 2 the first parent is preselected and its children are shown, so
                        // the finish handler always has a parent to read.
                        list.get(0).setSelect(true);
                        adapter2.setNewData(list.get(0).getChildren());
                    }
                }
            }
        }, type + "");

        // Tapping a parent replaces the child list with that parent's children and leaves only
        // that parent selected. Selections already made under other parents stay in their beans
        // but are not read at finish, because finish only reads the children now shown.
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                List<CategoryByShopTypeBean> datas = adapter1.getData();
                CategoryByShopTypeBean item = datas.get(i);
                adapter2.setNewData(item.getChildren());
                for (int j = 0; j < datas.size(); j++) {
                    if (j == i) {
                        item.setSelect(true);
                    } else {
                        datas.get(j).setSelect(false);
                    }
                }
                adapter1.notifyDataSetChanged();
            }
        });
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                List<CategoryByShopTypeBean> datas = adapter2.getData();
                CategoryByShopTypeBean item = datas.get(i);
                // With single choice, a tap toggles the tapped item and clears all the others, so
                // at most one is selected and tapping it again leaves none.
                if (CertificateType == 1) {
                    for (int j = 0; j < datas.size(); j++) {
                        if (j == i) {
                            item.setSelect(!item.isSelect());
                        } else {
                            datas.get(j).setSelect(false);
                        }
                    }
                    adapter2.notifyDataSetChanged();
                } else if (CertificateType == 2) {
                    // size starts at 1 and adds one for each item already selected, so it equals
                    // the selection count after one more pick. With 5 selected it is 6 and a new
                    // pick is refused; with 4 it is 5 and the pick is allowed, which caps
                    // selection at 5. Deselecting is always allowed.
                    int size = 1;
                    for (int j = 0; j < datas.size(); j++) {
                        if (datas.get(j).isSelect())
                            size++;
                    }
                    if (!item.isSelect() && size > 5) {
                        ToastUtil.toastLongMessage("主营类目过多，请重新选择");
                    } else {
                        item.setSelect(!item.isSelect());
                        adapter2.notifyDataSetChanged();
                    }
                }
            }
        });
        imgFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StringBuilder ids = new StringBuilder();
                StringBuilder names = new StringBuilder();
                // The last selected parent becomes bean. In type 1 adapter1 has no data, so bean
                // is not set there and only the type 2 branches use it.
                List<CategoryByShopTypeBean> datas = adapter1.getData();
                for (int j = 0; j < datas.size(); j++) {
                    if (datas.get(j).isSelect()) {
                        bean = datas.get(j);
                    }
                }
                List<CategoryByShopTypeBean> datas2 = adapter2.getData();
                for (int j = 0; j < datas2.size(); j++) {
                    if (datas2.get(j).isSelect()) {
                        // Example for type 1 with single choice: key k1 and title A give ids "k1"
                        // and names "A". With multiple choice, k1/A and k2/B give "k1;k2;" and
                        // "A,B,", each keeping its trailing separator.
                        if (type == 1) {
                            if (CertificateType == 1) {
                                ids.append(datas2.get(j).getKey());
                                names.append(datas2.get(j).getTitle());
                            } else if (CertificateType == 2) {
                                ids.append(datas2.get(j).getKey());
                                ids.append(";");
                                names.append(datas2.get(j).getTitle());
                                names.append(",");
                            }
                        } else if (type == 2) {
                            // Example for type 2 with single choice: parent P titled Food with
                            // child k1 titled A gives ids "P,k1" and names "Food/A". With multiple
                            // choice, the child keys gather as "k1;k2;" and the names as
                            // "Food/A,Food/B,".
                            if (CertificateType == 1) {
                                ids.append(bean.getKey());
                                ids.append(",");
                                ids.append(datas2.get(j).getKey());
                                names.append(bean.getTitle());
                                names.append("/");
                                names.append(datas2.get(j).getTitle());
                            } else if (CertificateType == 2) {
                                ids.append(datas2.get(j).getKey());
                                ids.append(";");
                                names.append(bean.getTitle());
                                names.append("/");
                                names.append(datas2.get(j).getTitle());
                                names.append(",");
                            }
                        }
                    }
                }
                // An empty ids string means no child is selected, so a toast asks for a choice and
                // the popup stays open.
                if (StringUtils.isEmpty(ids.toString())) {
                    ToastUtil.toastLongMessage("请选择主营类型");
                } else {
                    // For type 2 with multiple choice the parent key is put in front only once,
                    // giving for example "P,k1;k2;". The listener then gets
                    // "P,k1;k2;-Food/A,Food/B,".
                    if (type == 2 && CertificateType == 2) {
                        ids = new StringBuilder(bean.getKey() + "," + ids.toString());
                    }
                    if (listener != null) {
                        listener.onSelectMainType(ids.toString() + "-" + names.toString());
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    public void setOnDismissListener(final PopupWindow.OnDismissListener onDismissListener) {
        // Closing the popup cancels a category request still loading, with its loading indicator.
        // mainCategoryData is always set in init before this can run.
        super.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!mainCategoryData.isUnsubscribed()) {
                    mainCategoryData.unsubscribe();
                    loading.dismiss();
                }
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * Callback that takes the combined result, with ids and names joined by "-".
     */
    public interface onSelectMainType {
        void onSelectMainType(String mainCategory);
    }
}
