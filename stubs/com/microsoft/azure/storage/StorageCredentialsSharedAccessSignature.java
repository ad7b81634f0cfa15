// Stand-in for the Azure Storage blob SDK (com.microsoft.azure.storage): uploads with a plain HTTP "Put Blob" request over
// OkHttp to the blob URL (+ SAS token), so the stand-in server can take it; not the real library.
package com.microsoft.azure.storage;

import java.net.URI;

/** A shared access signature: the query string appended to each blob URI. */
public final class StorageCredentialsSharedAccessSignature extends StorageCredentials {
    private final String token;

    public StorageCredentialsSharedAccessSignature(String token) {
        if (token == null) throw new IllegalArgumentException("The argument must not be null. Argument name: token.");
        this.token = token.startsWith("?") ? token.substring(1) : token;
    }

    public String getToken() { return token; }

    @Override
    public URI transformUri(URI resourceUri) {
        if (token.isEmpty()) return resourceUri;
        String s = resourceUri.toString();
        return URI.create(s + (resourceUri.getRawQuery() == null ? "?" : "&") + token);
    }
}
