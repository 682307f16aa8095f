/*
 * Collects identity-card and licence photos for a merchant certification and submits them with a
 * shop-creation request. The StoreBean passed in the "data" extra is the shared record: each photo
 * is uploaded as soon as it is picked, and the returned server path is written into the matching
 * field of that bean. ID-card photos come back from PhotoCollectActivity through onActivityResult.
 * Licence photos come from the album picker and are compressed with Luban before upload.
 * Submitting checks that the required photos were chosen, then sends the bean to createShop, which
 * returns to MainActivity on success.
 */
package com.dd2007.app.shengyijing.ui.activity.store.certificationShop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.OSSUpLoadBean;
import com.dd2007.app.shengyijing.bean.StoreBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.activity.MainActivity;
import com.dd2007.app.shengyijing.ui.activity.store.PhotoCollectActivity;
import com.dd2007.app.shengyijing.utils.AlbumUtils;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 商户认证
 */
public class CreateShopCertificationActivity extends BaseActivity {

    /**
     * Request codes that tie each photo slot to its callback. FRONT_CODE and BACK_CODE are matched
     * again as the literals 1001 and 1002 in onActivityResult, so changing them here means
     * changing those cases too.
     */
    private static int FRONT_CODE = 1001;
    private static int BACK_CODE = 1002;
    private static int LICENSE_CODE = 1003;
    private static int SPECIAL_PROOF_CODE = 1004;
    private static int SPECIAL_MANAGE_PROOF_CODE = 1004;
    @BindView(R.id.img_identity_front)
    ImageView imgIdentityFront;//身份证正面
    @BindView(R.id.img_identity_verso)
    ImageView imgIdentityVerso;//身份证反面
    @BindView(R.id.igm_business_license)
    ImageView igmBusinessLicense;//营业执照
    @BindView(R.id.img_specia_lqualification_proof)
    ImageView imgSpeciaLqualificationProof;//特种资质证明
    @BindView(R.id.img_special_industry_business_certificate)
    ImageView imgSpecialIndustryBusinessCertificate;//特种行业管理证明

    @BindView(R.id.ll_company)
    LinearLayout llCompany;

    @BindView(R.id.ll_specia_lqualification_proof)
    LinearLayout llSpeciaLqualificationProof;

    @BindView(R.id.ll_special_industry_business_certificate)
    LinearLayout llSpecialIndustryBusinessCertificate;

    @BindView(R.id.tv_submit_audit)
    TextView tvSubmitAudit;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Shop record received from the previous screen. Upload callbacks fill its photo-path fields,
     * and createShop sends the whole object.
     */
    StoreBean data;
    /**
     * Local compressed files of the album-picked photos. Each one is set in Luban's onSuccess
     * before its upload starts, and the upload callback reads it to show a preview.
     */
    File business_licenseFile;
    File special_ProofFile;
    File special_Manage_ProofFile;
    /**
     * Local files of the ID-card photos, set in onActivityResult. Submission checks only these
     * fields, so a photo counts as chosen even while its upload is still running.
     */
    private File frontFile;
    private File backFile;
    /**
     * Copied from data.CertificateType. A value of 2 makes the business licence required and shows
     * the company section; 1 hides that section.
     */
    private int type;
    private int special1 = 0;
    private int special2 = 0;

    /**
     * Reads the bean before anything else because the section visibility depends on its
     * CertificateType. Any value other than 1 or 2 leaves llCompany as the layout defines it.
     */
    @Override
    protected void initUiAndListener() {
        setTitle("创建店铺");
        // Requires a StoreBean under "data"; without it, the next line dereferences null.
        data = (StoreBean) getIntent().getSerializableExtra("data");
        type = data.CertificateType;
        if (type == 1) {
            llCompany.setVisibility(View.GONE);
        } else if (type == 2) {
            llCompany.setVisibility(View.VISIBLE);
        }
        // Both special-qualification sections start hidden whatever the certificate type.
        llSpecialIndustryBusinessCertificate.setVisibility(View.GONE);
        llSpeciaLqualificationProof.setVisibility(View.GONE);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_create_shop_certification;
    }

    @Override
    protected void initData() {
    }

