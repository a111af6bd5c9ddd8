/*
 * Serializable response holding a status code, a message and a list of category items, all public
 * fields read directly.
 */
package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryResponse implements Serializable {

    public int status;
    public String msg;

    public List<CategoryItem> data;

    /**
     * Non-static inner class, so creating one needs an enclosing CategoryResponse instance.
     */
    public class CategoryItem {
        public String id;
        public String title;
        public long order;
        public String type;
        public String cover;
        public String mtype;
    }
}
