/*
 * Switches between a customer list and a category list inside the fl_replace container. Each tap
 * on one of the two tab labels runs one fragment transaction: the previously shown fragment is
 * hidden, and the chosen one is added on first use or shown again later. mFragCached records the
 * chosen fragment for the next tap. checkState remembers the active tab, and setClickState
 * recolors both labels and underlines from it.
 */
package com.dd2007.app.shengyijing.ui.activity.clientele;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.clientele.ClassifyFragment;
import com.dd2007.app.shengyijing.ui.fragment.clientele.ClienteleFragment;

public class ClienteleActivity extends BaseActivity {
    @BindView(R.id.tv_clientele)
    TextView tvClientele;
    @BindView(R.id.view_bottom_left)
    View viewBottomLeft;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.view_bottom_right)
    View viewBottomRight;
    private int checkState = 0;//0-客户  1-分类
    private FragmentManager fragmentManager;
    /**
     * The fragment visible after the last tap; null before the first tap, so nothing is hidden
     * then.
     */
    private Fragment mFragCached = null;
    //客户
    private ClienteleFragment mFragClientele;
    //分类
    private ClassifyFragment mFragClassify;

    @Override
    protected void initUiAndListener() {
        setTitle("客户");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_clientele;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_clientele, R.id.tv_classify})
    public void onViewClicked(View view) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Tapping the active tab again hides and then shows the same fragment in one transaction;
        // the operations apply in order, so it stays visible.
        if (mFragCached != null) {
            transaction.hide(mFragCached);
        }
        switch (view.getId()) {
            case R.id.tv_clientele:
                checkState = 0;
                setClickState();
                if (mFragClientele == null) {
                    mFragClientele = new ClienteleFragment();//客户
                    // Added once under a tag and kept afterwards; later taps only toggle
                    // visibility, so the fragment keeps its state between switches.
                    transaction.add(R.id.fl_replace, mFragClientele, "TAB_MATTER");
                } else {
                    transaction.show(mFragClientele);
                }
                mFragCached = mFragClientele;
                break;
            case R.id.tv_classify:
                checkState = 1;
                setClickState();
                if (mFragClassify == null) {
                    mFragClassify = new ClassifyFragment();//分类
                    transaction.add(R.id.fl_replace, mFragClassify, "TAB_MATTER_RULE");
                } else {
                    transaction.show(mFragClassify);
                }
                mFragCached = mFragClassify;
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved, at the cost that such a transaction may not be restored.
        transaction.commitAllowingStateLoss();
    }

    private void setClickState() {
        // With checkState 0, the customer label and left underline take main_color, the category
        // label turns text_black_333 and the right underline turns white; checkState 1 swaps them.
        tvClientele.setTextColor(checkState == 0 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
        viewBottomLeft.setBackgroundColor(checkState == 0 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.white_color));
        tvClassify.setTextColor(checkState == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.text_black_333));
        viewBottomRight.setBackgroundColor(checkState == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.white_color));
    }
}
