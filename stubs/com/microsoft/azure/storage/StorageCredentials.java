// Stand-in for the Azure Storage blob SDK (com.microsoft.azure.storage): uploads with a plain HTTP "Put Blob" request over
// OkHttp to the blob URL (+ SAS token), so the stand-in server can take it; not the real library.
package com.microsoft.azure.storage;

import java.net.URI;

public abstract class StorageCredentials {
    /** The URI with these credentials applied. */
    public abstract URI transformUri(URI resourceUri);
}
