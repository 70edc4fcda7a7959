// Stand-in for Hyphenate IM's EMClient: an in-memory client holding the logged-in user, its conversations and groups.
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile String currentUser;
    private String storeOwner;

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

    /** Called by ChatClient.login. The store is kept per user: another user starts from an empty one. */
    synchronized void login(String user) {
        if (!user.equals(storeOwner)) {
            chatManager.clear();
            groupManager.clear();
            storeOwner = user;
        }
        currentUser = user;
    }

    void logout() {
        currentUser = null;
    }
}
