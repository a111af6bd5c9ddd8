package com.caldavo.lexvonta.receiver;

import com.caldavo.lexvonta.util.StringDecoder;

// The keys of the data that a push message carries.
public interface ReceiverKeys {
    String KEY_CTYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_FB_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_FB_UPDATE_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_JOBID = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_MID = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_MNAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_PID = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_PUSH_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SID = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SONGNAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TTEPS = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TTID = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TTNAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_WORD = StringDecoder.decode(new byte[]{}, new byte[]{});
}
