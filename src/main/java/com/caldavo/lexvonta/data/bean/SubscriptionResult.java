package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class SubscriptionResult implements Serializable {

    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
    }
}
