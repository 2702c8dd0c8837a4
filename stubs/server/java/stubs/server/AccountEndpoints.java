/*
 * Part of the backend stand-in: (being written).
 */
package stubs.server;

class AccountEndpoints {
    static void register(StubServer s) {
    }
}
