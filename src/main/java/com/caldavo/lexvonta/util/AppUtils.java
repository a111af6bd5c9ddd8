package com.caldavo.lexvonta.util;

// App and device facts under the name that other versions of the code use.
public class AppUtils extends AppInfo {
}
