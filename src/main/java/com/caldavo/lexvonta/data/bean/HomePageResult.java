package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomePageResult implements Serializable {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String flag;
        public List<FlexBean> flex;
        public List<PUshBean> push;
        public List<GuideCard> gi_lst;
        public String type;
        public String guide_img;
        public String id;
        public String s_id;
        public String e_id;

        public String getFlag() {
            return flag;
        }

        public List<FlexBean> getFlex() {
            return flex;
        }

        public List<GuideCard> getGi_lst() {
            return gi_lst;
        }

        public String getType() {
            return type;
        }

        public String getGuide_img() {
            return guide_img;
        }

        public String getId() {
            return id;
        }

        public String getS_id() {
            return s_id;
        }

        public String getE_id() {
            return e_id;
        }

        public static class FlexBean implements Serializable {
            public String id;
            public String title;
            public String dp_type;
            public String api;
            public ArrayList<Params> params;
            public String bgcolor;
            public boolean select;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDp_type() {
                return dp_type;
            }

            public String getApi() {
                return api;
            }

            public ArrayList<Params> getParams() {
                return params;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    public static class PUshBean implements Serializable {
        public String id;
        public String name;
        public String type;
        public String cover;
    }

    public static class Params implements Serializable {
        public String key1;
        public String val1;

        public String getKey1() {
            return key1;
        }

        public String getVal1() {
            return val1;
        }
    }
}
