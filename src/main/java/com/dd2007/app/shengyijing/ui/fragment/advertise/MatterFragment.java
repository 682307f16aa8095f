/*
 * Shows one advertising material's preview image and, when its state matches the rejection value,
 * its rejection reason. newInstance stores the bean in the arguments under "materielBean",
 * getBundle reads it back into materielBean, and initUI then uses it to choose the image source
 * and the reason row's visibility.
 */
package com.dd2007.app.shengyijing.ui.fragment.advertise;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.advertisement.AdMaterielInfoBean;
import com.dd2007.app.shengyijing.ui.BaseFragment;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;

public class MatterFragment extends BaseFragment {

    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    AdMaterielInfoBean materielBean;

    public static MatterFragment newInstance(AdMaterielInfoBean materielBean) {
        MatterFragment fragment = new MatterFragment();
        Bundle args = new Bundle();
        args.putSerializable("materielBean", materielBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getBundle(Bundle args) {
        materielBean = (AdMaterielInfoBean) args.getSerializable("materielBean");
    }

    @Override
    public void initUI(View view) {
        ImageView imageView = view.findViewById(R.id.imageView);
        // The image source depends on adsensePositionName: the first listed name loads
        // materielIdjt, the second passes an empty string, and any other name loads sysOssName.
        if (materielBean.adsensePositionName.equals("视频广告")){
            GlideLoader.loadWithoutPlaceHolder(materielBean.materielIdjt, fraContext, imageView);
        }else if (materielBean.adsensePositionName.equals("冠名广告")){
            GlideLoader.loadWithoutPlaceHolder("", fraContext, imageView);
        }else {
            GlideLoader.loadWithoutPlaceHolder(materielBean.sysOssName, fraContext, imageView);
        }
        // The reason row is only ever made visible here; for any other state it keeps the
        // visibility the layout gives it.
        if (materielBean.state.equals("审核拒绝")){
            rlReason.setVisibility(View.VISIBLE);
            tvReason.setText(materielBean.reason);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_matter;
    }

    @Override
    public void initData() {

    }
}
