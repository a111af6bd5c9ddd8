package com.caldavo.lexvonta.util;

// Toasts under the name that other versions of the code use.
public class Toaster extends ToastUtils {
}
