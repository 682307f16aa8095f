/*
 * Covers the staff screens end to end against the server tables. Adding a member fails first on
 * the missing name, then on the missing role, both locally, and then on the server's
 * duplicate-mobile check. After a successful add, the list reloads on its refresh event. The
 * member's state is then edited, and the member is deleted through a confirm dialog, which leaves
 * the list at its seed size of two.
 */
package com.dd2007.app.shengyijing.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.mine.StaffInfoActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.StaffManageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The staff list, adding a member with a role, editing the state, deleting. */
public class StaffTest extends MoneyTestBase {

    @Test
    public void addEditAndDeleteAStaffMember() {
        StaffManageActivity manage = open(StaffManageActivity.class, new Intent());
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 2);
        // The second seed member is shown as disabled.
        assertEquals("禁用", text(rows(list).get(1), R.id.tv_state));
        click(manage.findViewById(R.id.main_tv_right));

        StaffInfoActivity add = open(StaffInfoActivity.class, next(manage, StaffInfoActivity.class));
        click(add.findViewById(R.id.tv_save));
        assertEquals("请输入员工姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_name)).setText("孙丽");
        ((EditText) add.findViewById(R.id.edt_mobile)).setText("13900000011");    // already a member's
        click(add.findViewById(R.id.tv_save));
        // The role is checked locally after the name. A duplicate mobile is caught only by the
        // server, further down.
        assertEquals("请选择员工角色", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.ll_roleName));
        // Option index 2 is the role shown as 客服, which the server stores as roleId 9503.
        pickOption(2);
        assertEquals("客服", text(add, R.id.tv_roleName));
        click(add.findViewById(R.id.tv_save));
        idleUntilToast("该手机号已是员工");
        ((EditText) add.findViewById(R.id.edt_mobile)).setText("13900000013");
        click(add.findViewById(R.id.tv_save));
        // A successful save closes the screen, and the toast is read after that.
        idleUntil(add::isFinishing);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> list.getChildCount() == 3);                         // reloaded on "staffRefresh"
        JsonObject added = record("staff", "mobile", "13900000013");
        assertEquals("9503", added.get("roleId").getAsString());

        // The new member is the third row. Tapping the row content opens the edit screen with that
        // member.
        click(rows(list).get(2).findViewById(R.id.content));
        StaffInfoActivity edit = open(StaffInfoActivity.class, next(manage, StaffInfoActivity.class));
        assertEquals("孙丽", ((EditText) edit.findViewById(R.id.edt_name)).getText().toString());
        // Choosing radioButton_jy sets the member's state to 1, as the assertion below confirms.
        click(edit.findViewById(R.id.radioButton_jy));
        click(edit.findViewById(R.id.tv_save));
        idleUntil(edit::isFinishing);
        assertEquals(1, added.get("state").getAsInt());

        // A new screen is built from the current server record rather than from the list, so it
        // carries the edited state and the id needed for deletion.
        StaffInfoActivity again = open(StaffInfoActivity.class, new Intent().putExtra("StaffBean",
                com.dd2007.app.shengyijing.utils.GsonUtils.getInstance().fromJson(added.toString(), com.dd2007.app.shengyijing.bean.StaffItemBean.class)));
        click(again.findViewById(R.id.main_tv_right));
        // Deletion only proceeds after the confirm dialog is answered.
        clickYes();
        idleUntil(again::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(record("staff", "mobile", "13900000013"));
        // The list drops back to the two seed members.
        idleUntil(() -> list.getChildCount() == 2);
    }

    /** Taps the confirm button ("确定") of the open AlertYesNoDialog. */
    private static void clickYes() {
        // Searches the dialog's whole decor view for views with the text 确定 and taps the first
        // match.
        android.view.View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, "确定", android.view.View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }
}