    /**
     * Routes taps to one of three paths. ID-card slots open PhotoCollectActivity for a result.
     * Licence slots open the album picker with an inline result callback. Submit validates the
     * chosen photos and starts createShop.
     */
    @OnClick({R.id.img_identity_front, R.id.img_identity_verso, R.id.igm_business_license, R.id.img_specia_lqualification_proof, R.id.img_special_industry_business_certificate, R.id.tv_back, R.id.tv_submit_audit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_identity_front://身份证正面
                Intent intent = new Intent(CreateShopCertificationActivity.this, PhotoCollectActivity.class);
                // The "idcardbg" extra ("front" or "back") tells PhotoCollectActivity which side
                // is being captured. The request code decides where the result is stored.
                intent.putExtra("idcardbg", "front");
                startActivityForResult(intent, FRONT_CODE);
                break;
            case R.id.img_identity_verso://身份证反面
                Intent intent1 = new Intent(CreateShopCertificationActivity.this, PhotoCollectActivity.class);
                intent1.putExtra("idcardbg", "back");
                startActivityForResult(intent1, BACK_CODE);
                break;
            case R.id.igm_business_license://营业执照
                // The album result arrives in this lambda rather than in onActivityResult. The
                // request code is checked again so only this slot's pick is handled.
                AlbumUtils.imgSinglePick(this, LICENSE_CODE).onResult((requestCode, result) -> {
                    if (requestCode == LICENSE_CODE) {
                        // Silently ignores an empty selection, a blank path, or a missing or
                        // zero-length file. Only a readable, non-empty image reaches compression.
                        if (result.size() > 0) {
                            String path = result.get(0).getPath();
                            if (StringUtil.checkStr(path)) {
                                File IDCardFile = new File(path);
                                if (IDCardFile.exists() && IDCardFile.length() > 0) {
                                    // Compresses into the directory from getPath(). ignoreBy(100)
                                    // leaves images under 100 KB uncompressed. The filter below
                                    // also skips GIFs and empty paths.
                                    Luban.with(CreateShopCertificationActivity.this)
                                            .load(IDCardFile)
                                            .ignoreBy(100)
                                            .setTargetDir(getPath())
                                            .filter(new CompressionPredicate() {
                                                @Override
                                                public boolean apply(String path) {
                                                    // Returning false for ".gif" in any letter case,
                                                    // e.g. "A.GIF", keeps animated images out of
                                                    // compression.
                                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                                }
                                            })
                                            .setCompressListener(new OnCompressListener() {
                                                @Override
                                                public void onStart() {

                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    // Kept in a field because the upload callback needs
                                                    // the same file for its preview after this method
                                                    // returns.
                                                    business_licenseFile = file;
                                                    loading.showWithStatus("图片上传中");
                                                    // The spinner shown before the upload is dismissed
                                                    // in onFinished. The preview is loaded from the
                                                    // local compressed file only when the server returns
                                                    // a bean, and the bean's filepath goes into
                                                    // data.business_licenseFile.
                                                    Subscription subscription = App.getmApi().uploadOSSfile(new HttpSubscriber<OSSUpLoadBean>() {
                                                        @Override
                                                        public void onFinished() {
                                                            loading.dismiss();
                                                        }

                                                        @Override
                                                        public void onNext(OSSUpLoadBean bean) {
                                                            if (bean != null) {
                                                                data.business_licenseFile = bean.filepath;//营业执照图片
                                                                GlideLoader.loadWithoutPlaceHolder(business_licenseFile.getAbsolutePath(),CreateShopCertificationActivity.this,igmBusinessLicense);
                                                            }
                                                        }
                                                    }, App.getInstance().getToken(), business_licenseFile, "business_license_file.jpg", 4, 0);
                                                    // Registered with the activity so the base class can
                                                    // manage the upload's lifetime together with the
                                                    // screen.
                                                    addSubscription(subscription);

                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }
                                            }).launch();
                                }
                            }
                        }
                    }
                }).start();
                break;
            case R.id.img_specia_lqualification_proof://特种行业资质证明
                // Same pick, compress, upload and preview flow as the licence. The result goes
                // into special_ProofFile and data.special_ProofFile and is previewed in the
                // special-qualification image.
                AlbumUtils.imgSinglePick(this, SPECIAL_PROOF_CODE).onResult((requestCode, result) -> {
                    if (requestCode == SPECIAL_PROOF_CODE) {
                        if (result.size() > 0) {
                            String path = result.get(0).getPath();
                            if (StringUtil.checkStr(path)) {
                                File IDCardFile = new File(path);
                                if (IDCardFile.exists() && IDCardFile.length() > 0) {
                                    Luban.with(CreateShopCertificationActivity.this)
                                            .load(IDCardFile)
                                            .ignoreBy(100)
                                            .setTargetDir(getPath())
                                            .filter(new CompressionPredicate() {
                                                @Override
                                                public boolean apply(String path) {
                                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                                }
                                            })
                                            .setCompressListener(new OnCompressListener() {
                                                @Override
                                                public void onStart() {

                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    special_ProofFile = file;
                                                    loading.showWithStatus("图片上传中");
                                                    Subscription subscription = App.getmApi().uploadOSSfile(new HttpSubscriber<OSSUpLoadBean>() {
                                                        @Override
                                                        public void onFinished() {
                                                            loading.dismiss();
                                                        }

                                                        @Override
                                                        public void onNext(OSSUpLoadBean bean) {
                                                            if (bean != null) {
                                                                data.special_ProofFile = bean.filepath;//特种行业资质图片
                                                                GlideLoader.loadWithoutPlaceHolder(special_ProofFile.getAbsolutePath(),CreateShopCertificationActivity.this,imgSpeciaLqualificationProof);
                                                            }
                                                        }
                                                    }, App.getInstance().getToken(), special_ProofFile, "special_proof_file.jpg", 4, 0);
                                                    addSubscription(subscription);

                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }
                                            }).launch();
                                }
                            }
                        }
                    }
                }).start();
                break;
            case R.id.img_special_industry_business_certificate://特种行业管理证明
                // Same flow again for the special-industry management certificate. The result is
                // stored in special_Manage_ProofFile and data.special_Manage_ProofFile.
                AlbumUtils.imgSinglePick(this, SPECIAL_MANAGE_PROOF_CODE).onResult((requestCode, result) -> {
                    if (requestCode == SPECIAL_MANAGE_PROOF_CODE) {
                        if (result.size() > 0) {
                            String path = result.get(0).getPath();
                            if (StringUtil.checkStr(path)) {
                                File IDCardFile = new File(path);
                                if (IDCardFile.exists() && IDCardFile.length() > 0) {
                                    Luban.with(CreateShopCertificationActivity.this)
                                            .load(IDCardFile)
                                            .ignoreBy(100)
                                            .setTargetDir(getPath())
                                            .filter(new CompressionPredicate() {
                                                @Override
                                                public boolean apply(String path) {
                                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                                }
                                            })
                                            .setCompressListener(new OnCompressListener() {
                                                @Override
                                                public void onStart() {

                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    special_Manage_ProofFile = file;
                                                    loading.showWithStatus("图片上传中");
                                                    Subscription subscription = App.getmApi().uploadOSSfile(new HttpSubscriber<OSSUpLoadBean>() {
                                                        @Override
                                                        public void onFinished() {
                                                            loading.dismiss();
                                                        }

                                                        @Override
                                                        public void onNext(OSSUpLoadBean bean) {
                                                            if (bean != null) {
                                                                data.special_Manage_ProofFile = bean.filepath;//特种行业管理证明图片
                                                                GlideLoader.loadWithoutPlaceHolder(special_Manage_ProofFile.getAbsolutePath(),CreateShopCertificationActivity.this,imgSpecialIndustryBusinessCertificate);
                                                            }
                                                        }
                                                    }, App.getInstance().getToken(), special_Manage_ProofFile, "special_manage_proof_file.jpg", 4, 0);
                                                    addSubscription(subscription);

                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }
                                            }).launch();
                                }
                            }
                        }
                    }
                }).start();
                break;
            // Leaves the screen without saving. Photos already uploaded stay only in the bean of
            // this activity.
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit_audit:
                // Checks run in order and stop at the first gap: front ID card, back ID card, and
                // then the business licence only when type is 2. For example, a type 1 merchant
                // with both ID sides chosen goes straight to createShop, even with no licence.
                if (frontFile == null) {
                    ToastUtil.toastLongMessage("请选择身份证正面照片");
                    return;
                }
                if (backFile == null) {
                    ToastUtil.toastLongMessage("请选择身份证反面照片");
                    return;
                }

                if (type == 2) {
                    if (business_licenseFile == null) {
                        ToastUtil.toastLongMessage("请选择营业执照照片");
                        return;
                    }
                }

                // The spinner is shown here and dismissed by createShop's subscriber when the
                // request completes or fails.
                loading.showWithStatus("加载中");
                createShop();//创建店铺
                break;
        }
    }

