/*
 * Holds the server's reply for one numbered part: the part number, the etag returned for it, a
 * request id, the HTTP status code and a nested set of selected response headers. Gson fills every
 * field by the key in its SerializedName, and Serializable lets the whole object, nested headers
 * included, be written into a Bundle or Intent. UpTags holds the same etag and partNumber pair in
 * Parcelable form.
 */
package com.fennevo.mobile.kqd1.ui.community.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpPartBean implements Serializable {

    @SerializedName("etag")
    private String etag;
    @SerializedName("partNumber")
    private int partNumber;
    @SerializedName("requestId")
    private String requestId;
    @SerializedName("responseHeaders")
    private ResponseHeadersBean responseHeaders;
    /**
     * Like partNumber, this stays 0 when the key is absent rather than holding an HTTP status.
     */
    @SerializedName("statusCode")
    private int statusCode;

    public String getEtag() {
        return etag;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public String getRequestId() {
        return requestId;
    }

    public ResponseHeadersBean getResponseHeaders() {
        return responseHeaders;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResponseHeaders(ResponseHeadersBean responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // The nested headers print through their own toString; string fields are wrapped in single
        // quotes, so a null etag prints as etag='null'.
        return "UpPartBean{" +
                "responseHeaders=" + responseHeaders +
                ", statusCode=" + statusCode +
                ", partNumber=" + partNumber +
                ", etag='" + etag + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }

    /**
     * Every header value is kept as a String, content-length included, so callers have to parse it
     * before doing arithmetic.
     */
    public static class ResponseHeadersBean implements Serializable {
        /**
         * The JSON key content-length contains a hyphen, which a Java identifier cannot hold, so
         * SerializedName maps it to contentLength.
         */
        @SerializedName("content-length")
        private String contentLength;
        @SerializedName("date")
        private String date;
        @SerializedName("etag")
        private String etag;
        /**
         * The key id-2 contains a hyphen, so SerializedName maps it to the legal field name id2.
         */
        @SerializedName("id-2")
        private String id2;
        @SerializedName("request-id")
        private String requestId;

        public String getContentLength() {
            return contentLength;
        }

        public String getDate() {
            return date;
        }

        public String getEtag() {
            return etag;
        }

        public String getId2() {
            return id2;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setContentLength(String contentLength) {
            this.contentLength = contentLength;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEtag(String etag) {
            this.etag = etag;
        }

        public void setId2(String id2) {
            this.id2 = id2;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        @Override
        public String toString() {
            return "ResponseHeadersBean{" +
                    "contentLength='" + contentLength + '\'' +
                    ", date='" + date + '\'' +
                    ", etag='" + etag + '\'' +
                    ", id2='" + id2 + '\'' +
                    ", requestId='" + requestId + '\'' +
                    '}';
        }
    }
}
