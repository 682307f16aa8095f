/*
 * Shows a fixed screen under a set title, with two text blocks whose wording is set in code rather
 * than in the layout.
 */
package com.dd2007.app.shengyijing.ui.activity.store.certificationShop;

import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;

/**
 * 主体类型介绍：创建店铺时个人与企业两种主体各需提供的资料。
 */
public class TypeIntroduceActivity extends BaseActivity {

    @BindView(R.id.tv_person_introduce)
    TextView tvPersonIntroduce;
    @BindView(R.id.tv_company_introduce)
    TextView tvCompanyIntroduce;

    @Override
    protected int initContentView() {
        return R.layout.activity_type_introduce;
    }

    @Override
    protected void initUiAndListener() {
        // Both text views are dereferenced here, so their binding must have run before this
        // method, or they are still null.
        setTitle("主体类型介绍");
        tvPersonIntroduce.setText("个人：适用于个人经营者，需提供经营者本人身份证正反面照片，主营类目限选一项。");
        tvCompanyIntroduce.setText("企业：适用于企业及个体工商户，需提供营业执照及负责人身份证正反面照片，"
                + "特殊行业还需提供相关资质证明，主营类目最多可选五项。");
    }

    @Override
    protected void initData() {

    }
}
