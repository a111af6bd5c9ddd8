package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

public class DayRecord implements Serializable {

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;
    public long maxDayTime;
}
