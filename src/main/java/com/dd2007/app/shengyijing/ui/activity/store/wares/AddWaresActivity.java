/*
 * Lets a merchant create a new product or edit an existing one. It gathers images, a name, a
 * group, a category, spec rows, delivery methods and a description, and submits them as one JSON
 * map. Picker screens return their choices through onActivityResult. An edit opened with a spuId
 * or goodsId extra is prefilled by queryItemsBySpuId. Submitting runs as a chain: addItemVerify
 * checks the form, uploadPhotos uploads product images one by one, selectListPhotoFinish starts
 * uploadPhotoSpec for each spec row's image, and specPhotoFinish builds the payload for addItem or
 * updateItem, with progress kept in shared fields.
 */
package com.dd2007.app.shengyijing.ui.activity.store.wares;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.GridImageAdapter;
import com.dd2007.app.shengyijing.adapter.WaresSpecEditAdapter;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.OSSUpLoadBean;
import com.dd2007.app.shengyijing.bean.WaresGroupCategoryBean;
import com.dd2007.app.shengyijing.bean.WaresInfoBean;
import com.dd2007.app.shengyijing.bean.WaresSpecBean;
import com.dd2007.app.shengyijing.bean.request.DispatchingListBean;
import com.dd2007.app.shengyijing.bean.request.WaresSpecInfoBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.ImageShowActivity;
import com.dd2007.app.shengyijing.utils.AlbumUtils;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.utils.T;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 添加商品、 修改商品
 */
