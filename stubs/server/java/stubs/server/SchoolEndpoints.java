/*
 * Part of the backend stand-in: (being written).
 */
package stubs.server;

class SchoolEndpoints {
    static void register(StubServer s) {
    }
}
