/*
 * Mirrors each OkHttp call's lifecycle onto CountdownRegistry: most connection, DNS, TLS, request
 * and response events call one matching static registry operation, keyed by the request URL. The
 * Factory from get() builds one listener per call, and callStart stores the URL in trigger, which
 * every later handler reads, so any registry call made before callStart would pass a null key. The
 * order of registry calls therefore follows the order in which OkHttp reports events for that
 * call. Each handler also measures its own elapsed milliseconds and prints only when that count
 * exceeds a fixed constant.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Each instance serves a single call, because trigger holds one URL; sharing an instance between
 * calls would let a later callStart overwrite the key an earlier call is still using.
 */
public class CallEventListener extends EventListener {
    
    // URL of the request, set in callStart and used as the key for every later event
    private String trigger;
    
    /**
     * A new Factory is built on every call; its create method returns a fresh listener for each
     * Call, which keeps each call's trigger separate.
     */
    public static Factory get() {
        // d first holds the start time and is then overwritten with elapsed milliseconds; the same
        // measure-and-compare pattern wraps every handler here.
        long d = System.currentTimeMillis();
        Factory c = new Factory() {
            @Override
            public EventListener create(Call call) {
                long d = System.currentTimeMillis();
                CallEventListener eventListener = new CallEventListener();
                d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return eventListener;
            }
        };
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return c;
    }
    
    @Override
    public void callEnd(Call call) {
        long d = System.currentTimeMillis();
        super.callEnd(call);
        // OkHttp reports the end of a call through either callEnd or callFailed, so for a given
        // URL this unmute or the expire in callFailed is the last registry call the listener
        // makes.
        CountdownRegistry.unmuteCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void callFailed(Call call, IOException ioe) {
        long d = System.currentTimeMillis();
        super.callFailed(call, ioe);
        // trigger can still be null here if the failure is reported before callStart has set it.
        CountdownRegistry.expireCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void callStart(Call call) {
        long d = System.currentTimeMillis();
        super.callStart(call);
        // The full URL string includes the query, so two concurrent calls to an identical URL
        // share one registry key, while the same path with a different query gets its own key.
        trigger = call.request().url().toString();
        // This is the first registry call made for the key.
        CountdownRegistry.finishCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long d = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // connectStart and connectEnd fire only when a new connection is opened; a call that
        // reuses a pooled connection skips show and restart entirely.
        CountdownRegistry.restartCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long d = System.currentTimeMillis();
        // No registry call is made here, so a failed route attempt leaves the showCountdown from
        // connectStart unmatched until a later attempt reaches connectEnd or the call reaches
        // callFailed.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long d = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        CountdownRegistry.showCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long d = System.currentTimeMillis();
        // Acquiring and releasing a connection are passed to the base class only and do not touch
        // the registry.
        super.connectionAcquired(call, connection);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void connectionReleased(Call call, Connection connection) {
        long d = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long d = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        // DNS events are skipped when a pooled connection is reused, so start and lock are not
        // made for such calls.
        CountdownRegistry.lockCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void dnsStart(Call call, String domainName) {
        long d = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        // Runs before connectStart for a new connection, making startCountdown the second registry
        // call in that case.
        CountdownRegistry.startCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long d = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        // Request body events fire only when the request has a body, so a bodiless request such as
        // a plain GET never triggers skip or resume.
        CountdownRegistry.resumeCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void requestBodyStart(Call call) {
        long d = System.currentTimeMillis();
        super.requestBodyStart(call);
        // Comes after requestHeadersEnd for the same call, so cancel precedes skip for a request
        // with a body.
        CountdownRegistry.skipCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long d = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        // Pairs with tickCountdown from requestHeadersStart for the same key.
        CountdownRegistry.cancelCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void requestHeadersStart(Call call) {
        long d = System.currentTimeMillis();
        super.requestHeadersStart(call);
        // First request-writing event, reached after any connection setup has finished.
        CountdownRegistry.tickCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long d = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        // Fires once the response body has been fully read; an unread or abandoned body can end
        // the call without pause.
        CountdownRegistry.pauseCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void responseBodyStart(Call call) {
        long d = System.currentTimeMillis();
        super.responseBodyStart(call);
        // hold is reported before pause for the same response body.
        CountdownRegistry.holdCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long d = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        // muteCountdown runs once per received response header block.
        CountdownRegistry.muteCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void responseHeadersStart(Call call) {
        long d = System.currentTimeMillis();
        super.responseHeadersStart(call);
        // stop marks the start of reading response headers and precedes mute for the same key.
        CountdownRegistry.stopCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long d = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        // Secure connect events occur only for TLS connections, so plain-HTTP calls never reach
        // dispose or hide.
        CountdownRegistry.hideCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    @Override
    public void secureConnectStart(Call call) {
        long d = System.currentTimeMillis();
        super.secureConnectStart(call);
        // Runs between connectStart and connectEnd, so dispose and hide sit between show and
        // restart for a new TLS connection.
        CountdownRegistry.disposeCountdown(trigger);
        d = (System.currentTimeMillis() - d); if (d > 1716174040451L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