public class AddWaresActivity extends BaseActivity implements GridImageAdapter.OnItemClickListener, GridImageAdapter.onAddPicClickListener {
    @BindView(R.id.edt_waresName)
    EditText edtWaresName;
    @BindView(R.id.tv_grouping)
    TextView tvGrouping;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.rv_spec_edit)
    RecyclerView rvSpecEdit;
    @BindView(R.id.tv_dispatching)
    TextView tvDispatching;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_specs)
    TextView tvAddSpecs;
    // 上传规格图片返回参数列表
    List<WaresSpecInfoBean> specInfoBeans;

    /**
     * Request codes handed to the album picker; each onResult lambda checks its own code before
     * using the result, so product-image picks and spec-image picks stay apart.
     */
    private static int WARES_CODE = 1001;
    private static int SPEC_CODE = 1002;

    /**
     * Spec names chosen in the spec picker, or taken from the first SKU when editing. They serve
     * as the template for every new spec row and as the source of the specId list sent on submit.
     */
    List<WaresSpecBean> specBeans;
    private WaresSpecEditAdapter specEditAdapter;

    /**
     * Required category; addItemVerify only checks it is non-null, and specPhotoFinish reads only
     * its category id.
     */
    WaresGroupCategoryBean waresCategoryBean;

    /**
     * Optional group; when it is null the payload sends an empty itemsGroup.
     */
    WaresGroupCategoryBean waresGroupBean;
    /**
     * Starts empty so addItemVerify rejects the form until a delivery method is picked or loaded.
     */
    List<DispatchingListBean> dispatchingListBean = new ArrayList<>();

    /**
     * Description returned by RichTextActivity or loaded from the server; it is sent back to the
     * editor when reopening it and submitted as itemsInfo.
     */
    String waresInfo = "";

    /**
     * Uses the external storage root when it is mounted, otherwise a fixed fallback path;
     * compressed product images are written under SAVE_REAL_PATH.
     */
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ?
            Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    private static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/ddsyj";

    @Override
    protected int initContentView() {
        // Pan mode keeps the focused field visible by shifting the window when the keyboard opens,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_add_wares;
    }

    @Override
    protected void initUiAndListener() {
        rvSpecEdit.setLayoutManager(new LinearLayoutManager(this));

        specEditAdapter = new WaresSpecEditAdapter();
        rvSpecEdit.setAdapter(specEditAdapter);

        specEditAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean is edited in place, and notifyItemChanged redraws only
                // that row.
                WaresSpecInfoBean specInfoBean = (WaresSpecInfoBean) specEditAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_photo:
                        // 上传图片
                        AlbumUtils.imgSinglePick(AddWaresActivity.this, SPEC_CODE)
                                .onResult((requestCode, result) -> {
                                    // Stores the local file path; on submit uploadPhotoSpec sees a
                                    // path without "http" and uploads it.
                                    if (requestCode == SPEC_CODE) {
                                        if (result.size() > 0) {
                                            specInfoBean.setImagePath(result.get(0).getPath());
                                            specEditAdapter.notifyItemChanged(position);
                                        }
                                    }
                                }).start();
                        break;
                    case R.id.iv_del:
                        // 删除图片
                        specInfoBean.setImagePath("");
                        specEditAdapter.notifyItemChanged(position);
                        break;
                    case R.id.iv_photo:
                        // 查看大图
                        Bundle bundle = new Bundle();
                        bundle.putString("imagePath", specInfoBean.getImagePath());
                        startActivity(ImageShowActivity.class, bundle);
                        break;
                    case R.id.iv_deleteData:
                        // 删除
                        specEditAdapter.remove(position);
                        tvAddSpecs.setVisibility(View.VISIBLE);
                        if (specEditAdapter.getData().isEmpty()) {
                            tvAddSpecs.setVisibility(View.GONE);
                            tvSpec.setText("请选择");
                        }
                        break;
                }
            }
        });

        // Four-column image grid; the adapter caps selection at maxSelectNum.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        mImageAdapter = new GridImageAdapter(this, this);
        mImageAdapter.setList(selectList);
        mImageAdapter.setSelectMax(maxSelectNum);

        mImageAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mImageAdapter);

        // Both extras are treated as the SPU id; a non-empty spuId later makes specPhotoFinish
        // call updateItem instead of addItem.
        if (getIntent().hasExtra("spuId")) {
            setTitle("修改商品");
            spuId = getIntent().getStringExtra("spuId");
            queryItemsBySpuId(spuId);
        } else if (getIntent().hasExtra("goodsId")) {
            setTitle("修改商品");
            spuId = getIntent().getStringExtra("goodsId");
            queryItemsBySpuId(spuId);
        } else {
            setTitle("新增商品");
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_grouping, R.id.ll_category, R.id.ll_spec, R.id.ll_dispatching, R.id.ll_describe, R.id.tv_add_warehouse,
            R.id.tv_addItem, R.id.tv_add_specs})
    public void onViewClicked(View view) {
        // Each picker gets its own request code, and onActivityResult dispatches on the same
        // numbers.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_grouping:
                // 商品分组
                intent.setClass(this, WaresPropertyActivity.class);
                intent.putExtra("propertyType", "grouping");
                startActivityForResult(intent, 10002);
                break;
            case R.id.ll_category:
                // 商品分类
                intent.setClass(this, WaresPropertyActivity.class);
                intent.putExtra("propertyType", "category");
                startActivityForResult(intent, 10004);
                break;
            case R.id.ll_spec:
                // 商品规格
                intent.setClass(this, WaresPropertyActivity.class);
                intent.putExtra("propertyType", "spec");
                startActivityForResult(intent, 10003);
                break;
            case R.id.ll_dispatching:
                // 配送方式
                intent.setClass(this, WaresPropertyActivity.class);
                intent.putExtra("propertyType", "dispatching");
                // The delivery text currently shown is passed along to the picker.
                String dispatchingStr = tvDispatching.getText().toString();
                if (!TextUtils.isEmpty(dispatchingStr)) {
                    intent.putExtra("dispatchingType", dispatchingStr);
                }
                startActivityForResult(intent, 10001);
                break;
            case R.id.ll_describe:
                // 商品介绍
                intent.setClass(this, RichTextActivity.class);
                if (!TextUtils.isEmpty(waresInfo)) {
                    intent.putExtra("waresInfo", waresInfo);
                }
                startActivityForResult(intent, 10005);
                break;
            case R.id.tv_add_specs:
                // 添加规格
                WaresSpecInfoBean specInfoBean = new WaresSpecInfoBean();
                List<WaresSpecBean> specList = new ArrayList<>();
                for (int i = 0; i < specBeans.size(); i++) {
                    WaresSpecBean specBean = new WaresSpecBean();
                    specBean.setSpec_name(specBeans.get(i).getSpec_name());
                    specList.add(specBean);
                }
                specInfoBean.setSpecMsg(specList);
                specInfoBean.setPrice("");
                specInfoBean.setItemStock("");
                specEditAdapter.addData(specInfoBean);
                break;
            case R.id.tv_add_warehouse:
                // states "0" puts the product in the warehouse and "1" publishes it; both paths
                // then run the same validation and upload chain.
                states = "0";
                addItemVerify();
                break;
            case R.id.tv_addItem:
                states = "1";
                addItemVerify();
                break;
        }
    }

    private void addItemVerify() {
        // Checks run in a fixed order; the first failing one shows a toast and stops.
        if (selectList.size() == 0) {
            T.showShort("请选择商品图片");
            return;
        }

        if (TextUtils.isEmpty(edtWaresName.getText().toString())) {
            T.showShort("请填写商品名称");
            return;
        }

        if (waresCategoryBean == null) {
            T.showShort("请选择商品分类");
            return;
        }

        if (dispatchingListBean.size() == 0) {
            T.showShort("请选择配送方式");
            return;
        }

        // getData gives the adapter's own list, so path updates made during the spec upload also
        // change the adapter's rows.
        specInfoBeans = specEditAdapter.getData();

        if (specInfoBeans.size() == 0) {
            T.showShort("请选择商品规格");
            return;
        }

        // Set to 0 if any row has an empty spec value, stock or price; one gap anywhere blocks the
        // whole submit.
        int isEditInfo = 1;
        // 编辑规格信息
        for (int i = 0; i < specInfoBeans.size(); i++) {
            WaresSpecInfoBean specInfoBean = specInfoBeans.get(i);
            List<WaresSpecBean> specBeans = specInfoBean.getSpecMsg();
            for (int j = 0; j < specBeans.size(); j++) {
                if (TextUtils.isEmpty(specBeans.get(j).getSpec_value())) {
                    isEditInfo = 0;
                }
            }
            String stockStr = specInfoBean.getItemStock();
            if (TextUtils.isEmpty(stockStr)) {
                isEditInfo = 0;
            }
            String priceStr = specInfoBean.getPrice();
            if (TextUtils.isEmpty(priceStr)) {
                isEditInfo = 0;
            }
        }
        if (isEditInfo == 0) {
            T.showShort("请完善商品信息");
            return;
        }

        // 上传图片
        selectListPosition = 0;
        selectListSize = selectList.size();
        itemsImages = "";
        loading.showWithStatus();
        // selectList is non-empty here because of the first check, so index 0 exists.
        uploadPhotos(selectList.get(selectListPosition).getPath());
    }

    /**
     * Runs once every product image has a remote path, and starts the spec-image chain at row 0;
     * verification guarantees at least one row.
     */
    private void selectListPhotoFinish() {
        // 上传规格图片
        specPosition = 0;
        specListSize = specInfoBeans.size();

        uploadPhotoSpec(specInfoBeans.get(specPosition).getImagePath());
    }

    private void specPhotoFinish() {
        List<Map<String, Object>> specList = new ArrayList<Map<String, Object>>();
        List<String> specIdList = new ArrayList<String>();

        // specIdList follows the order of specBeans, the same order in which spec names appear in
        // each row.
        for (int i = 0; i < specBeans.size(); i++) {
            specIdList.add(specBeans.get(i).getSpec_id());
        }

        // Tracks the cheapest row. Prices 10, 8, 8 give index 0, then 1 (8 is not above 10), then
        // 2 (8 is not above 8), so ties go to the later row.
        int priceMinIndex = -1;
        double priceMin = 0.0;

        // 商品规格
        for (int i = 0; i < specInfoBeans.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();

            WaresSpecInfoBean specInfoBean = specInfoBeans.get(i);
            List<WaresSpecBean> specBeans = specInfoBean.getSpecMsg();

            // Only the first two spec values are sent, as spec1 and spec2; empty values are left
            // out of the map.
            String spec1 = "";
            String spec2 = "";
            for (int j = 0; j < specBeans.size(); j++) {
                if (j == 0) {
                    spec1 = specBeans.get(j).getSpec_value();
                } else if (j == 1) {
                    spec2 = specBeans.get(j).getSpec_value();
                }
            }

            if (!TextUtils.isEmpty(spec1)) {
                map.put("spec1", spec1);
            }

            if (!TextUtils.isEmpty(spec2)) {
                map.put("spec2", spec2);
            }

            // 判断最小价格
            double priceDouble = Double.valueOf(specInfoBean.getPrice());
            if (i == 0) {
                priceMin = priceDouble;
                priceMinIndex = i;
            }
            if (!(priceDouble > priceMin)) {
                priceMin = priceDouble;
                priceMinIndex = i;
            }

            // specImage is an uploaded remote path or an empty string for rows without an image.
            map.put("specImage", specInfoBean.getImagePath());
            map.put("inventory", String.valueOf(specInfoBean.getItemStock()));
            map.put("price", specInfoBean.getPrice());
            // Only rows loaded from the server have an item id, so existing SKUs carry skuId and
            // new rows do not.
            if (!TextUtils.isEmpty(specInfoBean.getItemId())) {
                map.put("skuId", specInfoBean.getItemId());
            }
            specList.add(map);
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("spec", specList);
        if (waresGroupBean != null) {
            map.put("itemsGroup", waresGroupBean.getId());
        } else {
            map.put("itemsGroup", "");
        }
        map.put("categoryId", waresCategoryBean.getCategory_id());
        map.put("itemsName", edtWaresName.getText().toString());
        map.put("itemsImages", itemsImages);
        map.put("specId", specIdList);

        // 配送方式
        String distributionType = "";
        // Joins delivery codes with commas and then drops the trailing comma: types 1 and 3 give
        // "1,3," and then "1,3". Verification guarantees at least one entry.
        for (int i = 0; i < dispatchingListBean.size(); i++) {
            distributionType = distributionType + dispatchingListBean.get(i).getDistributionType() + ",";
        }
        map.put("distributionType", distributionType.substring(0, distributionType.length() - 1));

        map.put("states", states);
        map.put("itemsInfo", waresInfo);
        // Sends the price string of the row picked by the minimum search above.
        map.put("priceMin", specInfoBeans.get(priceMinIndex).getPrice());
        map.put("oriPrice", "");

        // Create or update depends only on whether spuId was set from the intent extras.
        if (TextUtils.isEmpty(spuId)) {
            addItem(GsonUtils.getInstance().toJson(map));
        } else {
            map.put("spuId", spuId);
            updateItem(GsonUtils.getInstance().toJson(map));
        }

    }

    String itemsImages;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or results without data are ignored, so earlier choices stay.
        if (data != null && resultCode == RESULT_OK) {
            String resultStr = "";
            switch (requestCode) {
                // 商品类型结果
                case 10002:
                    // 商品分组
                    waresGroupBean = (WaresGroupCategoryBean) data.getSerializableExtra("propertyData");
                    tvGrouping.setText(waresGroupBean.getGroupName());
                    break;
                case 10004:
                    // 商品分类，必选
                    waresCategoryBean = (WaresGroupCategoryBean) data.getSerializableExtra("propertyData");
                    tvCategory.setText(waresCategoryBean.getCategory_name());
                    break;
                case 10003:
                    // 规格选择，必选
                    specBeans = (List<WaresSpecBean>) data.getSerializableExtra("propertyData");
                    // 处理规格数据
                    for (int i = 0; i < specBeans.size(); i++) {
                        // Joins spec names with "+" and drops the trailing "+", so Color and Size
                        // give "Color+Size".
                        resultStr = resultStr + specBeans.get(i).getSpec_name() + "+";
                    }
                    tvSpec.setText(resultStr.substring(0, resultStr.length() - 1));

                    WaresSpecInfoBean specInfoBean = new WaresSpecInfoBean();
                    List<WaresSpecBean> specList = new ArrayList<>();
                    for (int i = 0; i < specBeans.size(); i++) {
                        WaresSpecBean specBean = new WaresSpecBean();
                        specBean.setSpec_name(specBeans.get(i).getSpec_name());
                        specList.add(specBean);
                    }
                    specInfoBean.setSpecMsg(specList);

                    List<WaresSpecInfoBean> specBeanList = new ArrayList<WaresSpecInfoBean>();
                    specBeanList.add(specInfoBean);
                    tvAddSpecs.setVisibility(View.VISIBLE);
                    // Replaces every existing row with one blank row built from the new spec
                    // names, so changing specs discards rows already entered.
                    specEditAdapter.setNewData(specBeanList);
                    break;
                case 10001:
                    // 配送方式选择，必选
                    dispatchingListBean = (List<DispatchingListBean>) data.getSerializableExtra("propertyData");
                    for (int i = 0; i < dispatchingListBean.size(); i++) {
                        resultStr = resultStr + dispatchingListBean.get(i).getDistributionName() + ",";
                    }
                    tvDispatching.setText(resultStr.substring(0, resultStr.length() - 1));
                    break;
                case 10005:
                    // 商品介绍
                    waresInfo = data.getStringExtra("waresInfo");
                    // The label only marks that a description exists; the text itself is kept in
                    // waresInfo.
                    tvDescribe.setText("已编辑");
                    break;
            }
        }
    }

    String states; // 状态，0：表示放入仓库。

    private GridImageAdapter mImageAdapter;
    /**
     * Passed to the grid adapter as its selection limit.
     */
    private int maxSelectNum = 5;//选择最大图片数

    /**
     * Holds local picks and, when editing, remote image paths wrapped as AlbumFile; uploadPhotos
     * tells them apart by "http" in the path.
     */
    private ArrayList<AlbumFile> selectList = new ArrayList<>();

    /**
     * Shared progress of the product-image chain: the index of the image in progress and the total
     * count captured when the chain starts.
     */
    int selectListPosition = 0;
    int selectListSize = 0;
    String spuId;

    @Override
    public void onItemClick(int position, View v) {
        // Opens a full-size preview of the tapped image, whether its path is local or remote.
        AlbumFile albumFile = selectList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", albumFile.getPath());
        startActivity(ImageShowActivity.class, bundle);
    }

    @Override
    public void onAddPicClick() {
        // The current list is given to the picker; an empty result keeps the old list, and a
        // non-empty one replaces it wholesale.
        AlbumUtils.imgMultiplePick(this, selectList, WARES_CODE)
                .onResult((requestCode, result) -> {
                    if (requestCode == WARES_CODE) {
                        if (result.size() > 0) {
                            selectList = result;
                            mImageAdapter.setList(selectList);
                        }
                    }
                }).start();
    }

    /**
     * Uploads product images one at a time by calling itself for the next index. A path containing
     * "http" is reused as is; any other path is compressed and uploaded first. The last image is
     * appended without a comma, so three images give "a,b,c", and then selectListPhotoFinish runs.
     */
    private void uploadPhotos(String imagePath) {
        if (imagePath.contains("http")) {
            selectListPosition++;
            if (selectListPosition == selectListSize) {
                itemsImages = itemsImages + imagePath;
                selectListPhotoFinish();
            } else {
                itemsImages = itemsImages + imagePath + ",";
                // 继续上传图片
                AlbumFile albumFile = selectList.get(selectListPosition);
                uploadPhotos(albumFile.getPath());
            }
        } else {
            // Luban leaves files under 50 KB uncompressed and writes compressed output to
            // SAVE_REAL_PATH; the upload happens in the callbacks.
            Luban.with(this)
                    .load(imagePath)
                    .ignoreBy(50)
                    .setTargetDir(SAVE_REAL_PATH)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Uploads the compressed file; the returned filepath goes into
                            // itemsImages.
                            Subscription subscription = App.getmApi().uploadOSSfile(new HttpSubscriber<OSSUpLoadBean>() {
                                @Override
                                public void onNext(OSSUpLoadBean bean) {
                                    if (bean != null) {
                                        // The index advances only when the server returns a bean;
                                        // it is compared to the total to decide between finishing
                                        // and uploading the next image.
                                        selectListPosition++;
                                        if (selectListPosition == selectListSize) {
                                            itemsImages = itemsImages + bean.filepath;
                                            selectListPhotoFinish();
                                        } else {
                                            itemsImages = itemsImages + bean.filepath + ",";

                                            AlbumFile albumFile = selectList.get(selectListPosition);
                                            // 继续上传图片
                                            uploadPhotos(albumFile.getPath());
                                        }
                                    }
                                }

                                @Override
                                public void onFinished() {

                                }
                            }, App.getInstance().getToken(), file, FileUtils.getFileName(file), 1, 0);
                            addSubscription(subscription);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 压缩失败时上传原图
                            File file = new File(imagePath);
                            // Same flow as the success branch, but it uploads the original file
                            // built from imagePath.
                            Subscription subscription = App.getmApi().uploadOSSfile(new HttpSubscriber<OSSUpLoadBean>() {
                                @Override
                                public void onNext(OSSUpLoadBean bean) {
                                    if (bean != null) {
                                        selectListPosition++;
                                        if (selectListPosition == selectListSize) {
                                            itemsImages = itemsImages + bean.filepath;
                                            selectListPhotoFinish();
                                        } else {
                                            itemsImages = itemsImages + bean.filepath + ",";

                                            AlbumFile albumFile = selectList.get(selectListPosition);
                                            // 继续上传图片
                                            uploadPhotos(albumFile.getPath());
                                        }
                                    }
                                }

                                @Override
                                public void onFinished() {

                                }
                            }, App.getInstance().getToken(), file, FileUtils.getFileName(file), 1, 0);
                            addSubscription(subscription);
                        }
                    }).launch();
        }
    }

    int specPosition = 0;
    int specListSize = 0;

    /**
     * Walks the spec rows in order, calling itself per row. An empty path stays empty, a path
     * containing "http" is kept, and a local path is uploaded and replaced by the returned
     * filepath. When specPosition + 1 equals specListSize, specPhotoFinish runs; two rows with an
     * empty and then a remote path finish without any upload.
     */
    private void uploadPhotoSpec(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            if ((specPosition + 1) == specListSize) {
                specInfoBeans.get(specPosition).setImagePath("");
                specPhotoFinish();
            } else {
                specInfoBeans.get(specPosition).setImagePath("");
                specPosition++;
                uploadPhotoSpec(specInfoBeans.get(specPosition).getImagePath());
            }
        } else if (imagePath.contains("http")) {
            if ((specPosition + 1) == specListSize) {
                specInfoBeans.get(specPosition).setImagePath(imagePath);
                specPhotoFinish();
            } else {
                specInfoBeans.get(specPosition).setImagePath(imagePath);
                specPosition++;
                uploadPhotoSpec(specInfoBeans.get(specPosition).getImagePath());
            }
        } else {
            File file = new File(imagePath);
            // The row's path is overwritten with the server filepath before moving on, so
            // specPhotoFinish reads only remote paths or empty strings.
            Subscription subscription = App.getmApi().uploadOSSfile(new HttpSubscriber<OSSUpLoadBean>() {
                @Override
                public void onNext(OSSUpLoadBean bean) {
                    if (bean != null) {
                        if ((specPosition + 1) == specListSize) {
                            specInfoBeans.get(specPosition).setImagePath(bean.filepath);
                            specPhotoFinish();
                        } else {
                            specInfoBeans.get(specPosition).setImagePath(bean.filepath);
                            specPosition++;
                            uploadPhotoSpec(specInfoBeans.get(specPosition).getImagePath());
                        }
                    }
                }

                @Override
                public void onFinished() {

                }
            }, App.getInstance().getToken(), file, FileUtils.getFileName(file), 1, 0);
            addSubscription(subscription);
        }
    }

    private void addItem(String json) {
        // Shared result handling: on success it posts "waresRefresh" through EventBus, shows a
        // toast based on states and closes; otherwise it shows the server message.
        Subscription subscription = App.getmApi().addItem(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                // The loading dialog opened in addItemVerify is closed here and in onError.
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult bean) {
                if (bean != null) {
                    if (bean.state) {
                        EventBus.getDefault().post("waresRefresh");
                        if (states.equals("0")) {
                            T.showShort("已放入仓库");
                        } else {
                            T.showShort("发布成功");
                        }
                        finish();
                    } else {
                        T.showShort(bean.msg);
                    }
                }
            }
        }, json);
        addSubscription(subscription);
    }

    /**
     * Fills the form from the server's SPU record. A load error shows a toast and closes the
     * screen, since there is nothing to edit.
     */
    private void queryItemsBySpuId(String spuId) {
        Subscription subscription = App.getmApi().queryItemsBySpuId(new Subscriber<HttpResult<WaresInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort("商品信息加载失败");
                finish();
            }

            @Override
            public void onNext(HttpResult<WaresInfoBean> bean) {
                if (bean != null) {
                    if (bean.state) {
                        WaresInfoBean infoBean = bean.data;
                        // The SKU list becomes the adapter data. The first SKU's spec entries
                        // become specBeans, so rows added later copy those names.
                        specInfoBeans = infoBean.getSkuList();
                        // 初始化商品规格
                        if (!specInfoBeans.isEmpty()) {
                            specBeans = specInfoBeans.get(0).getSpecMsg();
                            specEditAdapter.setNewData(specInfoBeans);

                            // The product name and spec label come from the first SKU.
                            edtWaresName.setText(specInfoBeans.get(0).getSkuName());
                            tvSpec.setText(specInfoBeans.get(0).getSpecName());
                            tvAddSpecs.setVisibility(View.VISIBLE);
                        }
                        // 商品图片
                        WaresInfoBean.SpuBean spuBean = infoBean.getSpu();
                        // Each comma-separated remote image path is wrapped in an AlbumFile, so
                        // uploadPhotos later sees "http" and reuses it without uploading.
                        String[] images = spuBean.getImages().split(",");
                        for (int i = 0; i < images.length; i++) {
                            AlbumFile albumFile = new AlbumFile();
                            albumFile.setPath(images[i]);
                            selectList.add(albumFile);
                        }
                        mImageAdapter.notifyDataSetChanged();
                        // 商品分类
                        waresCategoryBean = new WaresGroupCategoryBean();
                        waresCategoryBean.setCategory_id(spuBean.getCategory_id());
                        tvCategory.setText(spuBean.getCategoryName());
                        // 商品分组
                        WaresInfoBean.ItemGroupMsg itemGroupMsg = infoBean.getItemGroupMsg();
                        // The group is restored only when the server returns a non-empty id;
                        // otherwise waresGroupBean stays null and an empty itemsGroup is sent.
                        if (itemGroupMsg != null) {
                            if (!TextUtils.isEmpty(itemGroupMsg.getId())) {
                                waresGroupBean = new WaresGroupCategoryBean();
                                waresGroupBean.setId(itemGroupMsg.getId());
                                tvGrouping.setText(itemGroupMsg.getGroupName());
                            }
                        }
                        // 配送方式
                        dispatchingListBean = new ArrayList<DispatchingListBean>();
                        // Rebuilds the delivery list from comma-separated codes, naming "1"
                        // express, "2" in-store and "3" door-to-door, and shows the names joined
                        // the same way as a picker result.
                        String[] distributionTypes = spuBean.getDistributionType().split(",");
                        String distributionNames = "";
                        for (int i = 0; i < distributionTypes.length; i++) {
                            DispatchingListBean dispatchingBean = new DispatchingListBean();
                            dispatchingBean.setDistributionType(distributionTypes[i]);
                            switch (distributionTypes[i]) {
                                case "1":
                                    dispatchingBean.setDistributionName("快递");
                                    break;
                                case "2":
                                    dispatchingBean.setDistributionName("到店");
                                    break;
                                case "3":
                                    dispatchingBean.setDistributionName("上门");
                                    break;
                            }
                            distributionNames = distributionNames + dispatchingBean.getDistributionName() + ",";
                            dispatchingListBean.add(dispatchingBean);
                        }
                        tvDispatching.setText(distributionNames.substring(0, distributionNames.length() - 1));
                        // 商品详情
                        WaresInfoBean.SpuDetailBean detailBean = infoBean.getSpuDetail();
                        // A non-empty stored description is kept in waresInfo, so the editor
                        // reopens with it and submit sends it back.
                        if (detailBean != null) {
                            if (!TextUtils.isEmpty(detailBean.getItemsDetails())) {
                                tvDescribe.setText("已编辑");
                                waresInfo = detailBean.getItemsDetails();
                            }
                        }
                    } else {
                        T.showShort(bean.msg);
                    }
                }
            }
        }, spuId);
        addSubscription(subscription);
    }

    private void updateItem(String json) {
        // Same handling as addItem, but it calls the update endpoint with a payload that includes
        // spuId.
        Subscription subscription = App.getmApi().updateItem(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult bean) {
                if (bean != null) {
                    if (bean.state) {
                        EventBus.getDefault().post("waresRefresh");
                        if (states.equals("0")) {
                            T.showShort("已放入仓库");
                        } else {
                            T.showShort("发布成功");
                        }
                        finish();
                    } else {
                        T.showShort(bean.msg);
                    }
                }
            }
        }, json);
        addSubscription(subscription);
    }
}
