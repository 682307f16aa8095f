/*
 * Shows a chart marker popup for a highlighted entry that carries a MarkerBean. refreshContent
 * fills four text views, picking labels from the bean's type and the advertisingType string. The
 * superclass then re-measures the view, so the width that draw reads matches the new text. draw
 * places the popup beside the touch point, and getFinalX flips it to the left of that point when
 * it would run past windowsX.
 */
package com.dd2007.app.shengyijing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.MarkerBean;
import com.dd2007.app.shengyijing.utils.AppUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class DDIMarkerViewSigle extends MarkerView {
    private int width;
    private int height;
    private Context mContext;
    private float margin;
    private int marginX;
    private float windowsX;
    private float windowsY;
    private TextView tv_title;
    private TextView tv_data1;
    private TextView tv_data2;
    private TextView tv_money;
    private String nowName;
    private String advertisingType;



    public DDIMarkerViewSigle(Context context ,int layoutResource,float windowsX, float windowsY,String advertisingType){
        super(context,R.layout.marker_sigle);

        mContext = context;
        this.windowsX = windowsX;
        this.windowsY = windowsY;

        // Horizontal gap between the touch point and the popup, converted from 13sp to pixels so
        // it scales with the user's font size.
        margin = AppUtils.sp2px(context, 13);
        marginX = AppUtils.sp2px(context, 5);

        tv_title = findViewById(R.id.tv_title);
        tv_data1 = findViewById(R.id.tv_data1);
        tv_data2 = findViewById(R.id.tv_data2);
        tv_money = findViewById(R.id.tv_money);

        this.advertisingType = advertisingType;

    }
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight()-10);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's data must be a MarkerBean or this cast throws. When the data is null the
        // text views keep whatever the previous entry set.
        MarkerBean markerBean = (MarkerBean) e.getData();
        if (markerBean != null) {
            tv_title.setText(markerBean.getxData());
            String data1;
            String data2;
            // Type 0 shows audience and play counts, and "adsensePositionNaming" labels the
            // audience as listeners instead of viewers. Any other type shows exposure and click
            // counts.
            if (markerBean.getType()==0){
                if (advertisingType.equals("adsensePositionNaming")) {
                    data1 ="收听人数："+ markerBean.getData1()+"人";
                }else {
                    data1 = "观看人数："+markerBean.getData1()+"人";
                }
                data2="播放次数："+ markerBean.getData2()+"次";
            }else {
                data1= "曝光次数："+markerBean.getData1()+"次";
                data2="点击次数："+ markerBean.getData2()+"次";
            }
            tv_data1.setText(data1);
            tv_data2.setText(data2);
            tv_money.setText("扣费金额："+markerBean.getMoney()+"元");
        }

        // The superclass call measures and lays out the view again, so getWidth in draw reflects
        // the text just set.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        width = getWidth();
        height = getHeight();

        // Saving and restoring the canvas keeps this translation from shifting anything the chart
        // draws afterwards.
        int saveId = canvas.save();

        // getFinalX receives posX already shifted by margin and may add margin again. With margin
        // 39, width 200, windowsX 1080 and posX 100: 200+139+78=417 is less than 1080, so x is
        // 178. With posX 900: 1217 is at least 1080, so x is 939-200=739. The y position is half
        // the touch y.
        canvas.translate(getFinalX(posX+margin), (posY)/2);

        // draw the marker
        draw(canvas);

        canvas.restoreToCount(saveId);
    }

    private float getFinalX(float posX) {
        if ((width+posX + margin*2) >= windowsX) return posX - width;
        else return posX + margin;
    }

}
