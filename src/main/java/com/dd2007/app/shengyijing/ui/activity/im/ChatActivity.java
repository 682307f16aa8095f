/*
 * Runs a one-to-one chat screen on the Tencent IM UI kit, adding four extra input actions that
 * send product, location, coupon and quick-reply messages, and drawing received custom messages by
 * their JSON type. initUiAndListener sets everything up from the "chatInfo" intent extra and
 * starts two asynchronous profile lookups that fill nickName and cusAccount; later sends read
 * those fields, so they stay null until the lookups answer. Product and location picks come back
 * through onActivityResult, the location one only after its map snapshot is uploaded, while coupon
 * and quick-reply picks arrive through the dialog callbacks. Sending a coupon also chains two
 * server calls that issue it to the peer's user id.
 */
package com.dd2007.app.shengyijing.ui.activity.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.ImAutoReplysAdapter;
import com.dd2007.app.shengyijing.bean.CouponItemBean;
import com.dd2007.app.shengyijing.bean.CustomMessageData;
import com.dd2007.app.shengyijing.bean.FastReplyBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.ImAccountResponse;
import com.dd2007.app.shengyijing.bean.OSSUpLoadBean;
import com.dd2007.app.shengyijing.bean.WaresListBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.market.CouponManageActivity;
import com.dd2007.app.shengyijing.ui.activity.store.ChooseAddressActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderInfoActivity;
import com.dd2007.app.shengyijing.ui.dialog.ImSelectCouponDialog;
import com.dd2007.app.shengyijing.ui.dialog.ImSelectFastReplyDialog;
import com.dd2007.app.shengyijing.ui.dialog.MapSelectDialog;
import com.dd2007.app.shengyijing.utils.AppUtils;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Implements both dialog callbacks itself, so the coupon and fast-reply dialogs opened from the
 * input panel call onSelectCoupon and onSelectFastReplyBean on this activity.
 */
public class ChatActivity extends BaseActivity implements ImSelectCouponDialog.OnSelectCoupon, ImSelectFastReplyDialog.OnSelectFastReplyBean {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the two returns apart only
     * by these values, so they must stay distinct.
     */
    private static final int COMMODITY_CODE = 1004;
    private static final int STORE_ADDRESS_CODE = 1005;
    private TitleBarLayout mTitleBar;
    private MessageLayout messageLayout;
    private ChatInfo mChatInfo; // 聊天对象

    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;
    private String userAccount;
    /**
     * Own nickname from getSelfProfile; it is null until that callback runs, and while null, quick
     * replies are sent without placeholder replacement.
     */
    private String nickName;
    /**
     * IM identifier of the peer, set only by the getUsersProfile callback; the coupon flow sends
     * it as imAccount.
     */
    private String cusAccount;
    /**
     * Last address picked on the map screen, kept in a field because the upload callback in
     * OssUpLoadDir reads it when the upload returns, not when it starts.
     */
    ReverseGeoCodeResult mapResult;

