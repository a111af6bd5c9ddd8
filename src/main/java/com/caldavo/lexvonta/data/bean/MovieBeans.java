package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class MovieBeans implements Serializable {

    public static class MovieHomeBean2 implements Serializable {
    }
}
