package com.caldavo.lexvonta.net;

import com.caldavo.lexvonta.util.StringResolver;

public class ApiConstants {

    public static final String ENCODED_LOWER_A = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_D = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_C = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_B = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_F = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_G = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_E = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_I = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_H = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_K = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_J = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_M = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_L = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_O = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_N = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_Q = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_S = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_U = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_P = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_T = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_W = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_V = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_X = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_Y = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_LOWER_Z = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_UPPER_A = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_UPPER_D = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_UPPER_C = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_UPPER_B = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_UPPER_F = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_UPPER_E = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_UPPER_G = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_UPPER_H = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_UPPER_I = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_UPPER_J = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_UPPER_K = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_UPPER_L = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_UPPER_M = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_UPPER_N = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_UPPER_O = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String ENCODED_UPPER_P = "";
    public static final String ENCODED_UPPER_Q = "";
    public static final String ENCODED_UPPER_R = "";
    public static final String ENCODED_UPPER_S = "";
    public static final String ENCODED_UPPER_T = "";
    public static final String ENCODED_UPPER_U = "";
    public static final String ENCODED_UPPER_V = "";
    public static final String ENCODED_UPPER_W = "";
    public static final String ENCODED_UPPER_X = "";
    public static final String ENCODED_UPPER_Y = "";
    public static final String ENCODED_UPPER_Z = "";
    public static final String MID_KEY = "mid";
    public static final String ENCODED_A0 = "";
    public static final String ENCODED_B0 = "";
    public static final String ENCODED_C0 = "";
    public static final String ENCODED_D0 = "";
    public static final String ENCODED_F0 = "";
    public static final String ENCODED_G0 = "";
    public static final String ENCODED_H0 = "";
    public static final String ENCODED_I0 = "";
    public static final int FORBIDDEN_CODE = 403;

}
