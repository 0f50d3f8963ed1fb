/*
 * Plain holder that Gson fills from the news API's JSON: result holds a data list, and each
 * element is a story with title, author, link and up to three thumbnail addresses. It has getters
 * only. Fields missing from the JSON stay null, so a caller can get a null result or a null list.
 */
package com.apps.ms.clean.boos.mater.cn.ui.entity;

import java.util.List;

/**
 * The news API's answer: {"result":{"data":[...]}}, filled by Gson.
 */
public class News {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public static class Data {
            private String title;
            /**
             * The underscored names match the JSON keys, since Gson maps each field by its name
             * here.
             */
            private String author_name;
            private String url;
            private String thumbnail_pic_s;
            private String thumbnail_pic_s02;
            private String thumbnail_pic_s03;

            public String getTitle() {
                return title;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public String getUrl() {
                return url;
            }

            public String getThumbnail_pic_s() {
                return thumbnail_pic_s;
            }

            public String getThumbnail_pic_s02() {
                return thumbnail_pic_s02;
            }

            public String getThumbnail_pic_s03() {
                return thumbnail_pic_s03;
            }
        }
    }
}
