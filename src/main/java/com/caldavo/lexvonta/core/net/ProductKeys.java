package com.caldavo.lexvonta.core.net;

import com.caldavo.lexvonta.util.StringDecoder;

public class ProductKeys {
    public static final String KEY_SUB_WEEKLY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SUB_MONTHLY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SUB_YEARLY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SUB_FAMILY_WEEKLY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SUB_FAMILY_MONTHLY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SUB_FAMILY_YEARLY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
