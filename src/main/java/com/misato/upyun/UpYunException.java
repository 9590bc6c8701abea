/*
 * Checked exception for UpYun service errors, carrying the service code and message plus the
 * request URL, time, signing string and whether the request was signed. toString prints the code,
 * time and signed flag every time, and the message, URL and signing string only when they are not
 * null.
 */
package com.misato.upyun;

/**
 * UpYun service exception
 */
public class UpYunException extends Exception {

    private static final long serialVersionUID = 3854772125385537971L;
    public int code;
    public String message;

    public boolean signed;
    public String url;
    public long time;
    public String signString;

    public UpYunException(int code, String msg) {
        this.code = code;
        this.message = msg;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UpYunException [code=").append(code).append(", ");
        if (message != null)
            builder.append("message=").append(message).append(", ");
        if (url != null)
            builder.append("url=").append(url).append(", ");
        builder.append("time=").append(time).append(", ");
        if (signString != null)
            builder.append("signString=").append(signString).append(", ");
        builder.append("isSigned=").append(signed).append("]");
        return builder.toString();
    }

}
