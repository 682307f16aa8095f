/*
 * Lets the user pick a place on a Baidu map and hands the reverse-geocoded result back to the
 * calling screen. The location client delivers fixes to MyLocationListener, and only the first fix
 * is used: it centres the map, stores the user's coordinates and city, and reverse-geocodes that
 * point. Map taps, POI taps and picks from the keyword suggestion popup all go through
 * geoCoderByLatLng, whose result opens a bottom popup with the address and the distance from the
 * user. Saving from that popup returns result code 1005 with the ReverseGeoCodeResult under "data"
 * and finishes. The stored latitude, longitude and city name are shared by the distance text, the
 * recentre button and the city-limited suggestion search.
 */
package com.dd2007.app.shengyijing.ui.activity.store.certificationShop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.ChooseDistrictPopAdapter;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;

import java.util.ArrayList;
import java.util.List;

public class ChooseDistrictActivity extends BaseActivity {
    @BindView(R.id.main_iv_left)
    ImageView mainIvLeft;
    @BindView(R.id.mapView)
    MapView mMapView;

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.img_city)
    ImageView imgCity;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_jietu)
    ImageView ivJietu;

    private PopupWindow popupWindow;

    private static int SEARCH_ADDRESS_CODE = 1001;

    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    /**
     * Created with the activity and registered with the location client in initLocation, so every
     * fix arrives here.
     */
    private MyLocationListener myListener = new MyLocationListener();
    private PoiSearch mPoiSearch;
    private GeoCoder mCoder;
    private int mCurrentDirection = 0;//当前方向角度
    /**
     * Stays 0.0 until the first fix, and the recentre button tests it against zero to tell whether
     * a fix has arrived.
     */
    private double mCurrentLat = 0.0;//当前位置纬度
    private double mCurrentLon = 0.0;//当前位置经度
    /**
     * Set to false on the first fix and never reset, so the later fixes requested every 10 seconds
     * do not move the map or the stored position.
     */
    private boolean isFirstLoc = true; // 是否首次定位

    /**
     * Null until the first fix sets it from BDLocation.getCity(); suggestion requests are limited
     * to this city.
     */
    private String currentCityName;

    @Override
    protected int initContentView() {
        return R.layout.activity_choose_district;
    }

    @Override
    protected void initData() {
    }

    /**
     * mBaiduMap must be taken from the MapView before initMap and initLocation run, because
     * initLocation enables the location layer and attaches the click listener on it.
     */
    @Override
    protected void initUiAndListener() {
        setTitle("选择地区");
        BarUtils.setStatusBarColor(ChooseDistrictActivity.this, Color.parseColor("#FF6F24"));
        layoutHeader.setBackgroundColor(Color.parseColor("#FF6F24"));

        mBaiduMap = mMapView.getMap();
        initMap();
        initLocation();

        mMapView.setDrawingCacheEnabled(true);
        mMapView.buildDrawingCache();
        // 初始化建议搜索模块，注册建议搜索事件监听
        suggestionSearch = SuggestionSearch.newInstance();
        // 设置建议搜索的结果监听
        suggestionSearch.setOnGetSuggestionResultListener(listener);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Sends a request after every edit, including one that empties the box; the results
            // arrive asynchronously in listener, which opens the suggestion popup.
            @Override
            public void afterTextChanged(Editable s) {
                // 使用建议搜索服务获取建议列表，结果在listener中返回
                suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                        .city(currentCityName)
                        .keyword(s.toString())
                        .citylimit(true));
            }
        });

        //回到当前位置
        ivSearch.setOnClickListener(view -> {
            // Does nothing until a fix has stored a non-zero latitude.
            if (mCurrentLat != 0) {
                moveToLocation(new LatLng(mCurrentLat, mCurrentLon));
            }
        });

        //返回点击事件
        mainIvLeft.setOnClickListener(view -> finish());
    }

    private void initMap() {
        mMapView.showZoomControls(true);//缩放控件的隐藏显示
    }


    private void initLocation() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // Taps on empty map and on POIs both place a marker and start a reverse geocode.
        mBaiduMap.setOnMapClickListener(onMapClickListener);

        // 声明LocationClient类
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);                    // 打开gps
        option.setCoorType("bd09ll");               // 设置坐标类型
        option.setScanSpan(10000);                  // 10秒请求定位一次
        option.setIsNeedAddress(true);               // 获取详细地址信息
        option.setIsNeedLocationDescribe(true);     //可选，设置是否需要地址描述
        mLocClient.setLocOption(option);
        // Fixes are delivered asynchronously to myListener; the client is stopped in onDestroy.
        mLocClient.start();

    }

    // 根据经纬度查位置
    private void geoCoderByLatLng(LatLng latLng) {
        //初始化地理编码查询实例
        if (mCoder == null) {
            // Created lazily and reused for every lookup, then freed in onDestroy; the listener is
            // replaced on each call, so only the latest callback object handles results.
            mCoder = GeoCoder.newInstance();
        }
        //给地理编码查询实例添加查询结果监听者
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                // A null result or any error code only shows a toast, and no address popup is
                // opened.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    T.showShort("当前地区无描述");
                    return;
                }
                // On success the popup also recentres the map on the geocoded location.
                showPopWindow(reverseGeoCodeResult);
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                //获取地理编码结果
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    T.showShort("当前地区无描述");
                }
            }
        });

        //根据地理位置经纬度查询信息（经纬度转地址）
        mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    //添加标记点
    private void insertMarker(LatLng latLng) {
        // The old address popup is closed first, so it does not keep describing the previous
        // point.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Removes every overlay, so at most one marker is on the map at a time.
        mBaiduMap.clear();
        BitmapDescriptor bitmapStart = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
        MarkerOptions option = new MarkerOptions().icon(bitmapStart).position(latLng);
        mBaiduMap.addOverlay(option);
    }

    /**
     * Builds a new bottom popup for one geocode result each time it is called; the field
     * popupWindow then refers to this popup.
     */
    private void showPopWindow(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult.getLocation() != null) {
            moveToLocation(new LatLng(reverseGeoCodeResult.getLocation().latitude, reverseGeoCodeResult.getLocation().longitude));
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_choose_address, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvDistance = view.findViewById(R.id.tv_distance);
        TextView tvSave = view.findViewById(R.id.tv_save);
        TextView tvDescribe = view.findViewById(R.id.tv_describe);


        tvName.setText(reverseGeoCodeResult.getAddress());
        // The description is the address followed by the semantic description from the same
        // result.
        tvDescribe.setText(reverseGeoCodeResult.getAddress() + reverseGeoCodeResult.getSematicDescription());
        //计算当前位置距离本地点的距离
        int distance = (int) DistanceUtil.getDistance(new LatLng(mCurrentLat, mCurrentLon), reverseGeoCodeResult.getLocation());
        // Distances under 1000 metres have at most three digits, so a string length below 4 means
        // metres. For example, 850 gives "850米".
        String distanceStr = distance + "";
        if (distanceStr.length() < 4) {
            distanceStr = distanceStr + "米";
        } else {
            // 一千米及以上按公里显示，保留一位小数（为0时省略）
            int decimal = distance % 1000 / 100;
            // Integer division truncates: 2345 gives decimal 3 and "2.3公里", 2399 also gives
            // "2.3公里", and 3050 gives decimal 0, so the result is "3公里".
            distanceStr = distance / 1000 + (decimal != 0 ? "." + decimal : "") + "公里";
        }
        tvDistance.setText("距您" + distanceStr);

        //保存所选地址并返回
        tvSave.setOnClickListener(view5 -> {
            if (TextUtils.isEmpty("")) {
                Intent intent = new Intent(this, CreateShopBasicActivity.class);
                intent.putExtra("data", reverseGeoCodeResult);
                // The caller must read the result under code 1005 and the extra key "data".
                setResult(1005, intent);
                finish();
            } else {
                mMapView.getMap().snapshot(new BaiduMap.SnapshotReadyCallback() {
                    @Override
                    public void onSnapshotReady(Bitmap bitmap) {
                        Intent intent = new Intent(ChooseDistrictActivity.this, CreateShopBasicActivity.class);
                        intent.putExtra("data", reverseGeoCodeResult);
                        setResult(1005, intent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Replaces any open popup with a list of suggestions; choosing one marks and geocodes its
     * point, which later opens the address popup.
     */
    private void showPopWindow2(List<SuggestionResult.SuggestionInfo> suggestionInfoList) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_choose_district, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView tvNext = view.findViewById(R.id.tv_next);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ChooseDistrictPopAdapter chooseDistrictPopAdapter = new ChooseDistrictPopAdapter();
        recyclerView.setAdapter(chooseDistrictPopAdapter);
        // The list holds only entries that have coordinates, because listener filters out the rest
        // before calling here.
        chooseDistrictPopAdapter.setNewData(suggestionInfoList);
        chooseDistrictPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SuggestionResult.SuggestionInfo suggestionInfo = chooseDistrictPopAdapter.getData().get(position);

                // insertMarker closes the open popup and clears the map; the geocode then runs
                // asynchronously and ends in showPopWindow.
                insertMarker(suggestionInfo.getPt());
                geoCoderByLatLng(suggestionInfo.getPt());
                moveToLocation(suggestionInfo.getPt());

                popupWindow.dismiss();
            }
        });

    }

    /**
     * Animates to the new centre; only the target is set on the builder, and no zoom level is
     * given.
     */
    private void moveToLocation(LatLng latLng) {
        //实例化一个地图缩放工具类对象
        MapStatus.Builder builder3 = new MapStatus.Builder();
        //把地理位置的经纬度传给地图缩放工具的实例对象
        builder3.target(latLng);
        //转换成地图状态
        MapStatus mapStatus = builder3.build();
        //设置地图的状态更新动画
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // Only the first fix is used; it seeds mCurrentLat, mCurrentLon and currentCityName
            // for distance, recentring and suggestion searches.
            if (isFirstLoc) {

                isFirstLoc = false;
                mCurrentLat = location.getLatitude();
                mCurrentLon = location.getLongitude();
                currentCityName = location.getCity();

                // mCurrentDirection is never changed here, so the location marker always points at
                // direction 0.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(mCurrentDirection)
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();

                mBaiduMap.setMyLocationData(locData);
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder2 = new MapStatus.Builder();
                // The first fix uses zoom 18; later moves through moveToLocation set no zoom.
                builder2.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder2.build()));

                // Reverse-geocoding the user's own point opens the address popup as soon as the
                // first fix arrives.
                geoCoderByLatLng(ll);
            }

        }

    }

    /**
     * 地图点击事件监听
     */
    private BaiduMap.OnMapClickListener onMapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            // The marker is placed at once, and the address popup follows when the asynchronous
            // geocode returns.
            geoCoderByLatLng(latLng);
            insertMarker(latLng);
        }

        @Override
        public void onMapPoiClick(MapPoi mapPoi) {
            // A POI tap is handled the same way, using the POI's position.
            geoCoderByLatLng(mapPoi.getPosition());
            insertMarker(mapPoi.getPosition());
        }
    };

    //建议搜索模块
    private SuggestionSearch suggestionSearch;

    /**
     * 获取在线建议搜索结果，得到requestSuggestion返回的搜索结果
     */
    private OnGetSuggestionResultListener listener = suggestionResult -> {
        // Called asynchronously for each requestSuggestion made from the search box.
        List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();

        // With no suggestions the method returns, and any popup already open stays as it is.
        if (null == allSuggestions || allSuggestions.isEmpty()) {
            return;
        }
        List<SuggestionResult.SuggestionInfo> suggestionInfos = new ArrayList<>();
        for (int i = 0; i < allSuggestions.size(); i++) {
            SuggestionResult.SuggestionInfo suggestionInfo = allSuggestions.get(i);
            // Entries without a point are dropped, because an item click passes getPt() to the
            // marker, the geocoder and the map move.
            if (suggestionInfo.getPt() != null) {
                suggestionInfos.add(suggestionInfo);
            }
        }
        // The popup still opens if every entry was filtered out, and then shows an empty list.
        showPopWindow2(suggestionInfos);
    };

    /**
     * The MapView is told about resume and pause so that it follows the activity lifecycle.
     */
    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * Stops location updates and the location layer before the map view is destroyed, then frees
     * the search services; mCoder exists only if a geocode was requested.
     */
    @Override
    protected void onDestroy() {
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // 释放建议搜索服务
        suggestionSearch.destroy();
        if (mCoder != null) {
            mCoder.destroy();
        }
        super.onDestroy();
    }


    /**
     * Worked out once when the class loads: the external storage root when storage is mounted,
     * otherwise the fixed fallback path.
     */
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";//保存到SD卡
    static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/ddsyj/";//保存的确切位置

    /**
     * Crops a centred region, rotates it by degree, then re-encodes it at quality 30 and decodes
     * the bytes into the Bitmap that is returned.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;

        int nw = bm.getWidth();
        int nh = bm.getHeight();
        int hs = 0;
        if (nw > nh) {
            // For a landscape bitmap, for example 1000x600, hs = 200, so the square from x 200 to
            // 800 is kept.
            hs = (nw - nh) / 2;
        } else {
            // For a portrait or square bitmap, for example 600x1000, ms = 240 and hs = 200 + 180 =
            // 380, so the full width is kept over rows 380 to 620, a strip centred vertically.
            int ms = nw * 88 / 220;
            hs = (nh - nw) / 2;
            hs += (nw - ms) / 2;
        }

        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // If createBitmap throws, the exception is swallowed and returnBm stays null, so the
        // original bitmap is used instead.
        try {
            // 将原始图片裁剪后按照旋转矩阵进行旋转，并得到新的图片

            if (nw > nh) {
                returnBm = Bitmap.createBitmap(bm, hs, 0, bm.getHeight(), bm.getHeight(), matrix, true);
            } else {
                returnBm = Bitmap.createBitmap(bm, 0, hs, bm.getWidth(), nw * 88 / 220, matrix, true);
            }
        } catch (Exception e) {
        }
        if (returnBm == null) {
            returnBm = bm;
        }
        // The source is recycled only when a new bitmap was created, so the caller must not use bm
        // after such a call.
        if (bm != returnBm) {
            bm.recycle();
        }
        byte[] bytes = ImageUtils.compressByQuality(returnBm, 30);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        return bitmap;
    }

}
