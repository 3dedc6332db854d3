// Stand-in for the app's backend server (not available): one endpoint of the stand-in server.
package com.branetix.server;

/**
 * Answers one request from the server state. Runs while the server object is locked. Returns a
 * JsonElement (serialized with nulls kept) or a String (sent as is), both as application/json.
 */
public interface Endpoint {
    Object handle(Request r) throws Exception;
}
