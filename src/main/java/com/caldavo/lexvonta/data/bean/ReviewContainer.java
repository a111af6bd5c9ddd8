package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class ReviewContainer implements Serializable {

    public static class Review implements Serializable {
    }
}
