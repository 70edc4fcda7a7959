/*
 * Keeps an in-memory list of the current account's muted group ids, loaded from the local database
 * by getAllSilenceGroupIds. isSilence reads only that list, so it answers false for every group
 * until a load has run.
 */
package com.fenremex.broker.rong.function.external.easemob.util;

import android.text.TextUtils;

import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.external.easemob.cache.manager.SilenceGroupManager;
import com.fenremex.broker.rong.function.external.easemob.cache.tablebean.SilenceGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 免打扰群组：内存中保存当前账号免打扰的群id，数据来自本地数据库
 */
public class SilenceGroupHelper {

    private static List<String> sSilenceGroupIds = new ArrayList<>();

    /**
     * 从数据库重新读取当前账号的免打扰群id到内存
     */
    public static List<String> getAllSilenceGroupIds() {
        // Each stored row holds comma-separated ids; rows "a,b" and "b,,c" yield [a, b, c],
        // skipping empty pieces and repeats.
        List<String> ids = new ArrayList<>();
        List<SilenceGroup> groups = SilenceGroupManager.getAll(UserAccountManager.getInstance().getMobile());
        if (groups != null) {
            for (SilenceGroup group : groups) {
                if (!TextUtils.isEmpty(group.getGroupIds())) {
                    for (String id : group.getGroupIds().split(",")) {
                        if (!TextUtils.isEmpty(id) && !ids.contains(id)) {
                            ids.add(id);
                        }
                    }
                }
            }
        }
        // The new list replaces the old one whole, so groups removed from the database stop
        // counting as muted.
        sSilenceGroupIds = ids;
        return ids;
    }

    /**
     * 该群是否免打扰
     */
    public static boolean isSilence(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return false;
        }
        return sSilenceGroupIds.contains(groupId);
    }
}
