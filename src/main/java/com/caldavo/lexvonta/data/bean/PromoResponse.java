package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class PromoResponse implements Serializable {

    public DataBean2 data;
    public List<DataBean2> data_2;

    public DataBean2 getData() {
        return data;
    }

    public List<DataBean2> getData_2() {
        return data_2;
    }

    // the same items as MediaItemResponse's, in the other version's bean
    public static class DataBean2 extends MediaItemResponse.DataBean2 {
    }
}
