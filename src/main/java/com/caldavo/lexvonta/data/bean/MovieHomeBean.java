package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieHomeBean implements Serializable {

    public MovieDetailBean1 data;
    public List<HomeSection> data_2;
    public List<HomeSection> data_3;
    public List<String> shortcut;
    public int pagecnt;
    public int total;

    public MovieDetailBean1 getData() {
        return data;
    }

    public List<String> getShortcut() {
        return shortcut;
    }

    public int getPagecnt() {
        return pagecnt;
    }

    public int getTotal() {
        return total;
    }

    public static class DataBeanX implements Serializable {
        public String secname;
        public String name;
        public List<DataBean> data;
        public String data_type;
        public String info_type;
        public String display_type;
        public String playlist_key;
        public String open_mode;
        public String seeall;
        public String seeall_value;
        public String total;
        public String cover;
        public List<DataBean.Movies20Bean> data_charts;
        public String moreflag;
        public String link1;
        public String link2;
        public String subtitle;
        public String top_coll;

        public String getSecname() {
            return secname;
        }

        public String getName() {
            return name;
        }

        public List<DataBean> getData() {
            return data;
        }

        public String getData_type() {
            return data_type;
        }

        public String getInfo_type() {
            return info_type;
        }

        public String getDisplay_type() {
            return display_type;
        }

        public String getPlaylist_key() {
            return playlist_key;
        }

        public String getOpen_mode() {
            return open_mode;
        }

        public String getSeeall() {
            return seeall;
        }

        public String getSeeall_value() {
            return seeall_value;
        }

        public String getTotal() {
            return total;
        }

        public String getCover() {
            return cover;
        }

        public List<DataBean.Movies20Bean> getData_charts() {
            return data_charts;
        }

        public String getMoreflag() {
            return moreflag;
        }

        public String getLink1() {
            return link1;
        }

        public String getLink2() {
            return link2;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTop_coll() {
            return top_coll;
        }

        public static class DataBean implements Serializable {
            public String id;
            public String title;
            public String cover;
            public List<Movies20Bean> movies_20;
            public List<Movies20Bean> tvshow_info;
            public String star_name;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public List<Movies20Bean> getMovies_20() {
                return movies_20;
            }

            public List<Movies20Bean> getTvshow_info() {
                return tvshow_info;
            }

            public String getStar_name() {
                return star_name;
            }

            public static class Movies20Bean implements Serializable {
                public String id;
                public String title;
                public String cover;
                public String rate;
                public String quality;
                public String m_type;
                public String m_type_2;
                public String update;
                public String new_flag;
                public String pub_date;
                public String ss_eps;
                public String star_name;
                public String tags;
                public List<Movies20Bean> s_mlist;
                public String board;
                public String board_id_1;
                public String board_id_2;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getCover() {
                    return cover;
                }

                public String getRate() {
                    return rate;
                }

                public String getQuality() {
                    return quality;
                }

                public String getM_type() {
                    return m_type;
                }

                public String getM_type_2() {
                    return m_type_2;
                }

                public String getUpdate() {
                    return update;
                }

                public String getNew_flag() {
                    return new_flag;
                }

                public String getPub_date() {
                    return pub_date;
                }

                public String getSs_eps() {
                    return ss_eps;
                }

                public String getStar_name() {
                    return star_name;
                }

                public String getTags() {
                    return tags;
                }

                public List<Movies20Bean> getS_mlist() {
                    return s_mlist;
                }

                public String getBoard() {
                    return board;
                }

                public String getBoard_id_1() {
                    return board_id_1;
                }

                public String getBoard_id_2() {
                    return board_id_2;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

            }
        }
    }

    public static class MovieDetailBean1 implements Serializable {
        public String logout;
        public String cflink;
        public String mflx_vid;
        public String id;
        public String title;
        public String cover;
        public String rate;
        public String country;
        public String tags;
        public String description;
        public String source_link;
        public String pub_date;
        public String quality;
    }

    public static class MovieDetailBean3 implements Serializable {
        public String link;
        public String size;
    }
}
