// Stand-in for the Azure Storage blob SDK (com.microsoft.azure.storage): uploads with a plain HTTP "Put Blob" request over
// OkHttp to the blob URL (+ SAS token), so the stand-in server can take it; not the real library.
package com.microsoft.azure.storage;

public class StorageException extends Exception {
    protected String errorCode;
    private final int httpStatusCode;

    public StorageException(String errorCode, String message, int statusCode, Object extendedErrorInfo, Exception innerException) {
        super(message, innerException);
        this.errorCode = errorCode;
        this.httpStatusCode = statusCode;
    }

    public String getErrorCode() { return errorCode; }

    public int getHttpStatusCode() { return httpStatusCode; }
}
