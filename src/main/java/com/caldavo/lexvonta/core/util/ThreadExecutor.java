package com.caldavo.lexvonta.core.util;

// Thread helper under the name that other versions of the code use.
public class ThreadExecutor extends ThreadHelper {
}
