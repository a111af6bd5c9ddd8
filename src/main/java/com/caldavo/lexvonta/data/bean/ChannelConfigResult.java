package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class ChannelConfigResult implements Serializable {

    public static class ConfBean implements Serializable {

        public static class SubBean implements Serializable {
        }
    }
}
