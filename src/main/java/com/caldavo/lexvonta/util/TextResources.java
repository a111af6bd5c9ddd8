package com.caldavo.lexvonta.util;

/** Another name of {@link StringDecoder}. */
public class TextResources extends StringDecoder {
}
