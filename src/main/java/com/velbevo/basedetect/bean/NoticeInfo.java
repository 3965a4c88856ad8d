package com.velbevo.basedetect.bean;

/**
 * Reply of the notice and call-end calls; a notice row is a RowsBean.
 */
public class NoticeInfo {
    public static class RowsBean {
        private String name;
        private String fileFolderPath;
        private String publishDate;
        private String createdName;

        public String getName() {
            return name;
        }

        public String getFileFolderPath() {
            return fileFolderPath;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getCreatedName() {
            return createdName;
        }
    }
}
