/*
 * Lets the user pick an address on a Baidu map and returns it to the caller. LocationClient
 * updates center the map once on the first fix and reverse-geocode it. Map taps, POI taps and
 * results from SearchAddressActivity drop a marker and reverse-geocode the chosen point. Each
 * geocode answer opens a bottom popup with the address and its distance from the first fix. The
 * popup's save button either returns the ReverseGeoCodeResult directly or, when an "isSnapshot"
 * extra is present, first saves a map snapshot and returns its file path too. The activity
 * forwards its lifecycle to the map view.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.ImageUtils;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.store.certificationShop.CreateShopBasicActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 地址选择
 *
 */
public class ChooseAddressActivity extends BaseActivity {

    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.main_iv_left)
    ImageView mainIvLeft;
    @BindView(R.id.iv_jietu)
    ImageView iv_jietu;
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    /**
     * Created with the activity so it already exists when initLocation registers it.
     */
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * Never changed here, so every location arrow is drawn with direction 0.
     */
    private int mCurrentDirection = 0;
    /**
     * 0.0 means no fix yet: the ivSearch button ignores taps until the first location sets these.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Cleared by the first fix, so later updates neither move the map nor overwrite mCurrentLat,
     * mCurrentLon or currentCityName.
     */
    private boolean isFirstLoc = true;
    private static int SEARCH_ADDRESS_CODE = 1001;
    private PopupWindow popupWindow;
    /**
     * Any non-empty value switches the popup's save button to snapshot mode.
     */
    private String isSnapshot;

    /**
     * Uses the external storage root when it is mounted and falls back to "/mnt/sdcard" otherwise;
     * SAVE_REAL_PATH appends the "ddsyj" folder.
     */
    private final static String SAVE_PIC_PATH = (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    final static String SAVE_REAL_PATH = SAVE_PIC_PATH + "/ddsyj/";
    /**
     * Taken from the first fix and passed to SearchAddressActivity; it is null until that fix
     * arrives.
     */
    private String currentCityName;

    @Override
    protected int initContentView() {
        // Without the extra, isSnapshot stays null and saving returns the address only.
        if(getIntent().hasExtra("isSnapshot")){
            isSnapshot = getIntent().getStringExtra("isSnapshot");
        }
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initUiAndListener() {
        mBaiduMap = mMapView.getMap();
        initMap();
        initLocation();
        mMapView.setDrawingCacheEnabled(true);
        mMapView.buildDrawingCache();
        // The search screen must answer with request and result code both equal to
        // SEARCH_ADDRESS_CODE, which onActivityResult checks.
        tvSearch.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("data", currentCityName);
            intent.setClass(ChooseAddressActivity.this, SearchAddressActivity.class);
            startActivityForResult(intent, SEARCH_ADDRESS_CODE);
        });
        ivSearch.setOnClickListener(view -> {
            if (mCurrentLat != 0.0) {
                moveToLocation(new LatLng(mCurrentLat, mCurrentLon));
            }
        });
        mainIvLeft.setOnClickListener(view -> finish());
    }


    private void initMap() {
        mMapView.showZoomControls(true);
    }

    private void initLocation() {
        // The click listener is set here, so map and POI taps work even before the first fix.
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMapClickListener(onMapClickListener);
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Updates arrive every 10000 ms until onDestroy stops the client.
        option.setScanSpan(10000);
        // Address details are requested so that getCity() is filled for currentCityName.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Updates can still arrive after the map view is gone; those are dropped.
            if (bdLocation == null || mMapView == null) {
                return;
            }
            if (isFirstLoc) {
                isFirstLoc = false;
                mCurrentLat = bdLocation.getLatitude();
                mCurrentLon = bdLocation.getLongitude();
                currentCityName = bdLocation.getCity();
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(mCurrentDirection).latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);

                LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                // The first fix zooms the map to level 18 around the user's position.
                MapStatus mapStatus = new MapStatus.Builder()
                        .target(ll)
                        .zoom(18)
                        .build();
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);

                mBaiduMap.animateMapStatus(mapStatusUpdate);
                // The first fix is geocoded like a tap, so the popup opens for the user's own
                // position, but no marker is placed.
                geoCoderByLatLng(ll);
            }
        }
    }

    private void geoCoderByLatLng(LatLng ll) {

        // A new GeoCoder is made for each request and released in the reverse-geocode callback.
        GeoCoder mapSearch = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    T.showShort("当前地区无描述");
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Destroyed before the result check, so the instance is freed on both the error
                // and success paths.
                mapSearch.destroy();
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    T.showShort("当前地区无描述");
                    return;
                }
                // Runs once per request, and each call replaces popupWindow with a new popup.
                showPopWindow(reverseGeoCodeResult);
            }
        };
        mapSearch.setOnGetGeoCodeResultListener(listener);
        // 开始反地理编码
        mapSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
    }

    private void insertMarker(LatLng ll) {
        // Closes the previous address popup so that only the next geocode answer is shown.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // clear() removes every overlay, so the map keeps at most one marker.
        mBaiduMap.clear();
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marka);
        OverlayOptions mo = new MarkerOptions().icon(bitmap).position(ll);
        mBaiduMap.addOverlay(mo);
    }

    @SuppressLint("SetTextI18n")
    private void showPopWindow(ReverseGeoCodeResult geoCodeResult) {
        // Recenters the map on the geocoded location when the result carries one.
        if (geoCodeResult.getLocation() != null) {
            moveToLocation(new LatLng(geoCodeResult.getLocation().latitude, geoCodeResult.getLocation().longitude));
        }
        View mPopView = LayoutInflater.from(this).inflate(R.layout.layout_pop_choose_address, null);
        popupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // An empty background drawable together with focusable true lets a tap outside the popup
        // or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(mPopView, Gravity.BOTTOM, 0, 0);

        TextView tvName = (TextView) mPopView.findViewById(R.id.tv_name);
        TextView tvDistance = (TextView) mPopView.findViewById(R.id.tv_distance);
        TextView tvSave = (TextView) mPopView.findViewById(R.id.tv_save);
        TextView tv_describe = (TextView) mPopView.findViewById(R.id.tv_describe);

        tvName.setText(geoCodeResult.getAddress());
        tv_describe.setText(geoCodeResult.getAddress()+geoCodeResult.getSematicDescription());
        // Distance in whole meters from the stored first fix; the int cast drops the fraction.
        int distanceInt = (int) DistanceUtil.getDistance(new LatLng(mCurrentLat, mCurrentLon), geoCodeResult.getLocation());
        String distance = distanceInt + "";
        String distanceS;
        // Up to three digits are shown in meters, so 999 gives "999米". Longer values are shown in
        // kilometers with one truncated decimal: 1234 gives i=1 and j=2, so "1.2公里", while 2050
        // gives j=0, so "2公里".
        if (distance.length() < 4) {
            distanceS = distance + "米";
        } else {
            int i = distanceInt / 1000;
            int j = (distanceInt % 1000) / 100;
            distanceS = i + (j == 0 ? "" : "." + j) + "公里";
        }
        tvDistance.setText("距您" + distanceS);
        tvSave.setOnClickListener(v -> {
            // Normal mode returns the geocode result with result code 1005. Snapshot mode returns
            // it with a map image file.
            if(TextUtils.isEmpty(isSnapshot)){
                Intent intent = new Intent(ChooseAddressActivity.this, CreateShopBasicActivity.class);
                intent.putExtra("data", geoCodeResult);
                setResult(1005, intent);
                finish();
            }else {
                //自己实现截屏
                mMapView.getMap().snapshot(snapshot -> {
                    saveBitmap(snapshot, geoCodeResult);
                });
            }
        });
    }

    /**
     * Compresses the snapshot at quality 30 into a file in the app's cache. It then returns the
     * file's path ("filePath") and the address ("data") with result code 1001 and closes; a
     * bitmap in the intent could pass the binder's size limit.
     */
    private void saveBitmap(Bitmap bitmap, ReverseGeoCodeResult geoCodeResult) {
        // A null snapshot returns without a result and leaves the screen open.
        if (bitmap == null) {
            return;
        }
        byte[] data = ImageUtils.compressByQuality(bitmap, 30);
        // Because the file name is fixed, each save overwrites the previous snapshot.
        File file = new File(getCacheDir(), "map_snapshot.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            T.showShort("地图截图保存失败");
            return;
        }
        // setResult only hands this intent back to the caller; the class named in it is not
        // started.
        Intent intent = new Intent(this, CertificationDetailActivity.class);
        intent.putExtra("data", geoCodeResult);
        intent.putExtra("filePath", file.getAbsolutePath());
        setResult(1001, intent);
        finish();
    }

    /**
     * Used by the locate button, search results and each geocode answer to pan the map to a point.
     */
    private void moveToLocation(LatLng ll) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Map and POI taps mark the point and geocode it. The answer reaches the listener after
     * insertMarker has already dismissed the old popup, so the new popup stays open.
     */
    private BaiduMap.OnMapClickListener onMapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            geoCoderByLatLng(latLng);
            insertMarker(latLng);
        }

        @Override
        public void onMapPoiClick(MapPoi mapPoi) {
            //展示出点位信息
            geoCoderByLatLng(mapPoi.getPosition());
            insertMarker(mapPoi.getPosition());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal SEARCH_ADDRESS_CODE. A cancelled search has another result code
        // and skips this block, so data is not read.
        if (requestCode == SEARCH_ADDRESS_CODE && resultCode == SEARCH_ADDRESS_CODE) {
            SuggestionResult.SuggestionInfo suggestionInfo = data.getParcelableExtra("data");
            // Marks, geocodes and pans to the suggested point, the same steps a map tap takes.
            insertMarker(suggestionInfo.getPt());
            geoCoderByLatLng(suggestionInfo.getPt());
            moveToLocation(suggestionInfo.getPt());
        }
    }

    @Override
    protected void onResume() {
        // Baidu's MapView needs these lifecycle calls forwarded from the activity.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates stop before the map view is destroyed, so no fix reaches a destroyed
        // map.
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    /**
     * For landscape input, crops the source to a centered square. For portrait input, crops it to
     * a full-width strip whose height is width*88/220. The crop is rotated by degree, and the
     * method returns a copy recompressed at JPEG quality 30.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap sourceBitmap, int degree) {
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        int diff = 0;
        // Landscape example: 1920x1080 gives diff 420, so columns 420 to 1499 are kept.
        if(width > height){
            diff = (width-height) / 2;
        }else {
            diff = (height-width) / 2;
            // Portrait example: 1080x1920 gives diff 420, then h=432 and diff grows by 324 to 744,
            // so rows 744 to 1175 are kept.
            int w = width;
            int h = w * 88/220;
            diff += (w-h) / 2;
        }
        // 获取到了bitmap的大小 宽 高
        // 定义一个矩阵对象
        Matrix matrix = new Matrix();
        // 向矩阵中添加相应的参数，如平移，缩放，旋转等
        matrix.postRotate(degree);
        // 使用Bitmap.createBitmap创建一个新的Bitmap对象
        Bitmap resultBitmap = null;
        try {
            if(width > height){
                resultBitmap = Bitmap.createBitmap(sourceBitmap, diff, 0, sourceBitmap.getHeight(), sourceBitmap.getHeight(), matrix, true);
            }else {
                resultBitmap = Bitmap.createBitmap(sourceBitmap, 0, diff, sourceBitmap.getWidth(), sourceBitmap.getWidth() * 88/220, matrix, true);
            }
        } catch (Exception e) {
        }

        if (null == resultBitmap) {
            resultBitmap = sourceBitmap;
        }

        // The source is recycled only when a new bitmap was made, and callers must not use it
        // afterwards.
        if (sourceBitmap != resultBitmap) {
            sourceBitmap.recycle();
        }
        byte[] data = ImageUtils.compressByQuality(resultBitmap, 30);
        // Decoding the compressed bytes yields a bitmap with the quality-30 loss already applied.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap;
    }


}
