// Stand-in for the Azure Storage blob SDK (com.microsoft.azure.storage): uploads with a plain HTTP "Put Blob" request over
// OkHttp to the blob URL (+ SAS token), so the stand-in server can take it; not the real library.
package com.microsoft.azure.storage.blob;

import com.microsoft.azure.storage.StorageCredentials;
import com.microsoft.azure.storage.StorageException;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public final class CloudBlockBlob extends CloudBlob {
    public CloudBlockBlob(URI blobAbsoluteUri) throws StorageException { super(blobAbsoluteUri, null); }

    public CloudBlockBlob(URI blobAbsoluteUri, StorageCredentials credentials) throws StorageException { super(blobAbsoluteUri, credentials); }

    @Override protected String blobType() { return "BlockBlob"; }

    public void uploadText(String content) throws StorageException, IOException {
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        uploadFromByteArray(bytes, 0, bytes.length);
    }
}
