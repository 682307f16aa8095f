package com.dd2007.app.shengyijing.utils.greenDao;

import android.content.Context;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.bean.DaoMaster;
import com.dd2007.app.shengyijing.bean.DaoSession;
import com.dd2007.app.shengyijing.bean.FastReplyBean;
import com.dd2007.app.shengyijing.bean.FastReplyBeanDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.List;

/**
 * 本地数据库（greenDAO）：快捷回复的增删查。库文件为 shengyijing.db。
 */
public class DbUtil {

    private static final String DB_NAME = "shengyijing.db";
    private static DbUtil dbUtil;

    private final DaoSession daoSession;

    private DbUtil(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        // No identity scope: callers reuse one bean object for several inserts (changing its id in
        // between), so cached entities must not stand in for rows read later.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession(IdentityScopeType.None);
    }

    public static synchronized DbUtil getDbUtil() {
        if (dbUtil == null) {
            dbUtil = new DbUtil(App.context);
        }
        return dbUtil;
    }

    private FastReplyBeanDao dao() {
        return daoSession.getFastReplyBeanDao();
    }

    /**
     * 新增一条快捷回复。
     *
     * @return 新行的 id；失败（如 id 已存在）时为 -1
     */
    public long insert(FastReplyBean bean) {
        try {
            return dao().insert(bean);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** 删除一条快捷回复（按 id），删掉了返回 true */
    public boolean delete(FastReplyBean bean) {
        if (bean == null || bean.getId() == null) {
            return false;
        }
        try {
            if (dao().load(bean.getId()) == null) {
                return false;
            }
            dao().deleteByKey(bean.getId());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** 全部快捷回复，按 id 升序 */
    public List<FastReplyBean> query() {
        return dao().queryBuilder().orderAsc(FastReplyBeanDao.Properties.Id).list();
    }
}
