package com.caldavo.lexvonta.util;

// Format patterns under the name that other versions of the code use.
public class FormatUtil extends FormatUtils {
}
