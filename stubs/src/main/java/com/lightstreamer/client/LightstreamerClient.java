// Stand-in for the Lightstreamer client library (no version of it is served). It connects over
// loopback to the streaming side of the backend stand-in (stubs/backend) named by the server address,
// sends one JSON object a line for each subscribe and unsubscribe, and hands the updates the server
// computes to the subscriptions' listeners, on its own thread as the real client does.
package com.lightstreamer.client;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps each subscription under a numeric id that is sent again after every reconnect. Unlike the
 * real client, it does nothing on a repeated subscribe or on an unsubscribe of a subscription it
 * does not hold, where the real client throws IllegalStateException.
 */
public class LightstreamerClient {
    private static final long RETRY_MILLIS = 2000;

    public final ConnectionDetails connectionDetails;

    private final ObjectMapper mapper = new ObjectMapper();
    private final List<ClientListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Subscription, Integer> subscriptions = new ConcurrentHashMap<>();
    private final Map<Integer, Subscription> byId = new ConcurrentHashMap<>();
    private int nextId = 1;
    private volatile String status = "DISCONNECTED";
    private volatile boolean wanted;
    private Socket socket;
    private OutputStream out;
    private Thread connection;

    public LightstreamerClient(String serverAddress, String adapterSet) {
        connectionDetails = new ConnectionDetails(serverAddress, adapterSet);
    }

    public void addListener(ClientListener listener) {
        listeners.add(listener);
        listener.onListenStart(this);
    }

    public String getStatus() {
        return status;
    }

    public synchronized void connect() {
        wanted = true;
        if (connection == null) {
            connection = new Thread(this::run, "lightstreamer-stand-in");
            connection.setDaemon(true);
            connection.start();
        }
    }

    public synchronized void disconnect() {
        wanted = false;
        closeSocket();
        if (connection != null) {
            connection.interrupt();
            connection = null;
        }
        setStatus("DISCONNECTED");
    }

    public synchronized void subscribe(Subscription subscription) {
        if (subscriptions.containsKey(subscription)) {
            return;
        }
        int id = nextId++;
        subscriptions.put(subscription, id);
        byId.put(id, subscription);
        subscription.setActive(true);
        send(subscription.toRequest(id));
    }

    public synchronized void unsubscribe(Subscription subscription) {
        Integer id = subscriptions.remove(subscription);
        if (id == null) {
            return;
        }
        byId.remove(id);
        subscription.setActive(false);
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("op", "unsub");
        request.put("id", id);
        send(request);
    }

    public List<Subscription> getSubscriptions() {
        return new ArrayList<>(subscriptions.keySet());
    }

    private void run() {
        while (wanted) {
            setStatus("CONNECTING");
            try {
                open();
                read();
            } catch (IOException | RuntimeException e) {
                // the server went away or refused the connection: try again while still wanted
            }
            closeSocket();
            if (!wanted) {
                break;
            }
            setStatus("DISCONNECTED:WILL-RETRY");
            try {
                Thread.sleep(RETRY_MILLIS);
            } catch (InterruptedException e) {
                break;
            }
        }
    }

    private void open() throws IOException {
        URI uri = URI.create(connectionDetails.getServerAddress());
        Socket opened = new Socket(uri.getHost(), uri.getPort());
        Map<String, Object> hello = new LinkedHashMap<>();
        hello.put("op", "connect");
        hello.put("adapterSet", connectionDetails.getAdapterSet());
        hello.put("user", connectionDetails.getUser());
        hello.put("password", connectionDetails.getPassword());
        synchronized (this) {
            socket = opened;
            out = opened.getOutputStream();
            send(hello);
            for (Map.Entry<Subscription, Integer> entry : subscriptions.entrySet()) {
                send(entry.getKey().toRequest(entry.getValue()));
            }
        }
    }

    private void read() throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            JsonNode message = mapper.readTree(line);
            switch (message.path("op").asText()) {
                case "status":
                    setStatus(message.path("status").asText());
                    break;
                case "error":
                    for (ClientListener listener : listeners) {
                        listener.onServerError(message.path("code").asInt(), message.path("message").asText());
                    }
                    wanted = false;
                    return;
                case "update":
                    Subscription subscription = byId.get(message.path("id").asInt());
                    if (subscription != null) {
                        Map<String, String> values = new LinkedHashMap<>();
                        Iterator<Map.Entry<String, JsonNode>> fields = message.path("values").fields();
                        while (fields.hasNext()) {
                            Map.Entry<String, JsonNode> field = fields.next();
                            values.put(field.getKey(), field.getValue().isNull() ? null : field.getValue().asText());
                        }
                        subscription.deliver(values);
                    }
                    break;
                case "subscriptionError":
                    Subscription failed = byId.get(message.path("id").asInt());
                    if (failed != null) {
                        failed.fail(message.path("code").asInt(), message.path("message").asText());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private synchronized void send(Map<String, Object> message) {
        if (out == null) {
            return;
        }
        try {
            out.write((mapper.writeValueAsString(message) + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            closeSocket();
        }
    }

    private synchronized void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        socket = null;
        out = null;
    }

    private void setStatus(String newStatus) {
        if (newStatus.equals(status)) {
            return;
        }
        status = newStatus;
        for (ClientListener listener : listeners) {
            listener.onStatusChange(newStatus);
        }
    }
}
