/*
 * Serializable response holding a status, a message and a data object with page number, total and
 * a list of entries carrying id, title, cover and display strings.
 */
package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieHomeResponse implements Serializable{

    public int status;

    public String msg;

    public MovieHomeBean1 data;


    /**
     * Non-static inner classes, so each instance needs an enclosing MovieHomeResponse to be
     * created.
     */
    public class MovieHomeBean1 implements Serializable{

        public int page;
        public long total;
        public List<MovieHomeBean2> minfo;
    }

    public class MovieHomeBean2 implements Serializable{

        /**
         * The only numeric entry field; rate and quality arrive as strings.
         */
        public int type;

        public String id;

        public String title;

        public String cover;

        public String rate;

        public String quality;

        public String new_flag;

        public String ss_eps;


    }

}
