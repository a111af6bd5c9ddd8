package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class PurchaseItem implements Serializable {

    public String productId;

    public String getProductId() {
        return productId;
    }
}
