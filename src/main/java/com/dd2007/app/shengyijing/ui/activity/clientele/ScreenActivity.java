/*
 * Shows a filter form whose visible rows depend on the "type" intent extra. With "1" the search
 * box shows and the mobile field and client-classify row are hidden; with "2" it is the reverse.
 * The query button is routed to onViewClicked by ScreenActivity_ViewBinding.
 */
package com.dd2007.app.shengyijing.ui.activity.clientele;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;

public class ScreenActivity extends BaseActivity {

    @BindView(R.id.screen_Mobile)
    EditText screenMobile;
    @BindView(R.id.ed_screen_search)
    EditText   edScreenSearch;
    @BindView(R.id.rl_screen_search)
    RelativeLayout rlScreenSearch;
    @BindView(R.id.ed_guest_alone_price_few)
    EditText   edGuestAlonePriceFew;
    @BindView(R.id.ed_guest_alone_price_more)
    EditText   edGuestAlonePriceMore;
    @BindView(R.id.ed_consume_number_few)
    EditText   edConsumeNumberFew;
    @BindView(R.id.ed_consume_number_more)
    EditText   edConsumeNumberMore;
    @BindView(R.id.ed_consume_money_few)
    EditText   edConsumeMoneyFew;
    @BindView(R.id.ed_consume_money_more)
    EditText   edConsumeMoneyMore;
    @BindView(R.id.ed_first_consume_time_few)
    EditText   edFirstConsumeTimeFew;
    @BindView(R.id.ed_first_consume_time_more)
    EditText   edFirstConsumeTimeMore;
    @BindView(R.id.tv_inquire)
    TextView   tvInquire;
    @BindView(R.id.ed_client_classify)
    EditText   edClientClassify;
    @BindView(R.id.ll_client_classify)
    LinearLayout llClientClassify;
    @Override
    protected void initUiAndListener() {
        setTitle("筛选");
        // Without the extra, or with any value other than "1" or "2", every row keeps the
        // visibility declared in the layout.
        if (getIntent().hasExtra("type")){
            String stringExtra = getIntent().getStringExtra("type");
            // Each mode sets all three rows explicitly, so one mode's choices never carry over
            // into the other.
            if (stringExtra.equals("1")){
                screenMobile.setVisibility(View.GONE);
                rlScreenSearch.setVisibility(View.VISIBLE);
                llClientClassify.setVisibility(View.GONE);
            }else if (stringExtra.equals("2")){
                screenMobile.setVisibility(View.VISIBLE);
                rlScreenSearch.setVisibility(View.GONE);
                llClientClassify.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int initContentView() {
        // This layout must hold every id that ScreenActivity_ViewBinding looks up, with matching
        // view types. Otherwise binding throws before the screen can be used.
        return R.layout.activity_screen;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_inquire)
    public void onViewClicked() {
    }
}
