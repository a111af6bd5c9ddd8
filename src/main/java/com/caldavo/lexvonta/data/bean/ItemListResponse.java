/*
 * Response wrapper holding a status, a message and a list of ListItem entries; each entry has an
 * id, title, type fields, a sort order and a cover.
 */
package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class ItemListResponse implements Serializable {
    public int status;
    public String msg;
    public List<ListItem> data;

    public class ListItem {
        public String id;
        public String title;
        public String type;
        public String mtype;
        public long order;
        public String cover;
    }
}
