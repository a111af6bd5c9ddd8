package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class CommentNoticeBean implements Serializable {

    public static class DataBean implements Serializable {
        @PrimaryKey(AssignType.AUTO_INCREMENT)
        private long id;
        private String root_id;
        private long push_time;
        private int unread;
        private int commentReadStatus;

        public String getRoot_id() {
            return root_id;
        }

        public long getPush_time() {
            return push_time;
        }

        public int getUnread() {
            return unread;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }

        public int getCommentReadStatus() {
            return commentReadStatus;
        }

        public void setCommentReadStatus(int commentReadStatus) {
            this.commentReadStatus = commentReadStatus;
        }
    }
}
