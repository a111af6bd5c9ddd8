package com.caldavo.lexvonta.core.common;

import android.text.TextUtils;
import android.util.Patterns;

/** Checks of what the user types on the account screens. */
public class InputValidator {

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static boolean isValidEmail(String text) {
        return isEmail(text);
    }

    public static boolean isEmailValid(String text) {
        return isEmail(text);
    }

    // 6 to 20 characters, no spaces
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20 && !password.contains(" ");
    }

    public static boolean isValid(String password) {
        return isValidPassword(password);
    }
}
