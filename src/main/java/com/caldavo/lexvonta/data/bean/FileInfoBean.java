package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

public class FileInfoBean implements Serializable {

    public boolean isSelect;
    public int type;
    public long contentLength;
    @PrimaryKey(AssignType.BY_MYSELF)
    public String tvId;
    public String list_id;
    public String title;
    public String path;
}
