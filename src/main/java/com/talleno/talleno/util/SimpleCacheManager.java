package com.talleno.talleno.util;

import java.util.HashMap;
import java.util.Map;

/** 进程内的简单缓存 */
public class SimpleCacheManager {
    private static final Map<String, Object> cache = new HashMap<String, Object>();

    public static Object getCache(String key) {
        return cache.get(key);
    }

    public static void saveCache(String key, Object value) {
        cache.put(key, value);
    }
}
