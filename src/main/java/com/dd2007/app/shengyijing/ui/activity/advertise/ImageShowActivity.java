/*
 * Shows images full screen in one of two modes, chosen by the launching intent. If the intent has
 * a "VPIMAGE" extra, a list of RefundExplainBean is paged in a ViewPager, starting at the page
 * given by the "position" string extra. Otherwise one image from the "imagePath" extra is loaded
 * into ivImage. Tapping ivImage closes the screen.
 */
package com.dd2007.app.shengyijing.ui.activity.advertise;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.RefundListBean;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;

import java.util.List;

public class ImageShowActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.vp_imageVp)
    ViewPager vpImageVp;

    @Override
    protected int initContentView() {
        return R.layout.activity_image_show;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("预览");
        // Only the presence of this key picks the mode; each branch shows its own view and hides
        // or ignores the other.
        if (getIntent().hasExtra("VPIMAGE")) {
            ivImage.setVisibility(View.GONE);
            vpImageVp.setVisibility(View.VISIBLE);
            // getCount reads this list's size, so the extra must hold a non-null list.
            List<RefundListBean.RefundExplainBean> vpimage = (List<RefundListBean.RefundExplainBean>) getIntent().getSerializableExtra("VPIMAGE");
            // A string, not an int; it is parsed once the adapter is set.
            String position = getIntent().getStringExtra("position");
            vpImageVp.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return vpimage.size();
                }

                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // Each page gets a fresh ImageView loaded from the item's credentials path.
                    // Because that view is itself the returned key, isViewFromObject compares by
                    // identity and destroyItem can remove it directly.
                    ImageView imageView = new ImageView(ImageShowActivity.this);
                    Glide.with(ImageShowActivity.this)
                            .load(vpimage.get(position).getCredentialsPath()).into(imageView);
                    container.addView(imageView);
                    return imageView;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((ImageView) object);
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }
            });
            // Must come after setAdapter so the index exists; "2" opens the third image. A missing
            // or non-numeric value throws NumberFormatException.
            vpImageVp.setCurrentItem(Integer.parseInt(position));
        } else {
            ivImage.setVisibility(View.VISIBLE);
            String imagePath = getIntent().getStringExtra("imagePath");
            GlideLoader.loadWithoutPlaceHolder(imagePath, this, ivImage);
        }

    }

    /**
     * Left empty because all setup depends only on the intent and is done in initUiAndListener.
     */
    @Override
    protected void initData() {

    }


    /**
     * ivImage is GONE in pager mode, so tap-to-close only works for a single image.
     */
    @OnClick(R.id.iv_image)
    public void onViewClicked() {
        finish();
    }
}
