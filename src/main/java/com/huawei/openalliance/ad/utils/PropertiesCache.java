/*
 * Keeps a process-wide singleton of small settings, currently the base location switch, stored as
 * JSON under one key in private SharedPreferences. The cache is read lazily from storage on first
 * access under cacheLock and then kept in memory. Each setter changes the in-memory object and
 * queues a background write of a copy, so reads never wait on disk.
 */
package com.huawei.openalliance.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.openalliance.ad.annotations.InnerApi;

public class PropertiesCache {

    /**
     * baseLocationSwitch is a Boolean so that null can mean "never set". copy duplicates that
     * single field and is what gets serialized.
     */
    public static final class CacheData implements Cloneable{
        //位置服务权限开关
        @InnerApi
        Boolean baseLocationSwitch;

        @InnerApi
        public CacheData() {

        }

        public CacheData copy() {
            CacheData cacheData = new CacheData();
            cacheData.baseLocationSwitch = this.baseLocationSwitch;
            return cacheData;
        }

        @Override
        public Object clone() {
            return copy();
        }
    }

    private static final String TAG = "PropertiesCache";

    private static final String SHARED_PREFS_NAME = "hiad_sp_properties_cache";

    private static final String CACHE_DATA_KEY = "cache_data";

    /**
     * INSTANCE_LOCK guards creation of the singleton, while cacheLock guards every read and write
     * of cache.
     */
    private static final byte[] INSTANCE_LOCK = new byte[0];

    private static PropertiesCache instance;

    private final byte[] cacheLock = new byte[0];

    private SharedPreferences sharedPreferences;

    private CacheData cache;

    private PropertiesCache(Context context) {
        sharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Only the context passed on the first call is used to open the preferences. Later contexts
     * are ignored.
     */
    public static PropertiesCache getInstance(Context context) {
        synchronized (INSTANCE_LOCK) {
            if (instance == null) {
                instance = new PropertiesCache(context);
            }
            return instance;
        }
    }

    private void saveCache(CacheData cacheData) {
        if (cacheData == null) {
            return;
        }
        // The copy is taken while the caller holds cacheLock, so the background write serializes a
        // fixed state that later setter calls cannot alter mid-write.
        final CacheData snapshot = cacheData.copy();
        AsyncExec.runAsync(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(CACHE_DATA_KEY, JsonUtil.toJson(snapshot));
                editor.apply();
            }
        });
    }

    /**
     * The caller must hold cacheLock. Storage is read only while cache is null. A missing, empty
     * or unparsable JSON value yields a fresh CacheData whose switch is null.
     */
    private void loadCache() {
        if (cache == null) {
            String jsonFormatCache = sharedPreferences.getString(CACHE_DATA_KEY, null);
            CacheData cacheData = null;
            if (jsonFormatCache != null && jsonFormatCache.length() > 0) {
                cacheData = JsonUtil.fromJson(jsonFormatCache, CacheData.class);
            }
            if (cacheData == null) {
                cacheData = new CacheData();
            }
            cache = cacheData;
        }
    }


    public void load() {
        synchronized (cacheLock) {
            loadCache();
        }
    }

    public void setBaseLocationSwitch(boolean baseLocationSwitch) {
        synchronized (cacheLock) {
            loadCache();
            cache.baseLocationSwitch = baseLocationSwitch;
            saveCache(cache);
        }
    }

    public boolean getBaseLocationSwitch() {
        synchronized (cacheLock) {
            loadCache();
            // An unset switch reads as false.
            if (cache.baseLocationSwitch == null) {
                return false;
            }
            return cache.baseLocationSwitch;
        }
    }
}
