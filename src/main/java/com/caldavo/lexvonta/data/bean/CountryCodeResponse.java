package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class CountryCodeResponse implements Serializable {

    public List<List<String>> data;
}
