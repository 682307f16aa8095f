/*
 * Serves as both the add-staff and edit-staff form, chosen by whether a "StaffBean" extra is
 * present. In edit mode the form is pre-filled, the mobile field is locked and a delete action is
 * offered. The role is picked from a list fetched from the server, and the enable/disable radios
 * set peopleStatus. Save goes to addStaff or updateStaff depending on whether staffBean is null. A
 * successful add, update or delete posts "staffRefresh" on EventBus and closes the screen.
 */
package com.dd2007.app.shengyijing.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.bean.RoleItemBean;
import com.dd2007.app.shengyijing.bean.StaffItemBean;
import com.dd2007.app.shengyijing.net.HttpSubscriber;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;
import com.dd2007.app.shengyijing.widget.AlertYesNoDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class StaffInfoActivity extends BaseActivity {

    @BindView(R.id.tv_password_show)
    TextView tvPasswordShow;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.tv_roleName)
    TextView tvRoleName;
    @BindView(R.id.radioButton_jy)
    RadioButton radioButtonJy;
    @BindView(R.id.radioButton_qy)
    RadioButton radioButtonQy;
    @BindView(R.id.ll_state)
    LinearLayout llState;

    /**
     * Null means add mode; onViewClicked uses this to choose between addStaff and updateStaff.
     */
    StaffItemBean staffBean;
    /**
     * Must be non-null before saving. It is set either from the edited staff member or from the
     * role picker.
     */
    private RoleItemBean roleItemBean;
    /**
     * Holds "0" for enabled and "1" for disabled, and is sent as staffStatus only on update. It
     * stays null in add mode because addStaff sends a fixed value.
     */
    private String peopleStatus;

    @Override
    protected void initUiAndListener() {
        if (getIntent().hasExtra("StaffBean")) {
            staffBean = (StaffItemBean) getIntent().getSerializableExtra("StaffBean");
            setTitle("员工管理");
            setTvRight("删除员工");
            setTvRightColor(R.color.red_e41818);
            tvPasswordShow.setVisibility(View.GONE);
            edtName.setText(staffBean.getName());
            edtMobile.setText(staffBean.getMobile());
            tvRoleName.setText(staffBean.getRoleName());
            //当state为0时为启用，其他状态为禁用
            if (staffBean.getState() == 0){
                peopleStatus = "0";
                radioButtonQy.setChecked(true);
                radioButtonJy.setChecked(false);
            }else{
                peopleStatus = "1";
                radioButtonQy.setChecked(false);
                radioButtonJy.setChecked(true);
            }
            // The mobile number cannot be changed once a staff member exists, though it is still
            // read and sent on update.
            edtMobile.setEnabled(false);
            // Builds a role from the staff record so that an edit passes the role check without
            // reopening the picker.
            roleItemBean = new RoleItemBean();
            roleItemBean.setId(staffBean.getRoleId());
            roleItemBean.setRoleName(staffBean.getRoleName());
        } else {
            setTitle("新增员工");
            // The status row is hidden when adding, since a new staff member is always created
            // with status "0".
            llState.setVisibility(View.GONE);
            tvPasswordShow.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_roleName, R.id.main_tv_right, R.id.tv_save,R.id.radioButton_qy,R.id.radioButton_jy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_roleName:
                KeyboardUtils.hideSoftInput(this);
                // Fetches the role list again on every tap and opens the picker only when the data
                // arrives.
                queryRoleList();
                break;
            case R.id.tv_save:
                if (staffBean == null) {
                    addStaff();
                } else {
                    updateStaff();
                }
                break;
            case R.id.main_tv_right:
                AlertYesNoDialog dialog = new AlertYesNoDialog(this);
                // Deletion runs only after the user confirms in the dialog.
                dialog.setYesListener(v -> deleteStaff());
                dialog.showConfimDialog("您确认删除该员工吗?", "确定", "取消");
                break;
            case R.id.radioButton_qy:
                // Both radios are set explicitly to keep them exclusive; the new status is sent
                // only when saving.
                peopleStatus="0";
                radioButtonQy.setChecked(true);
                radioButtonJy.setChecked(false);
                break;
            case R.id.radioButton_jy:
                peopleStatus="1";
                radioButtonQy.setChecked(false);
                radioButtonJy.setChecked(true);
                break;
        }
    }

    /**
     * 查询角色列表
     */
    private void queryRoleList() {
        App.getmApi().queryRoleList(new HttpSubscriber<List<RoleItemBean>>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onNext(List<RoleItemBean> beans) {
                OptionsPickerView mPickerView = new OptionsPickerBuilder(StaffInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes the same list handed to setPicker, so the chosen row
                        // maps directly to its RoleItemBean.
                        roleItemBean = beans.get(options1);
                        tvRoleName.setText(roleItemBean.getRoleName());
                    }
                }).build();
                mPickerView.setPicker(beans);
                mPickerView.show();
            }
        });
    }

    /**
     * 修改人员状态
     */
    private void updateStatus(String peopleStatus) {
        // Sends the id and the given status. On success it posts "staffRefresh" but, unlike the
        // other calls, leaves the screen open.
        Map<String, Object> map = new HashMap<>();
        map.put("id", staffBean.getId());
        map.put("peopleStatus", peopleStatus);
        App.getmApi().updateStatus(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("修改失败，请检查网络后重试");
            }

            @Override
            public void onNext(HttpResult httpResult) {
                loading.dismiss();
                if (httpResult != null) {
                    if (httpResult.state) {
                        // A reply of "success" shows a local message; any other text from the
                        // server is shown as it is.
                        if (httpResult.msg.equals("success")) {
                            T.showShort("修改成功");
                        } else {
                            T.showShort(httpResult.msg);
                        }
                        EventBus.getDefault().post("staffRefresh");
                    } else {
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, map);
    }

    /**
     * 添加员工
     */
    private void addStaff() {
        // Checks run in order: name, then mobile, then role. The first failure shows a toast and
        // stops before the loading indicator appears.
        String name = edtName.getText().toString().trim();
        String mobile = edtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            T.showShort("请输入员工姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            T.showShort("请输入员工手机号");
            return;
        }
        if (roleItemBean == null) {
            T.showShort("请选择员工角色");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("mobile", mobile);
        // New staff are always created with status "0", which matches the enabled state in the
        // edit branch.
        map.put("staffStatus", "0");
        map.put("roleId", roleItemBean.getId());
        // The indicator is dismissed in onNext, onError and onCompleted, so every path that ends
        // the request hides it.
        loading.showWithStatus();
        App.getmApi().addStaff(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("新增失败，请检查网络后重试");
            }

            @Override
            public void onNext(HttpResult httpResult) {
                loading.dismiss();
                if (httpResult != null) {
                    if (httpResult.state) {
                        if (httpResult.msg.equals("success")) {
                            T.showShort("新增成功");
                        } else {
                            T.showShort(httpResult.msg);
                        }
                        EventBus.getDefault().post("staffRefresh");
                        // The screen closes only when state is true; on a false state the server
                        // message is shown and the form stays open for correction.
                        finish();
                    } else {
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, map);
    }

    /**
     * 编辑员工
     */
    private void updateStaff() {
        String name = edtName.getText().toString().trim();
        String mobile = edtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            T.showShort("请输入员工姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            T.showShort("请输入员工手机号");
            return;
        }
        if (roleItemBean == null) {
            T.showShort("请选择员工角色");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Unlike add, update sends the existing id and the current peopleStatus from the radios.
        map.put("id", staffBean.getId());
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("staffStatus", peopleStatus);
        map.put("roleId", roleItemBean.getId());
        loading.showWithStatus();
        App.getmApi().updateStaff(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {
                loading.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("修改失败，请检查网络后重试");
            }

            @Override
            public void onNext(HttpResult httpResult) {
                loading.dismiss();
                if (httpResult != null) {
                    if (httpResult.state) {
                        if (httpResult.msg.equals("success")) {
                            T.showShort("新增成功");
                        } else {
                            T.showShort(httpResult.msg);
                        }
                        EventBus.getDefault().post("staffRefresh");
                        finish();
                    } else {
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, map);
    }

    /**
     * 删除员工
     */

    private void deleteStaff() {
        // Reads staffBean's id, so this runs against the record loaded in edit mode.
        loading.showWithStatus();
        Map<String, Object> map = new HashMap<>();
        map.put("id", staffBean.getId());
        App.getmApi().deleteStaff(new Subscriber<HttpResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                T.showShort("删除失败，请检查网络后重试");
            }

            @Override
            public void onNext(HttpResult httpResult) {
                loading.dismiss();
                if (httpResult != null) {
                    // Success posts the refresh event before finishing, so a listener can reload
                    // the staff list while this screen closes.
                    if (httpResult.state) {
                        if (httpResult.msg.equals("success")) {
                            T.showShort("删除成功");
                        } else {
                            T.showShort(httpResult.msg);
                        }
                        EventBus.getDefault().post("staffRefresh");
                        finish();
                    } else {
                        T.showShort(httpResult.msg);
                    }
                }
            }
        }, map);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_staff_info;
    }

}
