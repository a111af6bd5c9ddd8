package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class MovieItem implements Serializable {

    public String title;
    public String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
