/*
 * Checked exception that carries a message and an optional numeric code for errors raised by app
 * logic, including errors wrapped from a ServiceProxyException.
 */
package com.dorvara.greenDriverApp.util;

import com.drarilin.whoosh.exchange.ServiceProxyException;

public class LogicProcessingException extends Exception {

    private String errorMessage;
    private Integer errorCode;


    public LogicProcessingException(String errorMessage ){
        super (errorMessage);
        this.errorMessage = errorMessage;
    }

    /**
     * Keeps the proxy exception as the cause, so getMessage() returns the cause's toString(),
     * while getErrorMessage() returns the proxy's own message.
     */
    public LogicProcessingException(ServiceProxyException ex) {
        super(ex);
        this.errorMessage = ex.getErrorMessage();
    }

    public LogicProcessingException(Integer errorCode, String errorMessage){
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Stays null unless the two-argument constructor was used, so toString prints "ErrorCode:
     * null" in the other cases.
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append( "ErrorCode: "+ errorCode + " Message: "+ getMessage() + "\n");
        return sb.toString();
    }
}