    @Override
    protected int initContentView() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initUiAndListener() {
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The starting intent must carry a ChatInfo under "chatInfo"; without it the next line
        // throws a NullPointerException.
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        setTitle(mChatInfo.getChatName());
        // initDefault builds the kit's default views before setChatInfo points them at this
        // conversation.
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar = mChatLayout.getTitleBar();
        // The kit's own title bar is hidden; the activity title set above, later replaced by the
        // peer's nickname, is shown instead.
        mTitleBar.setVisibility(View.GONE);
        /**
         * 以下代码为开发者如何自定义校招，头像点击事件，长按消息事件等，若使用默认可不必填写.
         */
        InputLayout inputLayout = mChatLayout.getInputLayout();
        // File sending and video recording are removed from the panel; the four custom actions
        // below are appended in this order: commodity, map, coupon, fast reply.
        inputLayout.disableSendFileAction(true);
        inputLayout.disableVideoRecordAction(true);
        mChatLayout.getMessageLayout();
        InputMoreActionUnit action2 = new InputMoreActionUnit();
        action2.setIconResId(R.mipmap.default_commodity_icon);
        action2.setTitleId(R.string.commodity);
        action2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(ChatActivity.this, ImSelectItemActivity.class);
                // The chosen items come back in onActivityResult under COMMODITY_CODE as the
                // "itemBeans" extra.
                startActivityForResult(intent2, COMMODITY_CODE);
            }
        });
        inputLayout.addAction(action2);

        InputMoreActionUnit action3 = new InputMoreActionUnit();
        action3.setIconResId(R.mipmap.default_map_icon);
        action3.setTitleId(R.string.map);
        action3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(ChatActivity.this, ChooseAddressActivity.class);
                // The answer is read in onActivityResult under STORE_ADDRESS_CODE as a "data"
                // geocode result plus a "filePath" image path.
                intent3.putExtra("isSnapshot", "yes");
                startActivityForResult(intent3, STORE_ADDRESS_CODE);
            }
        });
        inputLayout.addAction(action3);

        InputMoreActionUnit action4 = new InputMoreActionUnit();
        action4.setIconResId(R.mipmap.default_coupon_icon);
        action4.setTitleId(R.string.coupon);
        action4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reports the picked coupon to onSelectCoupon, because this activity is
                // registered as its listener.
                new ImSelectCouponDialog.Builder(ChatActivity.this)
                        .setOnSelectCoupon(ChatActivity.this)
                        .create().show();
            }
        });
        inputLayout.addAction(action4);

        InputMoreActionUnit action5 = new InputMoreActionUnit();
        action5.setIconResId(R.mipmap.default_fastreply_icon);
        action5.setTitleId(R.string.fast_reply);
        action5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ImSelectFastReplyDialog.Builder(ChatActivity.this)
                        .setOnSelectFastReply(ChatActivity.this)
                        .create().show();
            }
        });
        inputLayout.addAction(action5);

        // Messages with custom elements are drawn by CustomMessageDraw instead of the kit's
        // default view.
        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());
        // 消息菜单
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, final MessageInfo messageInfo) {
                //因为adapter中第一条为加载条目，位置需减1
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                ChatInfo nowChatInfo = new ChatInfo();
            }
        });

        // Loads this account's own profile asynchronously; errors are ignored, which leaves
        // userAccount and nickName null.
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMUserProfile result) {
                userAccount = result.getIdentifier();
                LogUtils.i("im----Self: " + result.toString());
                nickName = result.getNickName();
            }
        });
        // Looks up only the peer named in the ChatInfo; its profile supplies cusAccount and
        // replaces the title with the peer's nickname.
        List<String> gwsIds = new ArrayList<>();
        gwsIds.add(mChatInfo.getId());
        TIMFriendshipManager.getInstance().getUsersProfile(gwsIds, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> result) {
                // Each returned profile overwrites cusAccount and the title, so the last one wins;
                // with one requested id that is the peer, and an empty result leaves both
                // unchanged.
                for (TIMUserProfile pro : result) {
                    cusAccount = pro.getIdentifier();
                    LogUtils.i("im----Users: " + result.toString());
                    setTitle(pro.getNickName());
                }

            }
        });

    }

    /**
     * Draws custom messages: the first element's bytes are parsed as CustomMessageData JSON, and
     * messgeType picks one of five layouts, 1 to 5; any other type adds no view.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            // Only element 0 is read, so the payload must be the message's first element.
            TIMCustomElem element = (TIMCustomElem) messageInfo.getTIMMessage().getElement(0);
            try {
                LogUtils.i("im-----", (new String(element.getData())));
                // new String(bytes) decodes with the platform default charset; a malformed payload
                // throws here and lands in the catch, leaving the bubble without a content view.
                final CustomMessageData customMessageData = new Gson().fromJson(new String(element.getData()), CustomMessageData.class);
                if (customMessageData.messgeType == 1) {//商品消息
                    View customView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.im_custom_message_layout_commodity, null, false);
                    // The inflated view is attached to the bubble first and then filled in; every
                    // branch follows this same order.
                    parent.addMessageContentView(customView);
                    TextView itemName = customView.findViewById(R.id.tv_itemName);
                    itemName.setText(customMessageData.itemName);
                    TextView price = customView.findViewById(R.id.tv_price);
                    // Price is shown as the currency sign followed by the raw value, so a price of
                    // 12.5 shows as ¥12.5.
                    price.setText("¥" + customMessageData.price);
                    ImageView imagePath = customView.findViewById(R.id.iv_imagePath);
                    Glide.with(ChatActivity.this)
                            .load(customMessageData.imagePath)
                            .into(imagePath);
                    LinearLayout ll_item = customView.findViewById(R.id.ll_item);
                    ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the card opens the product page for this message's itemId.
                            Intent intent = new Intent(ChatActivity.this, ShopItemInfoActivity.class);
                            intent.putExtra("itemId", customMessageData.itemId);
                            startActivity(intent);
                        }
                    });

                } else if (customMessageData.messgeType == 2) {//地址消息

                    View customView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.im_custom_message_layout_address, null, false);
                    parent.addMessageContentView(customView);
                    LinearLayout ll_item = customView.findViewById(R.id.ll_item);
                    TextView tv_title = customView.findViewById(R.id.tv_title);
                    tv_title.setText(customMessageData.title);
                    ImageView imagePath = customView.findViewById(R.id.iv_imagePath);
                    Glide.with(ChatActivity.this)
                            .load(customMessageData.imagePath)
                            .into(imagePath);
                    ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no map app saved, a dialog asks which one to use and passes its
                            // isSave choice on; otherwise the saved map package opens the location
                            // directly, with isSave false.
                            if (TextUtils.isEmpty(SharePreferenceUtil.getSelectMap())) {
                                new MapSelectDialog.Builder(ChatActivity.this)
                                        .setmListener(new MapSelectDialog.OnSelectMapClickListener() {
                                            @Override
                                            public void selectMap(boolean isSave, String mapPackage) {
                                                AppUtils.appGoMap(ChatActivity.this
                                                        , customMessageData.latitude, customMessageData.longitude
                                                        , customMessageData.title
                                                        , mapPackage, isSave);
                                            }
                                        }).create().show();
                            } else {
                                AppUtils.appGoMap(ChatActivity.this
                                        , customMessageData.latitude, customMessageData.longitude
                                        , customMessageData.title
                                        , SharePreferenceUtil.getSelectMap(), false);
                            }
                        }
                    });

                } else if (customMessageData.messgeType == 3) {//优惠券消息
                    View customView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.im_custom_message_layout_coupon, null, false);
                    parent.addMessageContentView(customView);
                    TextView tv_preferentialAmount = customView.findViewById(R.id.tv_preferentialAmount);
                    TextView tv_preferentialContent = customView.findViewById(R.id.tv_preferentialContent);
                    TextView tv_preferentialType = customView.findViewById(R.id.tv_preferentialType);
                    TextView tv_time = customView.findViewById(R.id.tv_time);

                    tv_preferentialAmount.setText(customMessageData.preferentialAmount);
                    tv_preferentialContent.setText(customMessageData.preferentialContent);
                    // preferentialType 1, 2 and 3 each pick a fixed label; any other value leaves
                    // the layout's default text.
                    if (customMessageData.preferentialType == 1) {
                        tv_preferentialType.setText("店铺优惠券");
                    } else if (customMessageData.preferentialType == 2) {
                        tv_preferentialType.setText("商品优惠券");
                    } else if (customMessageData.preferentialType == 3) {
                        tv_preferentialType.setText("平台优惠券");
                    }
                    // couponEffective 1 shows the range from startDate to endDate; 2 shows a
                    // validity counted from claiming, so ceDateNum 7 gives a seven-day text; other
                    // values leave the default text.
                    if (customMessageData.couponEffective == 1) {
                        tv_time.setText(customMessageData.startDate + "至" + customMessageData.endDate);
                    } else if (customMessageData.couponEffective == 2) {
                        tv_time.setText("领取后" + customMessageData.ceDateNum + "天有效");
                    }
                    LinearLayout ll_item = customView.findViewById(R.id.ll_item);
                    ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping any coupon card opens the coupon management screen, not the
                            // specific coupon.
                            startActivity(CouponManageActivity.class);
                        }
                    });

                } else if (customMessageData.messgeType == 5) {//机器人消息
                    View customView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.im_custom_message_layout_robot, null, false);
                    parent.addMessageContentView(customView);
                    TextView tv_title = customView.findViewById(R.id.tv_title);
                    tv_title.setText(customMessageData.title);
                    RecyclerView mineRecyclerView = customView.findViewById(R.id.rv_autoReplys);
                    mineRecyclerView.setLayoutManager(new LinearLayoutManager(ChatActivity.this));
                    // A new adapter is created on every draw and filled with this message's
                    // autoReplys list.
                    ImAutoReplysAdapter mImAutoReplysAdapter = new ImAutoReplysAdapter();
                    mineRecyclerView.setAdapter(mImAutoReplysAdapter);
                    mImAutoReplysAdapter.setNewData(customMessageData.autoReplys);
                } else if (customMessageData.messgeType == 4) {//订单消息
                    View customView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.im_custom_message_layout_order, null, false);
                    parent.addMessageContentView(customView);
                    TextView tv_itemInfo = customView.findViewById(R.id.tv_itemInfo);
                    tv_itemInfo.setText(customMessageData.itemInfo);
                    TextView tv_recordPayPrice = customView.findViewById(R.id.tv_recordPayPrice);
                    tv_recordPayPrice.setText("订单金额：¥" + customMessageData.recordPayPrice);
                    TextView tv_orderNo = customView.findViewById(R.id.tv_orderNo);
                    tv_orderNo.setText("订单编号：" + customMessageData.orderNo);
                    TextView tv_createTime = customView.findViewById(R.id.tv_createTime);
                    tv_createTime.setText("订单时间：" + customMessageData.createTime);
                    TextView tv_orderState = customView.findViewById(R.id.tv_orderState);
                    // orderState 0 to 9 each map to a label; any other value keeps the empty
                    // string, so only the prefix is shown.
                    String orderState = "";
                    if (customMessageData.orderState == 0) {
                        orderState = "待付款";
                    } else if (customMessageData.orderState == 1) {
                        orderState = "待发货";
                    } else if (customMessageData.orderState == 2) {
                        orderState = "待服务";
                    } else if (customMessageData.orderState == 3) {
                        orderState = "已发货";
                    } else if (customMessageData.orderState == 4) {
                        orderState = "已完成";
                    } else if (customMessageData.orderState == 5) {
                        orderState = "已关闭";
                    } else if (customMessageData.orderState == 6) {
                        orderState = "售后、退款";
                    } else if (customMessageData.orderState == 7) {
                        orderState = "拼团中";
                    } else if (customMessageData.orderState == 8) {
                        orderState = "拼团成功";
                    } else if (customMessageData.orderState == 9) {
                        orderState = "拼团失败";
                    }
                    tv_orderState.setText("订单状态：" + orderState);
                    ImageView imagePath = customView.findViewById(R.id.iv_imagePath);
                    Glide.with(ChatActivity.this)
                            .load(customMessageData.imagePath)
                            .into(imagePath);
                    LinearLayout ll_item = customView.findViewById(R.id.ll_item);
                    ll_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", customMessageData.orderNo);
                            // Opens the order detail screen for this message's orderNo.
                            startActivity(OrderInfoActivity.class, bundle);
                        }
                    });

                }
            } catch (Exception e) {
                // Any parse or binding failure is only logged; the bubble keeps whatever views
                // were added before the failure.
                LogUtils.i("im-----", e.getMessage());
            }
        }
    }

    /**
     * Holds only the most recently selected coupon. queryUserInfoByImAccount captures it when the
     * coupon is chosen and restores it before saveUserCoupon reads it.
     */
    String couponId = "";

    /**
     * Sends the picked coupon as a type 3 custom message and then issues it to the peer. The
     * message goes out before the issuing calls and whatever their result; couponId is recorded
     * here because saveUserCoupon reads the field, not a parameter.
     */
    @Override
    public void onSelectCoupon(CouponItemBean couponItemBean) {
        CustomMessageData data = new CustomMessageData();
        data.messgeType = 3;
        data.preferentialAmount = couponItemBean.getPreferentialAmount();
        data.preferentialContent = couponItemBean.getPreferentialContent();
        data.preferentialType = couponItemBean.getPreferentialType();
        data.couponEffective = couponItemBean.getCouponEffective();
        data.ceDateNum = couponItemBean.getCeDateNum();
        data.startDate = couponItemBean.getStartDate();
        data.endDate = couponItemBean.getEndDate();
        data.couponId = couponItemBean.getId();
        couponId = couponItemBean.getId();
        MessageInfo info = MessageInfoUtil.buildCustomMessage(GsonUtils.getInstance().toJson(data), "[优惠券消息]");
        mChatLayout.sendMessage(info, false);
        queryUserInfoByImAccount();
    }

    /**
     * Resolves the peer's IM account to a user id and passes it to saveUserCoupon. A false state
     * or missing data ends the chain silently: no coupon is issued and no toast is shown.
     */
    private void queryUserInfoByImAccount() {
        final String selectedCouponId = couponId;
        Map<String, Object> map = new HashMap<>();
        // cusAccount comes from the profile lookup in initUiAndListener; if that lookup has not
        // answered yet, null is sent.
        map.put("imAccount", cusAccount);
        addSubscription(App.getmApi().queryUserInfoByImAccount(new HttpSubscriber<HttpResult<ImAccountResponse>>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onNext(HttpResult<ImAccountResponse> httpResult) {
                if (httpResult != null && httpResult.state && httpResult.data != null) {
                    couponId = selectedCouponId;
                    saveUserCoupon(httpResult.data.getUserId());
                }
            }
        }, map));
    }

    /**
     * Issues the coupon held in couponId to peopleId; callers must set couponId first, as
     * queryUserInfoByImAccount does just before calling.
     */
    private void saveUserCoupon(String peopleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        map.put("peopleId", peopleId);
        // A failed save is reported to the user; the coupon message stays sent whatever the
        // outcome.
        addSubscription(App.getmApi().saveUserCoupon(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("优惠券发放失败");
            }

            @Override
            public void onNext(HttpResult httpResult) {
                // A null result or a false state counts as failure, the same as a network error in
                // onError.
                if (httpResult == null || !httpResult.state) {
                    ToastUtils.showShort("优惠券发放失败");
                }
            }
        }, map));
    }

    @Override
    public void onSelectFastReplyBean(FastReplyBean fastReplyBean) {
        MessageInfo info = new MessageInfo();
        TIMMessage message = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        String description = fastReplyBean.getName();
        // Once getSelfProfile has loaded it, every occurrence of the placeholder "客服名称" is
        // replaced by this account's own nickname.
        if (nickName != null) {
            description = description.replace("客服名称", nickName);
        }
        textElem.setText(description);
        message.addElement(textElem);
        info.setExtra(description);
        // Message time is stored in seconds; integer division turns 1234567 ms into 1234.
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setElement(textElem);
        info.setSelf(true);
        info.setTIMMessage(message);
        // The sender is the currently logged-in IM user, not userAccount from the profile lookup.
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        info.setMsgType(0);
        mChatLayout.sendMessage(info, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        if (returnedIntent != null) {
            switch (requestCode) {
                case STORE_ADDRESS_CODE://地址回传
                    mapResult = returnedIntent.getParcelableExtra("data");
                    // The upload starts only when the geocode result exists and its address passes
                    // StringUtil.checkStr; otherwise the pick is dropped.
                    if (mapResult != null && StringUtil.checkStr(mapResult.getAddress())) {
                        String filePath = returnedIntent.getStringExtra("filePath");
                        OssUpLoadDir(filePath);
                    }
                    break;

                case COMMODITY_CODE://商品回传
                    // Each selected item becomes its own type 1 message in list order, so three
                    // items send three messages.
                    List<WaresListBean> itemBeans = (List<WaresListBean>) returnedIntent.getSerializableExtra("itemBeans");
                    for (int i = 0; i < itemBeans.size(); i++) {
                        WaresListBean item = itemBeans.get(i);
                        CustomMessageData data = new CustomMessageData();
                        data.messgeType = 1;
                        data.itemId = item.getItemId();
                        data.itemName = item.getItemName();
                        data.imagePath = item.getImagePath();
                        data.price = item.getPrice();
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(GsonUtils.getInstance().toJson(data), "[商品消息]");
                        mChatLayout.sendMessage(info, false);
                    }
                    break;

                default:
                    break;

            }
        }
    }

    // 上传地图截图后发送位置消息
    private void OssUpLoadDir(String filePath) {
        // The loading indicator stays up until onFinished; the location message is sent only in
        // onNext, with the uploaded file's path as its image.
        loading.showWithStatus("上传中");
        File file = new File(filePath);
        addSubscription(App.getmApi().uploadOSSfile(new HttpSubscriber<OSSUpLoadBean>() {
            @Override
            public void onFinished() {
                loading.dismiss();
            }

            @Override
            public void onNext(OSSUpLoadBean bean) {
                CustomMessageData data = new CustomMessageData();
                data.messgeType = 2;
                // Address and semantic description are joined with no separator, so "1 Main St"
                // and "near the park" give "1 Main Stnear the park".
                data.title = mapResult.getAddress() + mapResult.getSematicDescription();
                data.latitude = mapResult.getLocation().latitude;
                data.longitude = mapResult.getLocation().longitude;
                data.imagePath = bean.filepath;
                MessageInfo info = MessageInfoUtil.buildCustomMessage(GsonUtils.getInstance().toJson(data), "[位置消息]");
                mChatLayout.sendMessage(info, false);
            }


        }, App.getInstance().getToken(), file, file.getName(), 1, 0));
    }

}
