/*
 * Bundles the three values of one file download: the source URL, the output stream that receives
 * the bytes, and the path of the target file. Every field can be replaced after construction.
 */
package com.ig.legacy.android.framework.http;

import java.io.FileOutputStream;

public class FileDownloadInfo{

    private FileOutputStream outputStream;
    private String url;
    private String fileLocation;

    /**
     * Arguments come in the order URL, stream, location, which differs from the field order.
     */
    public FileDownloadInfo(String url, FileOutputStream outputStream, String fileLocation){
        this.outputStream = outputStream;
        this.url = url;
        this.fileLocation = fileLocation;
    }

    public String getFileLocation() {
        return fileLocation;
    }

    public FileOutputStream getOutputStream() {
        return outputStream;
    }

    public String getUrl() {
        return url;
    }

    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }

    public void setOutputStream(FileOutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
