/*
 * Room database over nine entity tables with shared type converters; it exposes seven DAO getters
 * and one lazily built, process-wide instance. Callers obtain the database through getInstance and
 * reach the tables through the DAO getters.
 */
package com.fennevo.mobile.baselib.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.baselib.entity.BehaviorEntity;
import com.fennevo.mobile.baselib.entity.BehaviorEntityDao;
import com.fennevo.mobile.baselib.entity.ChatBlackBean;
import com.fennevo.mobile.baselib.entity.ChatBlackBeanDao;
import com.fennevo.mobile.baselib.entity.FollowedEntity;
import com.fennevo.mobile.baselib.entity.FollowedEntityDao;
import com.fennevo.mobile.baselib.entity.MatchExtendsEntity;
import com.fennevo.mobile.baselib.entity.MatchExtendsEntityDao;
import com.fennevo.mobile.baselib.entity.MatchListItemEntity;
import com.fennevo.mobile.baselib.entity.MatchListItemEntityDao;
import com.fennevo.mobile.baselib.entity.MatchPeriodAndStatsEntity;
import com.fennevo.mobile.baselib.entity.MatchPeriodAndStatsEntityDao;
import com.fennevo.mobile.baselib.entity.MatchStaticInfoEntity;
import com.fennevo.mobile.baselib.entity.MatchStaticInfoEntityDao;
import com.app.mobile1.EmptyHolder9;
import androidx.room.Room;

/**
 * Any change to an entity's schema requires raising version and supplying a migration, or Room
 * fails when it opens the existing file. exportSchema false means no schema JSON is written.
 */
@Database(entities = {
        ChatMsgBody.class,
        ChatBlackBean.class,
        BehaviorEntity.class,
        FollowedEntity.class,
        MatchStaticInfoEntity.class,
        MatchListItemEntity.class,
        MatchPeriodAndStatsEntity.class,
        MatchExtendsEntity.class,
        UserInfo.class
}, version = 1, exportSchema = false)
@TypeConverters({EmptyHolder9.class})
public abstract class AppDatabase extends RoomDatabase {
    public abstract ChatBlackBeanDao getChatBlackBeanDao();

    public abstract BehaviorEntityDao getBehaviorDao();

    public abstract FollowedEntityDao getFollowedDao();

    public abstract MatchListItemEntityDao getMatchListItemDao();

    public abstract MatchStaticInfoEntityDao getMatchStaticInfoDao();

    public abstract MatchPeriodAndStatsEntityDao getMatchPeriodAndStatsDao();

    public abstract MatchExtendsEntityDao getMatchExtendsDao();

    public static volatile AppDatabase instance;

    // synchronized makes concurrent first calls build a single instance; the context passed to any
    // later call is ignored.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to a shorter-lived
            // activity.
            context = context.getApplicationContext();
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
            instance = Room.databaseBuilder(context, AppDatabase.class, "ballworld.db").allowMainThreadQueries().build();
        }
        return instance;
    }
}
