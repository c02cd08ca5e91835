/*
 * Provides an SSLSocketFactory whose sockets are limited to TLS 1.2. It trusts either the platform
 * defaults or a key store holding only the CA certificates read from a stream. Each constructor
 * builds an SSLContext and keeps that context's factory as the delegate. All five createSocket
 * overrides pass the delegate's socket through restrictToTls12, while the cipher suite queries go
 * straight to the delegate. Setup failures are rethrown as SSLException carrying the original
 * message.
 */
package app.security;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Set once by whichever constructor runs; every override forwards to it.
     */
    private SSLSocketFactory delegate;

    public TlsSocketFactory() throws SSLException {
        try {
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers, trust managers and random source make the context use the
            // installed defaults, so servers are checked against the platform's trusted CAs.
            sslContext.init(null, null, null);
            this.delegate = sslContext.getSocketFactory();
        } catch (final NoSuchAlgorithmException
                | KeyManagementException e) {
            throw new SSLException(e.getMessage());
        }
    }

    /**
     * Trusts only the X.509 certificates found in the stream. The stream is closed in the finally
     * block whether setup succeeds or fails.
     */
    public TlsSocketFactory(final InputStream caCertificateInputStream) throws SSLException {
        try {
            final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream and password creates an empty key store, so only the
            // certificates added below become trust anchors.
            keyStore.load(null, null);

            final CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // generateCertificates reads every certificate in the stream, so one input may hold a
            // single CA or a bundle of them.
            final Collection<? extends Certificate> certificates = cf.generateCertificates(caCertificateInputStream);

            for (final Certificate certificate : certificates) {
                if (certificate instanceof X509Certificate) {
                    // Entries are keyed by subject DN, so two certificates with the same subject
                    // share one alias and the later one replaces the earlier.
                    keyStore.setCertificateEntry(
                            ((X509Certificate) certificate).getSubjectDN().getName(), certificate);
                }
            }

            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);

            this.delegate = sslContext.getSocketFactory();
        } catch (final Exception e) {
            // Any setup failure, including an empty or malformed certificate stream, surfaces here
            // as SSLException with only the cause's message.
            throw new SSLException(e.getMessage());
        } finally {
            try {
                if (caCertificateInputStream != null) {
                    caCertificateInputStream.close();
                }
            } catch (final IOException | NullPointerException ignored) {
            }
        }
    }

    /**
     * Intersects the socket's supported protocols with TLSv1.2. If TLSv1.2 is supported, it
     * becomes the only enabled protocol; if not, the enabled list is set to an empty array.
     * Sockets that are not SSLSockets are returned unchanged.
     */
    private Socket restrictToTls12(final Socket socket) {
        if (socket instanceof SSLSocket) {
            final SSLSocket sslSocket = (SSLSocket) socket;
            // Copied into an ArrayList because the fixed-size Arrays.asList view cannot have
            // elements removed by retainAll.
            final List<String> enabledProtocols = new ArrayList<>(Arrays.asList(sslSocket.getSupportedProtocols()));

            enabledProtocols.retainAll(Collections.singletonList("TLSv1.2"));

            sslSocket.setEnabledProtocols(enabledProtocols.toArray(new String[enabledProtocols.size()]));
        }
        return socket;
    }

    @Override
    public Socket createSocket(final Socket socket, final String host, final int port, final boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; the protocol limit applies to the new SSL
        // layer.
        return restrictToTls12(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(final String host, final int port) throws IOException {
        return restrictToTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(final String host, final int port, final InetAddress localHost, final int localPort)
            throws IOException {
        return restrictToTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(final InetAddress host, final int port) throws IOException {
        return restrictToTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(final InetAddress address, final int port, final InetAddress localAddress, final int localPort) throws IOException {
        return restrictToTls12(delegate.createSocket(address, port, localAddress, localPort));
    }
}
