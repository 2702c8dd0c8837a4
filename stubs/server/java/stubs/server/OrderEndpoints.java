/*
 * Part of the backend stand-in: (being written).
 */
package stubs.server;

class OrderEndpoints {
    static void register(StubServer s) {
    }
}
