package com.dd2007.app.shengyijing.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.shengyijing.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * Binds MsgFragment's four unread counts and its conversation list, and sends taps on the four
 * notice rows and the two reply entries to target.onViewClicked.
 */
public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  private View viewLlImportantNotice;

  private View viewLlOrderNotice;

  private View viewLlShopNotice;

  private View viewLlSystemNotice;

  private View viewLlFastReply;

  private View viewLlAutoReply;

  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    View view;
    target.tvImportantNum = Utils.findRequiredViewAsType(source, R.id.tv_important_num, "field 'tvImportantNum'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvSystemNum = Utils.findRequiredViewAsType(source, R.id.tv_system_num, "field 'tvSystemNum'", TextView.class);
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_important_notice, "method 'onViewClicked'");
    viewLlImportantNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_notice, "method 'onViewClicked'");
    viewLlOrderNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_notice, "method 'onViewClicked'");
    viewLlShopNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_notice, "method 'onViewClicked'");
    viewLlSystemNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fast_reply, "method 'onViewClicked'");
    viewLlFastReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_reply, "method 'onViewClicked'");
    viewLlAutoReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImportantNum = null;
    target.tvOrderNum = null;
    target.tvShopNum = null;
    target.tvSystemNum = null;
    target.conversationLayout = null;

    viewLlImportantNotice.setOnClickListener(null);
    viewLlImportantNotice = null;
    viewLlOrderNotice.setOnClickListener(null);
    viewLlOrderNotice = null;
    viewLlShopNotice.setOnClickListener(null);
    viewLlShopNotice = null;
    viewLlSystemNotice.setOnClickListener(null);
    viewLlSystemNotice = null;
    viewLlFastReply.setOnClickListener(null);
    viewLlFastReply = null;
    viewLlAutoReply.setOnClickListener(null);
    viewLlAutoReply = null;
  }
}
