/*
 * Holds the local_file object of an image upload reply: file name, save path, size as an int, and
 * a read URL.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.model.bean;

import java.io.Serializable;

public class UploadImgResult implements Serializable {

    public LocalFileBean local_file;

    public static class LocalFileBean {
        public String file_name;
        public String save_path;
        public int file_size;
        public String read_url;
    }
}
