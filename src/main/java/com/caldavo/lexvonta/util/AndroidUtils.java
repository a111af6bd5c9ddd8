package com.caldavo.lexvonta.util;

// UI and context helper under the name that other versions of the code use.
public class AndroidUtils extends UiUtils {
}
