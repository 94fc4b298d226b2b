/*
 * Builds the LoginResponse DAO for one greenDAO session from the master's shared configuration
 * map, then registers it so the session can find it by entity class.
 */
package com.valravel.models;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAO of each entity for one session.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig loginResponseDaoConfig;

    private final LoginResponseDao loginResponseDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Clones the shared config so that the identity scope set on the next line belongs to this
        // session only and is not shared with other sessions built from the same map.
        loginResponseDaoConfig = daoConfigMap.get(LoginResponseDao.class).clone();
        loginResponseDaoConfig.initIdentityScope(type);

        loginResponseDao = new LoginResponseDao(loginResponseDaoConfig, this);

        registerDao(LoginResponse.class, loginResponseDao);
    }

    public LoginResponseDao getLoginResponseDao() {
        return loginResponseDao;
    }
}
