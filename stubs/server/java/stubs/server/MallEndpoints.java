/*
 * Part of the backend stand-in: (being written).
 */
package stubs.server;

class MallEndpoints {
    static void register(StubServer s) {
    }
}
