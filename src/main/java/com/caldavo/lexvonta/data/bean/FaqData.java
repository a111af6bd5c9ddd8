package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class FaqData implements Serializable {

    public static class FaqItem implements Serializable {
    }
}
