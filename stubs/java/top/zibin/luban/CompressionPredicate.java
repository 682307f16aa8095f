// Stand-in for Luban's top.zibin.luban.CompressionPredicate.
package top.zibin.luban;

/** Says whether the file at path should be compressed; files it refuses are handed on unchanged. */
public interface CompressionPredicate {
    boolean apply(String path);
}
