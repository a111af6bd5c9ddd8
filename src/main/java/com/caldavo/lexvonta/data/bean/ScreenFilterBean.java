package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class ScreenFilterBean implements Serializable {

    public static class MovieOrTVScreenBean2 implements Serializable {
    }
}
