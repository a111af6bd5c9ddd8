package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class CountryResponse implements Serializable {

    public List<CountryItem> data;

    public List<CountryItem> getData() {
        return data;
    }

    public static class CountryItem implements Serializable {
    }
}
