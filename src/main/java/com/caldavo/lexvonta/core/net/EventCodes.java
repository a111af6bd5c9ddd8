package com.caldavo.lexvonta.core.net;

import com.caldavo.lexvonta.util.StringDecoder;

public class EventCodes {
    public static final String LOGIN_FINISHED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String USER_INFO_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
}
