// Stand-in for Hyphenate IM's EMGroupManager: the groups the backend stand-in holds (GET <broker.server>/im/groups), read at each login and by getGroupFromServer.
package com.hyphenate.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.exceptions.HyphenateException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
    /** The groups as last read from the backend, by id. */
    private volatile Map<String, EMGroup> groups = Collections.emptyMap();

    EMGroupManager() {
    }

    /** The logged-in user's groups were read when he logged in. */
    public void loadAllGroups() {
    }

    public EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    /** Reads the groups again; an unknown group is an error. */
    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        try {
            read();
        } catch (IOException e) {
            throw new HyphenateException("server not reachable: " + e);
        }
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw new HyphenateException("group not found: " + groupId);
        }
        return group;
    }

    /** The members' IM user names of a group read before; none for an unknown group. */
    List<String> members(String groupId) {
        EMGroup group = groups.get(groupId);
        return group == null ? Collections.<String>emptyList() : group.getMembers();
    }

    /** Reads every group from the backend stand-in at the system property broker.server; with none set there are no groups. */
    List<EMGroup> read() throws IOException {
        String server = System.getProperty("broker.server");
        Map<String, EMGroup> read = new LinkedHashMap<>();
        if (server != null && !server.isEmpty()) {
            JSONArray rows = JSON.parseObject(get(server.replaceAll("/+$", "") + "/im/groups")).getJSONArray("data");
            for (int i = 0; rows != null && i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i);
                List<String> members = new ArrayList<>();
                for (Object m : row.getJSONArray("members")) {
                    members.add(String.valueOf(m));
                }
                String id = row.getString("groupId");
                read.put(id, new EMGroup(id, row.getString("name"), row.getString("owner"), members));
            }
        }
        groups = read;
        return new ArrayList<>(read.values());
    }

    private static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
