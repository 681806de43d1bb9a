package com.zentafen.mcr_s5.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.table.TableUtils;
import com.zentafen.mcr_s5.bean.Datadict;

import java.sql.SQLException;
import java.util.List;

/**
 * 一张表的数据库操作（ORMLite）：按实体类建表，查询、新增、执行 SQL。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class BaseDao {
    private final Dao dao;

    public BaseDao(Context context, Class<?> clazz) {
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        try {
            TableUtils.createTableIfNotExists(helper.getConnectionSource(), clazz);
            dao = helper.getDao(clazz);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    // 按字段值查询数据字典，如 query("C_TYPECODE", "A41500_C_LEVEL")
    public List<Datadict> query(String column, Object value) {
        try {
            return dao.queryBuilder().where().eq(column, new SelectArg(value)).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 执行查询语句，结果按列名填入实体
    public <T> List<T> queryData(String sql, Class<T> clazz) {
        try {
            Dao target = clazz == dao.getDataClass() ? dao : DaoManager.createDao(dao.getConnectionSource(), clazz);
            return (List<T>) target.queryRaw(sql, target.getRawRowMapper()).getResults();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 执行查询语句，取第一条，没有时为 null
    public <T> T queryBeanSQL(String sql, Class<T> clazz) {
        List<T> list = queryData(sql, clazz);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    // 执行增删改语句
    public int updateData(String sql) {
        try {
            return dao.updateRaw(sql);
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int create(Object bean) {
        try {
            return dao.create(bean);
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int createAll(List<?> list) {
        try {
            return dao.create((List) list);
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int deleteAll() {
        try {
            return dao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
