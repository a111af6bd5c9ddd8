package com.caldavo.lexvonta.util;

// The repeated-tap check under the name that other versions of the code use.
public class ClickGuard extends ClickUtil {
}
