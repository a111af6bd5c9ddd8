package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class NoticeBean implements Serializable {

    public static class DataBean implements Serializable {
        @PrimaryKey(AssignType.AUTO_INCREMENT)
        private long id;
        private long push_time;

        public long getPush_time() {
            return push_time;
        }
    }
}
