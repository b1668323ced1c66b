// Stand-in for the Zhima credit open-platform SDK's ZhimaApiException (not served by any
// registry): thrown by DefaultZhimaClient when a call cannot be made.
package com.antgroup.zmxy.openplatform.api;

public class ZhimaApiException extends Exception {
    public ZhimaApiException(String message) {
        super(message);
    }
}
