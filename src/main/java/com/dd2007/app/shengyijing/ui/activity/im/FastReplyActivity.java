/*
 * Shows the shop's quick-reply phrases stored through DbUtil in a swipeable list, with the four
 * default replies pinned on top and the rest newest first. A popup opened from the title bar's
 * right text adds a reply. A right-swipe delete button removes any reply whose id is not 0 to 3.
 * After each save or delete attempt the adapter is reloaded from list(), so the screen mirrors the
 * database instead of patching rows in place.
 */
package com.dd2007.app.shengyijing.ui.activity.im;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.FastReplyAdapter;
import com.dd2007.app.shengyijing.bean.FastReplyBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.utils.greenDao.DbUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description: 快捷回复
 */
public class FastReplyActivity extends BaseActivity {

    /**
     * Filled by the view binding; the list supports long-press drag and a right swipe menu.
     */
    @BindView(R.id.fast_reply_recycleview)
    SwipeMenuRecyclerView recyclerView;

    private FastReplyAdapter adapter;

    //增加分割线
    private DefaultItemDecoration defaultItemDecoration;
    private RecyclerView.ItemDecoration itemDecorationAt;

    /**
     * Set in initData; the save and delete handlers and list() all read it, so none of them may
     * run before initData.
     */
    private DbUtil dbUtil;

    @Override
    protected int initContentView() {
        return R.layout.activity_fast_reply;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("快捷回复");
        setTvRight("新增");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.text_gray_e3)));

        defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.text_gray_e3));
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(defaultItemDecoration);
        // Keeps the decoration at index 0, the divider added first, since the conditional add only
        // runs when none is attached.
        itemDecorationAt = recyclerView.getItemDecorationAt(0);

        recyclerView.setLongPressDragEnabled(true);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);

        // The adapter starts empty here; initData fills it once dbUtil exists, so initData relies
        // on this having run.
        adapter = new FastReplyAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        dbUtil = DbUtil.getDbUtil();
        adapter.setNewData(list());
    }

    //创建新的快捷回复
    public void pop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_new_fast_reply, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets taps outside the popup
        // dismiss it, which fires the listener that restores the window alpha.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        final Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dims the whole activity to half opacity while the popup is shown; the dismiss listener
        // sets it back to 1.
        lp.alpha = 0.5f;
        window.setAttributes(lp);

        // Focusable so the EditText inside the popup can take keyboard input.
        popupWindow.setFocusable(true);
        //设置显示位置
        popupWindow.showAtLocation(tvRight, Gravity.CENTER, 0, 0);
        //设置消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1f;
                window.setAttributes(lp);
            }
        });

        ImageView imgClose = view.findViewById(R.id.img_pop_fast_reply);
        EditText edContent = view.findViewById(R.id.ed_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSave = view.findViewById(R.id.tv_save);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存
                List<FastReplyBean> list = dbUtil.query();
                // query() is in id order: the next id follows the last one (the count would reuse a deleted reply's id)
                long uiId = list.isEmpty() ? 0 : list.get(list.size() - 1).getId() + 1;
                String name = edContent.getText().toString();
                // Empty content shows a toast and returns without dismissing, so the user can keep
                // typing.
                if (StringUtil.empty(name)) {
                    T.showShort("请输入快捷回复内容");
                    return;
                }
                // Example: stored ids 0,1,2,3,5 give the new reply id 6; an empty table gives id
                // 0.
                FastReplyBean bean = new FastReplyBean();
                bean.setId(uiId + 0L);
                bean.setName(name);

                // insert reports failure as -1; either way the list is reloaded and the popup
                // closed.
                if (dbUtil.insert(bean) != -1) {
                    T.showShort("新增成功");
                } else {
                    T.showShort("新增失败");
                }
                adapter.setNewData(list());

                popupWindow.dismiss();
            }
        });
    }

    /**
     * 将默认的放前面
     */
    public List<FastReplyBean> list() {
        // Needs at least four stored rows, the defaults, or the get calls throw
        // IndexOutOfBoundsException.
        List<FastReplyBean> list = new ArrayList<>();
        List<FastReplyBean> lists = dbUtil.query();
        list.add(lists.get(0));
        list.add(lists.get(1));
        list.add(lists.get(2));
        list.add(lists.get(3));
        // Reversing moves the original first four to the end, so the four removals drop exactly
        // the rows already pinned and leave the rest newest first. Example: ids 0,1,2,3,4,5 become
        // 5,4,3,2,1,0, are trimmed to 5,4, and the result is 0,1,2,3,5,4.
        Collections.reverse(lists);
        lists.remove(lists.size() -1);
        lists.remove(lists.size() -1);
        lists.remove(lists.size() -1);
        lists.remove(lists.size() -1);
        list.addAll(lists);
        return list;
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
            // The 70dp dimension is converted to pixels and passed to setWeight.
            int weight = getResources().getDimensionPixelSize(R.dimen.dimens_70dp);

            // Every row gets this one item on its right menu.
            SwipeMenuItem deleteItem = new SwipeMenuItem(App.context).setBackground(R.drawable.select_naming_adv)
                    .setTextColor(Color.WHITE)
                    .setBackgroundColorResource(R.color.red_ffe41818)
                    .setText("    删除    ")
                    .setWeight(weight)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    //菜单监听
    private SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 先关闭菜单。
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // 条目在适配器中的位置。
            int menuPosition = menuBridge.getAdapterPosition();
            // 菜单的索引，对应SwipeMenu.addMenuItem的顺序。
            int menuIndex = menuBridge.getPosition();
            // Index 0 is the delete item, the only one the creator adds.
            if (menuIndex == 0) {
                // menuPosition indexes the adapter's current data, which list() ordered, not the
                // raw query order.
                FastReplyBean orderBean = adapter.getData().get(menuPosition);
                // Ids 0 to 3 are the defaults that list() pins on top, so deleting them is
                // refused.
                if (orderBean.getId() == 0 || orderBean.getId() == 1 || orderBean.getId() == 2 || orderBean.getId() == 3) {
                    T.showShort("默认回复，不能删除");
                } else {
                    if (dbUtil.delete(orderBean)) {
                        T.showShort("删除成功");
                    } else {
                        T.showShort("删除失败");
                    }
                }
                // Reloads even when deletion was refused or failed, resetting the adapter from the
                // database.
                adapter.setNewData(list());
            }
        }
    };
}