    /**
     * Builds the Luban output directory "syjLb/image/" under external storage and tries to create
     * it. The path is returned whether or not mkdirs reports a new directory, since it returns
     * false when the directory already exists.
     */
    private String getPath() {
        String imgPath = Environment.getExternalStorageDirectory() + "/syjLb/image/";
        if (new File(imgPath).mkdirs()) {
        }
        return imgPath;
    }

    /**
     * 创建店铺
     */
    public void createShop() {
        // Sends the filled StoreBean, including the server paths written by the upload callbacks.
        // The spinner is dismissed in onCompleted or onError, so it does not stay up when the
        // request fails.
        Subscription subscription = App.getmApi().createShop(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
            }

            @Override
            public void onNext(HttpResult result) {
                // A null result does nothing. A false state shows the server's msg and keeps the
                // screen open so the user can retry.
                if (result != null) {
                    if (result.state) {
                        // Broadcasts the string "shopInfo" on the default EventBus so subscribers
                        // elsewhere can refresh shop data. It is sent before this screen navigates
                        // away.
                        EventBus.getDefault().post("shopInfo");
                        T.showShort("保存成功");
                        Bundle bundle = new Bundle();
                        // MainActivity receives "type" = "1" in the bundle. This activity then
                        // finishes so back navigation does not return to the submitted form.
                        bundle.putString("type", "1");
                        startActivity(MainActivity.class, bundle);
                        finish();
                    } else {
                        T.showShort(result.msg);
                    }
                }
            }
        }, data);
        addSubscription(subscription);
    }

    /**
     * Handles only the two ID-card requests. Album picks are delivered through AlbumUtils'
     * callback instead. The parameter named data shadows the StoreBean field, which is why the
     * callbacks below write through CreateShopCertificationActivity.this.data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as after the user backs out of PhotoCollectActivity, leaves the
        // previous photo and field untouched.
        if (data != null) {
            String filePath = data.getStringExtra("filePath");
            switch (requestCode) {
                case 1001://选中身份证正面照片
                    // The file is stored before the upload. A later submit therefore passes this
                    // check even if the upload failed and the bean's frontFile was never set.
                    frontFile = new File(filePath);
                    loading.showWithStatus("图片上传中");
                    Subscription subscription = App.getmApi().uploadOSSfile(new HttpSubscriber<OSSUpLoadBean>() {
                        @Override
                        public void onFinished() {
                            loading.dismiss();
                        }

                        @Override
                        public void onNext(OSSUpLoadBean bean) {
                            if (bean != null) {
                                // Writes the server path into the StoreBean field. Writing to the
                                // plain name data would target the Intent parameter.
                                CreateShopCertificationActivity.this.data.frontFile = bean.filepath;
                                // Caching is turned off in both memory and disk because a retake
                                // can reuse the same local path. Cached loading could otherwise
                                // show the old image.
                                Glide.with(CreateShopCertificationActivity.this).load(frontFile).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imgIdentityFront);
                            }
                        }
                    }, App.getInstance().getToken(), frontFile, "front_file.jpg", 4, 0);
                    addSubscription(subscription);

                    break;
                case 1002://选中身份证反面照片
                    // Mirrors the front-side flow. The upload is named "back_file.jpg", the server
                    // path goes into data.backFile, and the preview goes into imgIdentityVerso.
                    backFile = new File(filePath);
                    loading.showWithStatus("图片上传中");
                    Subscription subscription1 = App.getmApi().uploadOSSfile(new HttpSubscriber<OSSUpLoadBean>() {
                        @Override
                        public void onFinished() {
                            loading.dismiss();
                        }

                        @Override
                        public void onNext(OSSUpLoadBean bean) {
                            if (bean != null) {
                                // The fully qualified this is needed here for the same shadowing
                                // reason as the front side.
                                CreateShopCertificationActivity.this.data.backFile = bean.filepath;
                                Glide.with(CreateShopCertificationActivity.this).load(backFile).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imgIdentityVerso);
                            }
                        }
                    }, App.getInstance().getToken(), backFile, "back_file.jpg", 4, 0);
                    addSubscription(subscription1);
                    break;
            }
        }
    }
}
