/*
 * This class wraps the Facebook SDK login for one activity. login() starts a read-permission login
 * and registers a result callback on the held CallbackManager. The activity must forward its
 * onActivityResult to that same manager for the callback to fire. On success, an asynchronous
 * Graph "me" request fetches the profile and its result or error is passed to the LoginCallback
 * set with setCallback. Cancellation is not reported to the callback.
 */
package com.caldavo.lexvonta.util;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Facebook登录工具类
 * <p class="note">该工具类支持使用Facebook账号进行登录，
 * 提供登录回调、获取用户个人资料等功能。</p>
 */
public class FacebookLoginHelper {
    private Activity activity; // 登录所属的Activity
    private CallbackManager callbackManager; // 登录回调管理器
    private LoginCallback callback; // 登录回调接口

    public FacebookLoginHelper(Activity activity, CallbackManager callbackManager) {
        this.activity = activity;
        this.callbackManager = callbackManager;
    }


    /**
     * 执行Facebook登录操作
     */
    public void login() {
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(new String[]{}));
        // The callback is registered after the login request is issued. It still receives the
        // outcome because results arrive later, through the CallbackManager.
        registerCallback(callbackManager);
    }

    /**
     * 注册Facebook登录回调处理程序
     *
     * @param callbackManager 用于管理登录回调的CallbackManager实例
     */
    public void registerCallback(CallbackManager callbackManager) {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The callback field is read when the Graph response arrives, so whichever
                // LoginCallback is set at that moment receives it. If none is set, the result is
                // dropped.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    if (response.getError() != null) {
                        if (callback != null) {
                            callback.onProfileError(object, response);
                        }
                    } else {
                        if (callback != null) {
                            callback.onProfileLoaded(object, response);
                        }
                    }
                });
                // executeAsync returns at once, so onSuccess finishes before the profile arrives.
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // 用户取消登录操作
            }

            @Override
            public void onError(FacebookException e) {
                // SDK login errors skip the Graph request and go straight to onError.
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }


    /**
     * Logging out is static and clears the SDK's current login state regardless of which helper
     * started it.
     */
    public static void logOut() {
        LoginManager.getInstance().logOut();
    }

    /**
     * 设置登录回调处理程序
     *
     * @param callback 登录回调接口实例
     */
    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    // 登录回调接口
    public interface LoginCallback {
        void onProfileLoaded(JSONObject jsonObject, GraphResponse response);

        void onProfileError(JSONObject jsonObject, GraphResponse response);

        void onError(FacebookException e);
    }
}
