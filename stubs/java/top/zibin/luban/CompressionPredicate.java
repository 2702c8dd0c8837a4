/*
 * Stand-in for Luban, which no registry serves: decides which paths are compressed (false: the
 * file is handed back as it is).
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
