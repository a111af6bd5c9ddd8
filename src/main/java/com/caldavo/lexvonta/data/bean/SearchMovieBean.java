package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class SearchMovieBean implements Serializable {

    public static class SearchMovieDetailBean2 implements Serializable {
        @PrimaryKey(AssignType.BY_MYSELF)
        public String id;
        public String title;
        public String cover;
        public String rate;
        public String quality;
        public String new_flag;
        public String ss_eps;
        public int data_type;
        public String pub_date;
        public String m_type_2;
    }
}
