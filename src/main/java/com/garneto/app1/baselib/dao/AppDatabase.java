/*
 * Provides the app's single Room database, which is stored in one SQLite file and holds chat,
 * behavior, follow, match and user tables. Callers get it through getInstance, which builds it
 * once per process from the application context. Each table is then reached through its abstract
 * DAO accessor, which Room implements at compile time. Converters is registered as the
 * type-converter class for the whole database.
 */
package com.garneto.app1.baselib.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.entity.BehaviorEntity;
import com.garneto.app1.baselib.entity.BehaviorEntityDao;
import com.garneto.app1.baselib.entity.ChatBlackBean;
import com.garneto.app1.baselib.entity.ChatBlackBeanDao;
import com.garneto.app1.baselib.entity.ChatMsgBodyDao;
import com.garneto.app1.baselib.entity.FollowedEntity;
import com.garneto.app1.baselib.entity.FollowedEntityDao;
import com.garneto.app1.baselib.entity.MatchExtendsEntity;
import com.garneto.app1.baselib.entity.MatchExtendsEntityDao;
import com.garneto.app1.baselib.entity.MatchListItemEntity;
import com.garneto.app1.baselib.entity.MatchListItemEntityDao;
import com.garneto.app1.baselib.entity.MatchPeriodAndStatsEntity;
import com.garneto.app1.baselib.entity.MatchPeriodAndStatsEntityDao;
import com.garneto.app1.baselib.entity.MatchStaticInfoEntity;
import com.garneto.app1.baselib.entity.MatchStaticInfoEntityDao;
import com.garneto.app1.baselib.entity.UserInfoDao;

/**
 * Room derives the schema from these nine entity classes. Changing any of them means raising
 * version, and the builder adds no migration, so opening an existing file at an older version then
 * fails.
 */
@Database(entities = {ChatMsgBody.class, ChatBlackBean.class, BehaviorEntity.class, FollowedEntity.class
        , MatchStaticInfoEntity.class, MatchListItemEntity.class, MatchPeriodAndStatsEntity.class
        , MatchExtendsEntity.class, UserInfo.class
}, version = 1, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "ballworld.db";

    // volatile, together with the synchronized getter, ensures every thread sees the one fully
    // built instance rather than a partially constructed one.
    private static volatile AppDatabase instance;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps this long-lived singleton from holding onto an
            // Activity. allowMainThreadQueries lets DAO calls run on the UI thread instead of Room
            // throwing.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                    DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract ChatMsgBodyDao chatMsgBodyDao();

    public abstract ChatBlackBeanDao chatBlackBeanDao();

    public abstract BehaviorEntityDao behaviorEntityDao();

    public abstract FollowedEntityDao followedEntityDao();

    public abstract MatchStaticInfoEntityDao matchStaticInfoEntityDao();

    public abstract MatchListItemEntityDao matchListItemEntityDao();

    public abstract MatchPeriodAndStatsEntityDao matchPeriodAndStatsEntityDao();

    public abstract MatchExtendsEntityDao matchExtendsEntityDao();

    public abstract UserInfoDao userInfoDao();
}
