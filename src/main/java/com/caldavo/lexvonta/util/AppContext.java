package com.caldavo.lexvonta.util;

// The app context and its resources under the name that other versions of the code use.
public class AppContext extends UiUtils {
}
