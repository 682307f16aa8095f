/*
 * Hosts two invoice tabs in one container and switches between them by hiding the fragment on show
 * and then showing or adding the chosen one. A click on either tab label goes to onViewClicked.
 * That method sets checkState and recolors the labels and underlines through setClickState.
 * mFragCached remembers which fragment is visible, so the next switch can hide it.
 */
package com.dd2007.app.shengyijing.ui.activity.mine.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.mine.InvoiceFragment;
import com.dd2007.app.shengyijing.ui.fragment.mine.InvoiceHistoryFragment;

public class InvoiceManageActivity extends BaseActivity {


    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.view_bottom_left)
    View viewBottomLeft;
    @BindView(R.id.tv_invoice_history)
    TextView tvInvoiceHistory;
    @BindView(R.id.view_bottom_right)
    View viewBottomRight;


    /**
     * Selected tab index read by setClickState: 0 is the invoice tab and 1 is the history tab;
     * onViewClicked overwrites it before each recolor.
     */
    private int checkState = 1;

    //碎片管理者
    private FragmentManager fragmentManager;

    //缓存当前fragment
    private Fragment mFragCached = null;

    //各个碎片
    private Fragment mFragInvoice;//开发票
    private Fragment mFragInvoiceHistory;//发票记录

    @Override
    protected int initContentView() {
        return R.layout.activity_invoice_manage;
    }

    @Override
    protected void initUiAndListener() {
        // A simulated tap on the first tab adds and highlights the invoice fragment on start,
        // through the same path as a user click.
        tvInvoice.performClick();
        setTitle("发票管理");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_invoice, R.id.tv_invoice_history})
    public void onViewClicked(View v) {
        // The fragment manager is fetched on the first click, which is the simulated one from
        // initUiAndListener.
        if (null == fragmentManager) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding the previously shown fragment first keeps only one fragment visible in
        // fl_replace; on the first click nothing is cached, so nothing is hidden.
        if (null != mFragCached) {
            fragmentTransaction.hide(mFragCached);
        }
        switch (v.getId()) {
            case R.id.tv_invoice:
                checkState = 0;
                setClickState();
                // Each fragment is created and added once, with a tag, and is only shown on later
                // visits, so its state survives tab switches; clicking the tab already shown hides
                // and shows the same fragment in one transaction.
                if (null == mFragInvoice) {
                    mFragInvoice = new InvoiceFragment();
                    fragmentTransaction.add(R.id.fl_replace, mFragInvoice, "TAB_INVOICE");
                } else {
                    fragmentTransaction.show(mFragInvoice);
                }
                mFragCached = mFragInvoice;
                break;
            case R.id.tv_invoice_history:
                checkState = 1;
                setClickState();
                if (null == mFragInvoiceHistory) {
                    mFragInvoiceHistory = new InvoiceHistoryFragment();
                    fragmentTransaction.add(R.id.fl_replace, mFragInvoiceHistory, "TAB_INVOICE_HISTORY");
                } else {
                    fragmentTransaction.show(mFragInvoiceHistory);
                }
                mFragCached = mFragInvoiceHistory;
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, though that change is then lost if the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Colors the selected tab's label and underline with main_color and the other tab's with
     * text_black_333; for example, checkState 1 highlights the history label and the right
     * underline.
     */
    private void setClickState() {
        tvInvoice.setTextColor(checkState == 0 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
        viewBottomLeft.setBackgroundColor(checkState == 0 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));

        tvInvoiceHistory.setTextColor(checkState == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
        viewBottomRight.setBackgroundColor(checkState == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
    }
}
