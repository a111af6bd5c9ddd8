package com.caldavo.lexvonta.util;

import android.content.Context;

import com.caldavo.lexvonta.core.user.UserManager;

// Whether a user is signed in, for the notification actions.
public class UserSessionManager {

    private static final UserSessionManager instance = new UserSessionManager();

    public static UserSessionManager getInstance() {
        return instance;
    }

    public boolean isLoggedIn(Context context) {
        return UserManager.isLoggedIn();
    }
}
