// Stand-in for Hyphenate IM's EMGroupManager: the groups known to the in-memory IM store.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new ConcurrentHashMap<>();

    EMGroupManager() {
    }

    /** Everything is already in memory. */
    public void loadAllGroups() {
    }

    public EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    /** The stand-in has no server: an unknown group is an error. */
    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            throw new HyphenateException("group not found: " + groupId);
        }
        return group;
    }

    /** Stand-in only (the server's side of group creation): puts a group in the store. */
    public EMGroup saveGroup(String groupId, String groupName, String owner) {
        EMGroup group = new EMGroup(groupId, groupName, owner);
        groups.put(groupId, group);
        return group;
    }

    void clear() {
        groups.clear();
    }
}
