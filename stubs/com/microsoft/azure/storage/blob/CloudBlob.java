// Stand-in for the Azure Storage blob SDK (com.microsoft.azure.storage): uploads with a plain HTTP "Put Blob" request over
// OkHttp to the blob URL (+ SAS token), so the stand-in server can take it; not the real library.
package com.microsoft.azure.storage.blob;

import com.microsoft.azure.storage.StorageCredentials;
import com.microsoft.azure.storage.StorageException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class CloudBlob {
    /** The HTTP client uploads go through (stand-in only: a test or the start command may route it to the stand-in server). */
    public static volatile OkHttpClient httpClient = new OkHttpClient();

    private final URI uri;
    private final StorageCredentials credentials;

    protected CloudBlob(URI blobAbsoluteUri, StorageCredentials credentials) {
        this.uri = blobAbsoluteUri;
        this.credentials = credentials;
    }

    public URI getUri() { return uri; }

    public String getName() {
        String path = uri.getPath();
        int container = path.indexOf('/', 1);
        return container < 0 ? path : path.substring(container + 1);
    }

    public StorageCredentials getServiceClientCredentials() { return credentials; }

    protected abstract String blobType();

    /** Uploads the file's bytes as this blob (replacing it). */
    public void uploadFromFile(String path) throws StorageException, IOException {
        File file = new File(path);
        if (!file.exists()) throw new FileNotFoundException(path);
        put(RequestBody.create(file, MediaType.parse("application/octet-stream")));
    }

    public void uploadFromByteArray(byte[] buffer, int offset, int length) throws StorageException, IOException {
        byte[] part = new byte[length];
        System.arraycopy(buffer, offset, part, 0, length);
        put(RequestBody.create(part, MediaType.parse("application/octet-stream")));
    }

    public void upload(InputStream sourceStream, long length) throws StorageException, IOException {
        byte[] data = length >= 0 ? new byte[(int) length] : sourceStream.readAllBytes();
        if (length >= 0) {
            int read = 0;
            while (read < length) {
                int n = sourceStream.read(data, read, (int) length - read);
                if (n < 0) throw new IOException("Stream ended before " + length + " bytes");
                read += n;
            }
        }
        put(RequestBody.create(data, MediaType.parse("application/octet-stream")));
    }

    private void put(RequestBody body) throws StorageException, IOException {
        URI target = credentials == null ? uri : credentials.transformUri(uri);
        Request request = new Request.Builder()
                .url(target.toString())
                .header("x-ms-blob-type", blobType())
                .header("x-ms-version", "2020-04-08")
                .put(body)
                .build();
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                String msg = response.body() != null ? response.body().string() : "";
                throw new StorageException(String.valueOf(response.code()), "The server answered " + response.code() + ": " + msg,
                        response.code(), null, null);
            }
        }
    }
}
