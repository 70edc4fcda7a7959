// Stand-in for Hyphenate IM's EMClient: an in-memory IM holding the logged-in user, every user's conversations and the groups.
package com.hyphenate.chat;

import java.io.IOException;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** Called by ChatClient.login: the user's own store (kept for the process) becomes the one read. */
    synchronized void login(String user) {
        chatManager.switchTo(user);
        currentUser = user;
    }

    /** Called by ChatClient.login off the main thread: reads the groups; the user has a conversation in each of his. */
    void joinGroups(String user) throws IOException {
        for (EMGroup group : groupManager.read()) {
            if (group.getMembers().contains(user)) {
                chatManager.conversation(user, group.getGroupId(), true);
            }
        }
    }

    void logout() {
        currentUser = null;
    }
}
