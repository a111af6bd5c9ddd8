package com.caldavo.lexvonta.core.tools;

import com.caldavo.lexvonta.net.util.NetworkUtil;

// Network state under the name that other versions of the code use.
public class NetworkChecker extends NetworkUtil {
}
