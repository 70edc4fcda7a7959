/*
 * Stores objects on disk with Java serialization, one file per key, sharing one instance per
 * absolute directory path. put writes, getAsObject reads back, and remove deletes the key's file;
 * read and write failures are logged and swallowed rather than thrown.
 */
package com.fenremex.broker.rong.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：每个键一个文件，放在缓存目录下；同一目录共用一个实例
 */
public class ACache {

    /**
     * Keyed by absolute path, so two File objects naming the same directory share an instance;
     * access is guarded by the synchronized get.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    /** 应用缓存目录下的 ACache 目录 */
    public static ACache get(Context context) {
        return get(new File(context.getCacheDir(), "ACache"));
    }

    public static synchronized ACache get(File cacheDir) {
        ACache cache = INSTANCES.get(cacheDir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(cacheDir);
            INSTANCES.put(cacheDir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the decimal hashCode of the key, e.g. key "a" is stored in file "97";
        // negative hashes give names such as "-5".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * Overwrites any earlier value for the same key; the value and everything it references must
     * be Serializable, or the write fails and is only logged.
     */
    public void put(String key, Serializable value) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)));
            try {
                out.writeObject(value);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            ZPLog.getInstance().error("ACache", "put " + key + ": " + e.getMessage());
        }
    }

    /** 没有该键或读取失败时返回 null */
    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            ZPLog.getInstance().error("ACache", "get " + key + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns false when there was no file for the key.
     */
    public boolean remove(String key) {
        return file(key).delete();
    }
}
