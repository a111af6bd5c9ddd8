/*
 * Shared constants for the rest of the program: most fields are built at class initialization by
 * passing two byte arrays to StringDecoder.decode, and the rest are literals. Because the decoded
 * fields are not compile-time constants, reading any one of them runs the whole static
 * initializer, which calls decode in declaration order. If any decode call throws, the class fails
 * to initialize: the first access gets ExceptionInInitializerError and every later access gets
 * NoClassDefFoundError. The literal fields are compile-time constants, so javac copies their
 * values into the classes that use them, and changing one means recompiling those classes.
 */
package com.caldavo.lexvonta.api;

import com.caldavo.lexvonta.util.StringDecoder;

/**
 * All members are public static final, so values are fixed once the class initializer finishes and
 * are shared by every caller in the process.
 */
public class ApiKeys {
    /**
     * Each decode call here gets its own freshly created arrays, so a field's value depends only
     * on the arguments on its own line and on StringDecoder. Editing one line never changes
     * another field.
     */
    public static final String decodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The blank lines only group declarations visually; evaluation still runs strictly from top to
     * bottom, one field after another.
     */
    public static final String decodedValue6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedValue8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedValue15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedValue16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue17 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedValue18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedValue19 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedValue20 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedValue21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue22 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedValue23 = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String decodedValue24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue29 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue31 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedValue32 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedValue33 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue34 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue35 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue36 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedValue37 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue38 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue39 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedValue40 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * From here the parameter-name fields are literal constants, not decode results. Callers hold
     * inlined copies, so a changed value only takes effect where callers are rebuilt.
     */
    public static final String paramName1 = "";
    public static final String paramName2 = "";
    public static final String paramName3 = "";
    public static final String paramName4 = "";
    public static final String paramName5 = "";
    public static final String paramName6 = "";
    public static final String paramName7 = "";
    public static final String paramName8 = "";

    public static final String paramName9 = "";

    public static final String paramName10 = "";

    public static final String paramName11 = "";

    public static final String paramName12 = "";

    public static final String paramName13 = "";

    public static final String paramName14 = "";
    public static final String paramName15 = "";

    /**
     * A literal like the parameter names, so it is inlined into callers rather than read from this
     * class at run time.
     */
    public static final String midKey = "mid";

    public static final String paramName16 = "";
    public static final String paramName17 = "";
    public static final String paramName18 = "";
    public static final String paramName19 = "";
    /**
     * HTTP status 403 Forbidden. Because it is a compile-time int constant it can serve as a case
     * label in a switch on a response code.
     */
    public static final int httpForbidden = 403;
    /**
     * The decoded fields resume here and run after all the literal fields above. Literals need no
     * run-time initialization, so only the decode calls' relative order matters.
     */
    public static final String primaryHost = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryHost = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AGREEMENT_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The event and purchase names below are plain strings. Any code that matches on them compares
     * against whatever decode returns, so both sides must read these same fields.
     */
    public static final String EVENT_LOGIN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_USER_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_USER_LOGIN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_USER_LOGOUT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT_PURCHASE_UPDATE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOGIN_EVENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOGIN_FINISHED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOGIN_STARTED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String POLICY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRIVACY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRODUCT_LONG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRODUCT_MID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRODUCT_SHORT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PURCHASE_CHANGED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PURCHASE_RESTORED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PURCHASE_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String RENEW_LONG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String RENEW_MID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String RENEW_SHORT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String RESUB_LONG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String RESUB_MID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String RESUB_SHORT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SERVICE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The SKU fields are separate decoded strings. Nothing here links a family field to its
     * numbered variants; any grouping lives in the code that reads them.
     */
    public static final String SKU_FAMILY_MONTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SKU_FAMILY_WEEK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SKU_FAMILY_YEAR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SKU_MONTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SKU_MONTH_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SKU_MONTH_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SKU_MONTH_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SKU_MONTH_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SKU_WEEK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SKU_YEAR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SKU_YEAR_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SKU_YEAR_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SKU_YEAR_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String UMENG_APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String USER_INFO_CHANGED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String USER_INFO_UPDATE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String USER_LOGIN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The last decode call runs last in the initializer. Adding a field after it extends the
     * initializer and still runs before first access completes.
     */
    public static final String WEB_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
}
