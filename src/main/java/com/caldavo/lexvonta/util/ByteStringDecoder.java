package com.caldavo.lexvonta.util;

/** Another name of {@link StringDecoder}. */
public class ByteStringDecoder extends StringDecoder {
}
