package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class FaqData implements Serializable {

    public static class FaqItem implements Serializable {
        public int type;
        public String q;
        public String a;
        public String link;
        public boolean faqIsOpenAnswer;
    }
}
