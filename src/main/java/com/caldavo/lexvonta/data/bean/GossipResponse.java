package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class GossipResponse implements Serializable {

    public GossipBean gossip;

    public GossipBean getGossip() {
        return gossip;
    }

    public static class GossipBean implements Serializable {

        public List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean implements Serializable {
            public String key;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }
    }
}
