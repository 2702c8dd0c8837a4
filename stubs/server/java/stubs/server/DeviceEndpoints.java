/*
 * Part of the backend stand-in: (being written).
 */
package stubs.server;

class DeviceEndpoints {
    static void register(StubServer s) {
    }
}
