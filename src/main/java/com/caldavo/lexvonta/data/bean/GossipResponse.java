package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class GossipResponse implements Serializable {

    public GossipBean gossip;

    public GossipBean getGossip() {
        return gossip;
    }

    public static class GossipBean implements Serializable {

        public static class ResultsBean implements Serializable {
        }
    }
}
