package com.dd2007.app.shengyijing.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.ui.activity.im.AutoReplyActivity;
import com.dd2007.app.shengyijing.ui.activity.im.ChatActivity;
import com.dd2007.app.shengyijing.ui.activity.im.FastReplyActivity;
import com.dd2007.app.shengyijing.ui.activity.im.ImMessageActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 主页的消息页签：四类系统通知（重要、订单、店铺、系统）各带未读数，点开进入对应的通知列表；
 * 快捷回复和自动回复的入口；下面是与买家的聊天会话，点一个会话进入聊天。
 */
public class MsgFragment extends BaseFragment {

    /** 通知的消息类型，与 ImMessageActivity 的页签顺序一致：重要、订单、店铺、系统 */
    private static final String[] MESSAGE_TYPES = {"4", "7", "5", "6"};

    @BindView(R.id.tv_important_num)
    TextView tvImportantNum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_system_num)
    TextView tvSystemNum;
    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;

    /** 离开过本页（onPause）后回来时重新查询未读数 */
    private boolean paused = false;
    /** 主页切到别的页签时本页被隐藏 */
    private boolean tabHidden = false;

    @Override
    public int initContentView() {
        return R.layout.fragment_msg;
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public void initUI(View view) {
        conversationLayout.initDefault();
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, ConversationInfo conversationInfo) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
                chatInfo.setId(conversationInfo.getId());
                chatInfo.setChatName(conversationInfo.getTitle());
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        queryNotReadCounts();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tabHidden = hidden;
        if (!hidden && tvImportantNum != null) {
            queryNotReadCounts();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused && !tabHidden && tvImportantNum != null) {
            paused = false;
            queryNotReadCounts();
        }
    }

    @OnClick({R.id.ll_important_notice, R.id.ll_order_notice, R.id.ll_shop_notice, R.id.ll_system_notice,
            R.id.ll_fast_reply, R.id.ll_auto_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_important_notice:
                openNotices("0");
                break;
            case R.id.ll_order_notice:
                openNotices("1");
                break;
            case R.id.ll_shop_notice:
                openNotices("2");
                break;
            case R.id.ll_system_notice:
                openNotices("3");
                break;
            case R.id.ll_fast_reply:
                startActivity(FastReplyActivity.class);
                break;
            case R.id.ll_auto_reply:
                startActivity(AutoReplyActivity.class);
                break;
            default:
                break;
        }
    }

    /** 打开通知列表，tab 是它的页签序号 */
    private void openNotices(String tab) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", tab);
        startActivity(ImMessageActivity.class, bundle);
    }

    private void queryNotReadCounts() {
        for (int i = 0; i < MESSAGE_TYPES.length; i++) {
            queryMessageNotRead(MESSAGE_TYPES[i], countView(i));
        }
    }

    private TextView countView(int index) {
        switch (index) {
            case 0:
                return tvImportantNum;
            case 1:
                return tvOrderNum;
            case 2:
                return tvShopNum;
            default:
                return tvSystemNum;
        }
    }

    /**
     * 某类通知的未读数：大于 0 时显示数字，否则隐藏。
     */
    private void queryMessageNotRead(String messageType, TextView countView) {
        Map<String, Object> map = new HashMap<>();
        map.put("messageType", messageType);
        addSubscription(App.getmApi().queryMessageNotRead(new HttpSubscriber<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                if (result == null || !result.state || tvImportantNum == null) {
                    return;
                }
                int count = toCount(result.data);
                if (count > 0) {
                    countView.setText(String.valueOf(count));
                    countView.setVisibility(View.VISIBLE);
                } else {
                    countView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinished() {
            }
        }, map));
    }

    /** 未读数在 JSON 里是数字，Gson 给出 Double；也接受数字字符串 */
    private int toCount(Object data) {
        if (data instanceof Number) {
            return ((Number) data).intValue();
        }
        if (data != null) {
            try {
                return (int) Double.parseDouble(data.toString());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
