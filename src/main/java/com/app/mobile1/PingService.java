package com.app.mobile1;

import android.content.Context;

import com.fennevo.mobile.kqd4.bean.PingResultBean;
import com.fennevo.mobile.kqd4.entity.DomainEntity;

/**
 * 检测域名是否可用
 */
public interface PingService {
    PingResultBean ping(Context mContext, String pingPath, DomainEntity entity);
}
